/*
 * Holds one entry of a web API page; toItem keeps just its key and package name, the pair that
 * model.app.Item carries between screens.
 */
package com.bralerix.data.model.dataset;

import com.bralerix.model.app.Item;

/**
 * One theme or app of a web API page.
 */
public final class PageItem {
    public String key;
    public String title;
    public String pkgName;
    public String thumbUrl;
    public String thumbUrlGif;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getThumbUrlGif() {
        return thumbUrlGif;
    }

    public String getTitle() {
        return title;
    }

    public Item toItem() {
        return new Item(key, pkgName);
    }
}
