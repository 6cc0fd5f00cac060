/*
 * Holds one keyboard preview item: a ConstraintLayout root with a KeyboardPreviewView, an apply
 * button and a stripe container. These are the same view types that KeyboardHomeBinding keeps for
 * its page.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

/**
 * Views of layout preview_keyboard_item.
 */
public final class PreviewKeyboardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final KeyboardPreviewView keyboardPreview;
    public final RippleTextView applyButton;
    public final FrameLayout stripeView;

    /**
     * Only stores the four views; nothing is looked up or checked.
     */
    public PreviewKeyboardBinding(ConstraintLayout rootView, KeyboardPreviewView keyboardPreview, RippleTextView applyButton, FrameLayout stripeView) {
        this.rootView = rootView;
        this.keyboardPreview = keyboardPreview;
        this.applyButton = applyButton;
        this.stripeView = stripeView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
