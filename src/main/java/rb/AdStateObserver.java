/*
 * A LiveData observer whose kind 9 shows the ad placement named "apply" over the detail page each
 * time the value is true; false, null and other kinds do nothing.
 */
package rb;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import ads.AdManager;

/**
 * Observers, by kind: 9 shows the apply ad once a pack has downloaded.
 */
public final class AdStateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public AdStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 9) {
            ThemeDetailActivity activity = (ThemeDetailActivity) target;
            if (Boolean.TRUE.equals(value)) {
                AdManager.getPlacement("apply").show(activity);
            }
        }
    }
}
