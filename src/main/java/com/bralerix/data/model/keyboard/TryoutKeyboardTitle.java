package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Multiple;

/**
 * A title row of the try-out page: 0 the time, 1 the theme being tried.
 */
public final class TryoutKeyboardTitle implements Multiple {
    public final int type;
    public final String title;

    public TryoutKeyboardTitle(int type, String title) {
        this.type = type;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
