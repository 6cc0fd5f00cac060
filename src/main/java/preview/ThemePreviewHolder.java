/*
 * Collects the views of a static keyboard preview from one root view into fields that a page can
 * restyle. The constructor finds the second keyboard and the overlay layers by id, copies the key
 * row's and function row's children into key lists, and wires the switch button. The listener is
 * only stored here for callers to use.
 */
package preview;

import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.blue.candy.color.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A static keyboard preview of a custom theme: its key rows and the preview layers over them.
 * The switch button shows or hides the second keyboard and tells the switch callback.
 */
public final class ThemePreviewHolder {
    public final PreviewBinding previewBinding;
    public final Layer gesturePopup;
    public final Layer popup;
    public final Layer text;
    public final Layer buttonEffectContainer;
    public final List<View> keys = new ArrayList<>();
    public final List<View> functionKeys = new ArrayList<>();
    public final List<View> leftKeys = new ArrayList<>();
    public final List<View> rightKeys = new ArrayList<>();
    public final List<View> bottomKeys = new ArrayList<>();
    public final View space;
    public final Listener listener;

    /** What the preview tells its page. */
    public interface Listener {
        void onBlurChanged(Float alpha, Boolean isShow);

        void onKeyboardOpacityChanged(int keyboardOpacity);

        void onHideKeyboard();

        void onSpaceOpacityChanged(int keyboardSpcOpacity);
    }

    /** The preview's views. */
    public static final class PreviewBinding {
        public final View previewKeyboard1;

        PreviewBinding(View previewKeyboard1) {
            this.previewKeyboard1 = previewKeyboard1;
        }
    }

    /** A layer drawn over the keys; destroy takes it off the preview. */
    public static final class Layer {
        public final View view;

        Layer(View view) {
            this.view = view;
        }

        /**
         * Precondition: the view is still attached to a ViewGroup parent, so each layer can be
         * destroyed only once.
         */
        public void destroy() {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public ThemePreviewHolder(View root, View switchButton, Listener listener, Function0<Unit> onSwitch) {
        this.listener = listener;
        previewBinding = new PreviewBinding(root.findViewById(R.id.previewKeyboard1));
        gesturePopup = new Layer(root.findViewById(R.id.gesturePopup));
        popup = new Layer(root.findViewById(R.id.keyPopup));
        text = new Layer(root.findViewById(R.id.previewText));
        buttonEffectContainer = new Layer(root.findViewById(R.id.buttonEffectContainer));
        ViewGroup keyRow = root.findViewById(R.id.keyRow);
        ViewGroup functionRow = root.findViewById(R.id.functionRow);
        space = root.findViewById(R.id.space);
        // Every child of the key row is added in layout order.
        for (int i = 0; i < keyRow.getChildCount(); i++) {
            keys.add(keyRow.getChildAt(i));
        }
        // bottomKeys gets every function-row child, space included, while functionKeys gets the
        // same children without the space view; a row of five children with one space gives five
        // and four.
        for (int i = 0; i < functionRow.getChildCount(); i++) {
            View key = functionRow.getChildAt(i);
            bottomKeys.add(key);
            if (key != space) {
                functionKeys.add(key);
            }
        }
        // Each edge list holds one view: the first and the last child of the key row. With a
        // single key, both lists hold the same view.
        leftKeys.add(keyRow.getChildAt(0));
        rightKeys.add(keyRow.getChildAt(keyRow.getChildCount() - 1));
        switchButton.setOnClickListener(v -> {
            View second = previewBinding.previewKeyboard1;
            // Toggles between VISIBLE and GONE only, so a second keyboard that starts INVISIBLE
            // becomes VISIBLE on the first tap.
            second.setVisibility(second.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // The callback runs after the visibility change, so it sees the new state.
            onSwitch.invoke();
        });
    }
}
