package themedownload;

import android.graphics.drawable.Drawable;

import themecore.ThemeInfo;

/**
 * A theme pack downloaded from the web API.
 */
public class DownloadedTheme extends ThemeInfo {
    public DownloadedTheme(String packageName, String title) {
        super(packageName, title);
    }

    @Override
    public Drawable getIconDrawable() {
        return getPreviewDrawable("keyboard_preview");
    }
}
