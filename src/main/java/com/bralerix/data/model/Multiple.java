package com.bralerix.data.model;

/**
 * A row of a list with several row types.
 */
public interface Multiple {
    int getItemType();
}
