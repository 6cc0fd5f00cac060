package tryoutmodel;

import androidx.lifecycle.Observer;

import utils.AppUtils;

/**
 * Logs whether the theme tried was found and applied.
 */
public final class TryoutObservers implements Observer<Boolean> {
    public static final TryoutObservers INSTANCE = new TryoutObservers();

    @Override
    public void onChanged(Boolean applied) {
        AppUtils.INSTANCE.logEvent("theme_apply_page", Boolean.TRUE.equals(applied) ? "applied" : "not_found", null);
    }
}
