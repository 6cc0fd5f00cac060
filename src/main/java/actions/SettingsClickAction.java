package actions;

import android.view.View;

import com.bralerix.ui.settings.AppSettingsActivity;

import kotlin.jvm.functions.Function1;

/**
 * Click actions, by kind: 3 the app menu's back closes it, 4 the preview row's apply button tells
 * its handler (not from the preview).
 */
public final class SettingsClickAction implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public SettingsClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((AppSettingsActivity) target).finish();
                break;
            case 4:
                ((Function1) target).invoke(Boolean.FALSE);
                break;
            default:
                break;
        }
    }
}
