/*
 * Holds the views of one wallpaper preview row: a constraint-layout root, a horizontal recycler
 * view for previews, and two text views for an action and the author's name; getRoot returns the
 * root.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.common.widgets.HorizontalRecyclerView;

/**
 * Views of layout wallpaper_preivew_item.
 */
public final class WallpaperPreivewItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final HorizontalRecyclerView previewRV;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvAuthorName;

    /**
     * Keeps each argument in its matching field with no check; the rootView given here is what
     * getRoot returns to callers.
     */
    public WallpaperPreivewItemBinding(ConstraintLayout rootView, HorizontalRecyclerView previewRV, AppCompatTextView tvAction, AppCompatTextView tvAuthorName) {
        this.rootView = rootView;
        this.previewRV = previewRV;
        this.tvAction = tvAction;
        this.tvAuthorName = tvAuthorName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
