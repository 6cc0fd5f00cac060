package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.tryout.TryToolBarLayout;

/**
 * Click actions, by kind: 3 is the try-out toolbar's back.
 */
public final class l_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            TryToolBarLayout toolBar = (TryToolBarLayout) target;
            if (toolBar.navigationListener != null) {
                toolBar.navigationListener.invoke();
            }
        }
    }
}
