package app.zallerio;

import java.util.ArrayList;

/**
 * The user's own fonts, with the add item first and a "more" item after eleven rows.
 */
public class MyFontsAdapter extends PopularAdapter {
    public MyFontsAdapter(ArrayList items) {
        super(items);
    }
}
