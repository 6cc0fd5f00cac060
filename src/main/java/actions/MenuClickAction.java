package actions;

import android.view.View;

import app.dialog.ExitAppDialogFragment;
import app.home.KeyboardHomeFragment;
import com.bralerix.ui.settings.AboutActivity;
import com.bralerix.ui.settings.AppSettingsActivity;
import ui.theme.ThemeListFragment;

/**
 * Click actions, by kind: 3 the exit dialog's OK closes the app, 4 the home's menu button opens
 * the app menu, 5 About's back closes it, 6 the theme list's retry loads it again.
 */
public final class MenuClickAction implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public MenuClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ExitAppDialogFragment dialog = (ExitAppDialogFragment) target;
                dialog.dismiss();
                dialog.requireActivity().finish();
                break;
            case 4:
                KeyboardHomeFragment home = (KeyboardHomeFragment) target;
                AppSettingsActivity.LAUNCHER.start(home.requireContext());
                break;
            case 5:
                ((AboutActivity) target).finish();
                break;
            case 6:
                ((ThemeListFragment) target).loadThemes();
                break;
            default:
                break;
        }
    }
}
