package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/**
 * An action row (add, more, the list's own icon): a background, an icon and the list it acts on.
 */
public class ZalleRioActionItem extends Item {
    public final int background;
    public final boolean selected;
    public final int icon;
    public final String tag;

    public ZalleRioActionItem(int background, boolean selected, int icon, String tag) {
        this.background = background;
        this.selected = selected;
        this.icon = icon;
        this.tag = tag;
    }
}
