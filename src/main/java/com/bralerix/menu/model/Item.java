package com.bralerix.menu.model;

/**
 * A row of a keyboard menu module.
 */
public abstract class Item {
}
