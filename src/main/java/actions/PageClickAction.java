package actions;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.dialog.ExitAppDialogFragment;
import app.dialog.RedeemDialogFragment;
import app.home.KeyboardHomeFragment;

/**
 * Page and click actions, by kind: 3 the redeem dialog's close shows the exit dialog, 4 the home's
 * pager keeps the selected tab.
 */
public final class PageClickAction extends ViewPager2.OnPageChangeCallback implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public PageClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            RedeemDialogFragment dialog = (RedeemDialogFragment) target;
            dialog.dismiss();
            new ExitAppDialogFragment().show(dialog.getParentFragmentManager(), "exit");
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 4) {
            ((KeyboardHomeFragment) target).selectedIndex = position;
        }
    }
}
