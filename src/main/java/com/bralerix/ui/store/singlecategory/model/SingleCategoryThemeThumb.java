package com.bralerix.ui.store.singlecategory.model;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

/**
 * A theme in a category grid: its preview image, download method and url, package, key and name;
 * leftColumn for a card in the grid's first column.
 */
public final class SingleCategoryThemeThumb {
    public final String img;
    public final String method;
    public final String pkg;
    public final String url;
    public final String key;
    public final String name;
    public final boolean leftColumn;

    public SingleCategoryThemeThumb(String img, String method, String pkg, String url, String key, String name, boolean leftColumn) {
        this.img = img;
        this.method = method;
        this.pkg = pkg;
        this.url = url;
        this.key = key;
        this.name = name;
        this.leftColumn = leftColumn;
    }

    /** The web API theme it shows. */
    public Theme toTheme() {
        Theme theme = new Theme();
        theme.name = name;
        theme.pkg_name = pkg;
        theme.key = key;
        theme.preview = img;
        theme.download_url = url;
        return theme;
    }
}
