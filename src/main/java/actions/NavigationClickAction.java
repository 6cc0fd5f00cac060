/*
 * Runs one of two click actions, chosen by the kind number given at construction, and casts the
 * stored target to the type that kind expects. Kinds other than 1 and 3 do nothing.
 */
package actions;

import android.content.Intent;
import android.view.View;

import app.dialog.RedeemDialogFragment;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import com.bralerix.ui.tryout.TryToolBarLayout;

/**
 * Click actions, by kind: 1 the redeem dialog's "more apps" opens the theme content screen, 3 the
 * try-out toolbar's back.
 */
public final class NavigationClickAction implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public NavigationClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            RedeemDialogFragment dialog = (RedeemDialogFragment) target;
            dialog.startActivity(new Intent(dialog.requireContext(), ThemeContentActivity.class));
            dialog.dismiss();
        } else if (kind == 3) {
            // A target of another type throws ClassCastException here, on click, not when the
            // action is built.
            TryToolBarLayout toolBar = (TryToolBarLayout) target;
            // The listener is optional; when none is set, the click is ignored.
            if (toolBar.navigationListener != null) {
                toolBar.navigationListener.invoke();
            }
        }
    }
}
