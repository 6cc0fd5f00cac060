package com.bralerix.data.model;

/**
 * A row of a mixed list: themes, native ads, titles, loading rows, previews and wallpapers.
 */
public interface Item {
}
