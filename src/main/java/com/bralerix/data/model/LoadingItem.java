package com.bralerix.data.model;

/**
 * A row that shows more items are loading.
 */
public final class LoadingItem implements Item {
}
