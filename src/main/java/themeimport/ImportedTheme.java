package themeimport;

import android.graphics.drawable.Drawable;

import themecore.ThemeInfo;

/**
 * A theme the user made or imported on the device.
 */
public class ImportedTheme extends ThemeInfo {
    public ImportedTheme(String packageName, String title) {
        super(packageName, title);
    }

    public Drawable getImportPreviewDrawable(String previewName) {
        return getPreviewDrawable(previewName);
    }
}
