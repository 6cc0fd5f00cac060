/*
 * Binds a card with one preview image. The root is a RatioCardView with a default ratio of 1.6, so
 * a card 200 px wide measures 320 px tall. The RatioImageView inside center-crops its picture.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.bralerix.widget.RatioCardView;
import com.common.widgets.RatioImageView;

/**
 * Views of layout more_apps_item_no_title.
 */
public final class ThemePageBinding implements ViewBinding {
    public final RatioCardView rootView;
    public final RatioImageView previewImage;

    public ThemePageBinding(RatioCardView rootView, RatioImageView previewImage) {
        this.rootView = rootView;
        this.previewImage = previewImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
