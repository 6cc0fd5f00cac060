/*
 * Shows a short network-error toast whenever the observed flag is true, using the app-wide context
 * from AppContext rather than any screen; false does nothing.
 */
package ui.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.blue.candy.color.R;

import pb.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorObserver implements Observer {
    /**
     * Stateless, so this one shared instance can serve every registration.
     */
    public static final NetworkErrorObserver INSTANCE = new NetworkErrorObserver();

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "dataError");
        if (bool.booleanValue()) {
            Toast.makeText(AppContext.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
