/*
 * An observer whose behaviour depends on its kind, and only kind 6 does anything. That kind treats
 * the target as the theme detail activity and each value as a Theme. It writes the theme's name
 * and loads its preview image into the page, with a placeholder while the image loads.
 */
package ui.observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.candy.color.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import databinding.ThemeDetailBinding;

/**
 * Observers, by kind: 6 shows the theme on the detail page: its name and preview.
 */
public final class ThemeDataObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ThemeDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 6) {
            ThemeDetailActivity activity = (ThemeDetailActivity) target;
            ThemeDetailBinding binding = (ThemeDetailBinding) activity.getBinding();
            Theme theme = (Theme) value;
            binding.nameTV.setText(theme.name);
            // The compressed preview is used when it is present and non-empty, and the full
            // preview otherwise; when both are missing, no image is requested.
            String preview = theme.previewCompress != null && !theme.previewCompress.isEmpty() ? theme.previewCompress : theme.preview;
            if (preview != null) {
                Glide.with(activity).load(preview).placeholder(R.drawable.promotion_theme_placeholder).into(binding.promotionIV);
            }
        }
    }
}
