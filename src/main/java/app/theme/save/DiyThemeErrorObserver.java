/*
 * Shows a short connection_error_network toast when an observed Boolean becomes true, and ignores
 * false. One shared instance is used through INSTANCE.
 */
package app.theme.save;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.blue.candy.color.R;

import pb.AppContext;

public final class DiyThemeErrorObserver implements Observer {
    public static final DiyThemeErrorObserver INSTANCE = new DiyThemeErrorObserver();

    @Override
    public final void onChanged(Object obj) {
        // The value must be a non-null Boolean, because the cast and the unboxing reject anything
        // else.
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            Toast.makeText(AppContext.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
