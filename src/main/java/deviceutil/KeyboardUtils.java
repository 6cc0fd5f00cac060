package deviceutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The soft keyboard over an activity.
 */
public final class KeyboardUtils {
    /** True while the field has focus and a keyboard covers a quarter of the screen or more. */
    public static boolean isKeyboardVisible(Activity activity, EditText editText) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = DisplayUtils.getScreenHeight(activity);
        return editText.hasFocus() && visible.height() > 0 && visible.height() < screenHeight * 3 / 4;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
