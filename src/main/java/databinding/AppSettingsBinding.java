/*
 * Holds the settings screen's root LinearLayout, its RecyclerView and its Toolbar, all passed in
 * already found. getRoot returns that root so the caller can attach it.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout activity_app_settings.
 */
public final class AppSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerList;
    public final Toolbar toolBar;

    /**
     * Only stores the references; it does no lookup and no null check.
     */
    public AppSettingsBinding(LinearLayout rootView, RecyclerView recyclerList, Toolbar toolBar) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.toolBar = toolBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
