package app.home;

import com.bralerix.data.model.dataset.Tab;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's theme tabs, as the web API lists them.
 */
public final class PagerItems {
    public static final PagerItems INSTANCE = new PagerItems();
    public final List<Tab> tabs = new ArrayList<>();
}
