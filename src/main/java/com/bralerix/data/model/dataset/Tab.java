package com.bralerix.data.model.dataset;

/**
 * A home tab: its title and the web API key of its themes.
 */
public final class Tab {
    public String name;
    public String key;
}
