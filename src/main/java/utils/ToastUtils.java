package utils;

import android.widget.Toast;

import com.bralerix.plugin.manager.App;

/**
 * Short toasts through the application context.
 */
public final class ToastUtils {
    public static void show(int stringRes) {
        Toast.makeText(App.getContext(), stringRes, Toast.LENGTH_SHORT).show();
    }
}
