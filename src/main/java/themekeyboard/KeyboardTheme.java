package themekeyboard;

import themecore.ThemeInfo;

/**
 * A theme built into a keyboard package, this app's own theme among them.
 */
public class KeyboardTheme extends ThemeInfo {
    public KeyboardTheme(String packageName, String title) {
        super(packageName, title);
    }
}
