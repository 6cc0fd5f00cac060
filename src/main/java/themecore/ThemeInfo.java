package themecore;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralerix.plugin.manager.App;

import java.util.HashMap;
import java.util.Map;

/**
 * A keyboard theme of any kind, named by its package.
 */
public class ThemeInfo {
    public String packageName;
    public String title;
    public String name;
    public String themeId;
    public String themePackage;
    /** Named colours of the theme, such as "colorSuggested". */
    public final Map<String, Integer> colors = new HashMap<>();

    public ThemeInfo(String packageName, String title) {
        this.packageName = packageName;
        this.themePackage = packageName;
        this.themeId = packageName;
        this.title = title;
        this.name = title;
    }

    /** The preview drawable of that name that this app ships, or null. */
    public Drawable getPreviewDrawable(String previewName) {
        Context context = App.getContext();
        int id = context.getResources().getIdentifier(previewName, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    public Drawable getIconDrawable() {
        return null;
    }
}
