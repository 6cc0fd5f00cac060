/*
 * Holds a process-wide theme list that reloadThemes rebuilds from the themes preferences: this
 * app's keyboard theme first, then downloaded and imported entries, each stored as a package and a
 * title joined by a newline. Lookups go through find, which memoises package-to-theme matches in
 * the cache and then filters by the requested class. Additions write to the preference set and
 * append to the list without clearing the cache. applyTheme records the current package so that
 * the next reload restores it.
 */
package themecore;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.blue.candy.color.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import af.ThemeInstaller;
import diy.CustomTheme;
import themedownload.DownloadedTheme;
import themeimport.ImportedTheme;
import themekeyboard.KeyboardTheme;
import themeprovider.ProviderTheme;

/**
 * Keeps the themes of every kind and the current theme. This app's own keyboard theme is always
 * there; downloaded and imported themes and the current theme's package are kept in preferences.
 */
public final class ThemeManager {
    /**
     * The single instance, and so the first reload, is created when Holder is first accessed.
     */
    public static final class Holder {
        public static final ThemeManager INSTANCE = new ThemeManager();
    }

    /**
     * After a reload, index 0 is always the app's own keyboard theme, and the fallback for the
     * current theme depends on that.
     */
    private final List<ThemeInfo> themes = new ArrayList<>();
    /** The current theme. */
    public ThemeInfo themeInfo;
    /** Told when a theme pack has been installed. */
    public ThemeInstaller callback;
    /** Themes looked up by package, cleared when the themes change. */
    public final ThemeCache themeCache = new ThemeCache();

    public static final class ThemeCache {
        /**
         * Maps a package to the theme that find matched; an entry stays until invalidate.
         */
        final Map<String, ThemeInfo> byPackage = new HashMap<>();

        public void invalidate() {
            byPackage.clear();
        }
    }

    private ThemeManager() {
        reloadThemes();
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("themes", Context.MODE_PRIVATE);
    }

    /** Reads the themes of every kind and the current theme again. */
    public void reloadThemes() {
        Context context = App.getContext();
        // The cache is cleared along with the list so that no entry still points at a theme from
        // the previous load.
        themes.clear();
        themeCache.invalidate();
        themes.add(new KeyboardTheme(context.getPackageName(), context.getString(R.string.app_name)));
        for (String entry : preferences().getStringSet("downloaded", new HashSet<>())) {
            // Entries are a package, a newline and a title; the limit of 2 keeps any further
            // newlines in the title, so "a.b\nMy\nTheme" gives package a.b and title "My\nTheme".
            // An entry without a newline has no parts[1] and throws.
            String[] parts = entry.split("\n", 2);
            themes.add(new DownloadedTheme(parts[0], parts[1]));
        }
        for (String entry : preferences().getStringSet("imported", new HashSet<>())) {
            String[] parts = entry.split("\n", 2);
            themes.add(new ImportedTheme(parts[0], parts[1]));
        }
        // The saved package defaults to this app's own. If the saved package is not in the list,
        // find returns null and the keyboard theme at index 0 is used.
        themeInfo = find(ThemeInfo.class, preferences().getString("current", context.getPackageName()));
        if (themeInfo == null) {
            themeInfo = themes.get(0);
        }
    }

    private <T extends ThemeInfo> T find(Class<T> kind, String packageName) {
        // Misses are not cached, so an unknown package scans the whole list on every call.
        ThemeInfo cached = themeCache.byPackage.get(packageName);
        if (cached == null) {
            for (ThemeInfo theme : themes) {
                if (theme.packageName.equals(packageName)) {
                    cached = theme;
                    themeCache.byPackage.put(packageName, theme);
                    break;
                }
            }
        }
        // The cache keeps the first match by package whatever its class, so when two themes share
        // a package only the first in list order can be found, and a lookup by another class
        // returns null.
        return kind.isInstance(cached) ? kind.cast(cached) : null;
    }

    private void keep(String key, ThemeInfo theme) {
        // The stored set is copied before adding, because a set returned by SharedPreferences must
        // not be modified in place; a duplicate package-and-title string collapses in the set, but
        // the theme is still appended to the list.
        Set<String> entries = new HashSet<>(preferences().getStringSet(key, new HashSet<>()));
        entries.add(theme.packageName + "\n" + theme.title);
        preferences().edit().putStringSet(key, entries).apply();
        themes.add(theme);
    }

    public ThemeInfo getCurrentTheme(Context context) {
        return themeInfo;
    }

    public boolean isCurrentTheme(String packageName) {
        return themeInfo != null && themeInfo.packageName.equals(packageName);
    }

    public void applyTheme(ThemeInfo theme) {
        // Only the package is saved; a later reload finds the theme again by that package.
        themeInfo = theme;
        preferences().edit().putString("current", theme.packageName).apply();
    }

    public boolean containsTheme(String packageName) {
        return find(ThemeInfo.class, packageName) != null;
    }

    public KeyboardTheme getKeyboardTheme(String packageName) {
        return find(KeyboardTheme.class, packageName);
    }

    public ImportedTheme getImportedTheme(String packageName) {
        return find(ImportedTheme.class, packageName);
    }

    public ProviderTheme getProviderTheme(String packageName) {
        return find(ProviderTheme.class, packageName);
    }

    public DownloadedTheme getDownloadedTheme(String packageName) {
        return find(DownloadedTheme.class, packageName);
    }

    public List<DownloadedTheme> getDownloadedThemes() {
        ArrayList<DownloadedTheme> downloaded = new ArrayList<>();
        for (ThemeInfo theme : themes) {
            if (theme instanceof DownloadedTheme) {
                downloaded.add((DownloadedTheme) theme);
            }
        }
        return downloaded;
    }

    /** A downloaded pack becomes a theme of its own. */
    public DownloadedTheme addDownloadedTheme(String packageName, String title) {
        // An existing downloaded theme with that package is returned unchanged, and the new title
        // is ignored.
        DownloadedTheme theme = getDownloadedTheme(packageName);
        if (theme == null) {
            theme = new DownloadedTheme(packageName, title);
            keep("downloaded", theme);
        }
        return theme;
    }

    /** Saves a custom theme as an imported theme of its own package. */
    public ImportedTheme addCustomTheme(CustomTheme custom) {
        // The package is the app's package plus ".diy." and the current time in milliseconds, so
        // every save makes a new theme, even for the same custom theme.
        ImportedTheme theme = new ImportedTheme(App.getContext().getPackageName() + ".diy." + System.currentTimeMillis(), custom.name);
        keep("imported", theme);
        return theme;
    }

    /** The current theme's colour of that name, or the default. */
    public int getThemeColor(String colorName, int defaultColor) {
        // Reads from the current theme's colour map; a missing name, or a null stored under that
        // name, returns defaultColor.
        Integer color = themeInfo.colors.get(colorName);
        return color != null ? color : defaultColor;
    }
}
