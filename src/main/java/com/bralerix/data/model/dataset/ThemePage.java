package com.bralerix.data.model.dataset;

import java.util.List;

/**
 * One page of a tab's themes, and whether another follows.
 */
public final class ThemePage {
    public List<PageItem> items;
    public boolean hasMore;
}
