/*
 * Decides from a flag in the rate preferences whether to ask, and builds the rate dialog whose
 * positive button opens the store page for this app's own package.
 */
package rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ikeyboard.theme.blue.candy.color.R;

/**
 * Asks the user once to rate the app in the store.
 */
public final class RateHelper {
    public final SharedPreferences preferences;

    public RateHelper(Activity activity) {
        preferences = activity.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }

    /** Until the dialog has been shown. */
    public boolean shouldShowRate() {
        // Returns true while the flag is absent or false; nothing in this class writes the flag,
        // so showing the dialog alone does not change the answer.
        return !preferences.getBoolean("com.kikatech.theme.shared.preference.key.RATE", false);
    }

    public void showRateDialog(Activity activity, Object options) {
        new AlertDialog.Builder(activity).setTitle(R.string.rate_title).setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    try {
                        // A market URI needs a store app to handle it; when none does, the
                        // exception is caught and the tap does nothing more, since the dialog has
                        // already closed.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                        // no store on the device
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
