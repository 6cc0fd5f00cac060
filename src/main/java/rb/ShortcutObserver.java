package rb;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import android.widget.Toast;

import com.ikeyboard.theme.blue.candy.color.R;


/**
 * Observers, by kind: 9 tells the user a download failed when the service asks for that tip.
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
        }
    }
}
