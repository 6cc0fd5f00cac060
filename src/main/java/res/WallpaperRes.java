/*
 * Returns the app's one bundled wallpaper drawable id, the same whatever resources are passed.
 */
package res;

import android.content.res.Resources;

import com.ikeyboard.theme.blue.candy.color.R;

/**
 * The wallpaper the app ships.
 */
public final class WallpaperRes {
    public static int getDefaultWallpaperId(Resources resources) {
        return R.drawable.default_wallpaper;
    }
}
