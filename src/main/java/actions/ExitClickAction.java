package actions;

import android.view.View;

import app.dialog.ExitAppDialogFragment;
import app.home.KeyboardHomeFragment;
import diy.CustomTheme;
import diy.DiyThemeSaveViewModel;
import kotlin.jvm.functions.Function1;
import themecore.ThemeManager;

/**
 * Click actions, by kind: 5 the exit dialog's "no" dismisses it, 7 the home's DIY button opens the
 * DIY save page with a new custom theme made from the current one, 9 a tap on a preview row's
 * keyboard tells its handler.
 */
public final class ExitClickAction implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ExitClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                ((ExitAppDialogFragment) target).dismiss();
                break;
            case 7:
                KeyboardHomeFragment home = (KeyboardHomeFragment) target;
                CustomTheme custom = CustomTheme.from(ThemeManager.Holder.INSTANCE.getCurrentTheme(home.requireContext()));
                home.startActivity(DiyThemeSaveViewModel.newIntent(home.requireContext(), custom));
                break;
            case 9:
                ((Function1) target).invoke(Boolean.TRUE);
                break;
            default:
                break;
        }
    }
}
