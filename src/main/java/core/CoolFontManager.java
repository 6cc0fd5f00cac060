package core;

import android.content.Context;

import com.bralerix.plugin.manager.App;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own cool fonts, kept on the device as JSON in preferences ("cool_fonts", "my_fonts").
 */
public final class CoolFontManager {
    private static final CoolFontManager INSTANCE = new CoolFontManager();

    public static CoolFontManager getInstance() {
        return INSTANCE;
    }

    public List<ZalleRioResouce> getMyFonts() {
        String json = App.getContext().getSharedPreferences("cool_fonts", Context.MODE_PRIVATE).getString("my_fonts", "[]");
        List<ZalleRioResouce> fonts = new Gson().fromJson(json, new TypeToken<ArrayList<ZalleRioResouce>>() { }.getType());
        return fonts;
    }

    /** The user's font with that name, or null. */
    public ZalleRioResouce findFont(String name) {
        for (ZalleRioResouce font : getMyFonts()) {
            if (name.equals(font.mName)) {
                return font;
            }
        }
        return null;
    }
}
