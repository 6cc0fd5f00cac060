package com.bralerix.data.model.wallpaper;

/**
 * Wallpaper helpers.
 */
public final class WallpaperKt {
    /** Locked until a rewarded ad is watched; no wallpaper is not locked. */
    public static boolean isLocked(Wallpaper wallpaper) {
        return wallpaper != null && wallpaper.locked;
    }
}
