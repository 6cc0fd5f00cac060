/*
 * Inflates with the parent's context so the layout takes its theme; passing attachToRoot false, as
 * adapters need, returns the view unattached.
 */
package utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout with the parent's context.
 */
public final class ViewInflater {
    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }
}
