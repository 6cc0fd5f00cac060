/*
 * Wraps one ZalleRioResouce as an Item, so font rows can share a list with ZalleRioActionItem
 * rows.
 */
package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/**
 * A font row.
 */
public class ZalleRioItem extends Item {
    public final ZalleRioResouce resource;

    public ZalleRioItem(ZalleRioResouce resource) {
        this.resource = resource;
    }
}
