package themeprovider;

import themecore.ThemeInfo;

/**
 * A theme offered by another installed theme app.
 */
public class ProviderTheme extends ThemeInfo {
    public ProviderTheme(String packageName, String title) {
        super(packageName, title);
    }
}
