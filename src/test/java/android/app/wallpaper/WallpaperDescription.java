package android.app.wallpaper;

/**
 * Test helper: Robolectric 4.18.1's wallpaper shadow names this API 36 class in one of its method
 * signatures; SDK 35's android-all lacks it, so the shadow (and WallpaperManager) cannot load
 * without this empty stand-in on the test classpath.
 */
public final class WallpaperDescription {
}
