/*
 * Finds the views of the DIY theme save screen once, by id, after inflating the layout itself. The
 * close button, apply and unlock texts, loading bar, preview, preview switch and ad container are
 * then read from the fields. getRoot returns the inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.candy.color.R;

/**
 * Views of layout diy_theme_save_activity.
 */
public final class DiyThemeSaveBinding implements ViewBinding {
    public final View rootView;
    public final View ivDiyThemeSaveClose;
    public final View bgAdView;
    public final AppCompatTextView tvAdUnlock;
    public final AppCompatTextView tvDiyThemeSaveApply;
    public final View themePreviewLayout;
    public final ProgressBar loadingIV;
    public final ViewBinding themePreview;
    public final View fabKeyboardPreviewSwitch;
    public final ViewGroup adContainer;

    /**
     * Each field comes from findViewById under root. An id that is absent from the inflated layout
     * leaves its field null, and nothing checks for that.
     */
    private DiyThemeSaveBinding(View root) {
        rootView = root;
        ivDiyThemeSaveClose = root.findViewById(R.id.iv_diy_theme_save_close);
        bgAdView = root.findViewById(R.id.bgAdView);
        tvAdUnlock = root.findViewById(R.id.tvAdUnlock);
        tvDiyThemeSaveApply = root.findViewById(R.id.tv_diy_theme_save_apply);
        themePreviewLayout = root.findViewById(R.id.theme_preview_layout);
        loadingIV = root.findViewById(R.id.loadingIV);
        View preview = root.findViewById(R.id.themePreview);
        // themePreview is a ViewBinding lambda whose getRoot returns the preview view found just
        // above. The local preview is effectively final, so the lambda can capture it.
        themePreview = () -> preview;
        fabKeyboardPreviewSwitch = root.findViewById(R.id.fabKeyboardPreviewSwitch);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static DiyThemeSaveBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the root detached. The
        // layout_ attributes of the XML root are dropped until the caller adds the root to a
        // parent.
        return new DiyThemeSaveBinding(inflater.inflate(R.layout.diy_theme_save_activity, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
