/*
 * Holds an author's name, the only author field a parcel carries.
 */
package com.bralerix.data.model.wallpaper;

/**
 * A wallpaper's author.
 */
public final class Author {
    public String name;

    public String getName() {
        return name;
    }
}
