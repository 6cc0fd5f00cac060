package rb;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import android.widget.Toast;

import com.ikeyboard.theme.blue.candy.color.R;


/**
 * Observers, by kind: 9 tells the user a download failed when the service asks for that tip; 10
 * tells of a server error and closes the detail page when its theme can't be loaded.
 */
public final class ShortcutObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ShortcutObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 9) {
            ThemeDetailActivity activity = (ThemeDetailActivity) target;
            if (Boolean.TRUE.equals(value)) {
                Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
            }
        } else if (kind == 10 && Boolean.TRUE.equals(value)) {
            ThemeDetailActivity activity = (ThemeDetailActivity) target;
            Toast.makeText(activity, R.string.server_error_text, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
