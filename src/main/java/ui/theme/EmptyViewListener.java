/*
 * Fills the theme list fragment's title and action views once the empty layout has inflated its
 * view. It also wires the action button to a MenuClickAction bound to that fragment. The creation
 * and destruction callbacks do nothing.
 */
package ui.theme;

import android.view.View;

import actions.MenuClickAction;
import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.widget.EmptyLayout;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewListener implements EmptyLayout.EmptyLifeCycle {

    public final ThemeListFragment fragment;

    public EmptyViewListener(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "container");
        fragment.titleView = view.findViewById(R.id.empty_title);
        fragment.actionView = view.findViewById(R.id.empty_btn);
        // The button may be absent from the inflated view, so the click handler is set only when
        // it is found.
        if (fragment.actionView != null) {
            fragment.actionView.setOnClickListener(new MenuClickAction(fragment, 6));
        }

    }

    @Override
    public final void onDestroy() {
    }
}
