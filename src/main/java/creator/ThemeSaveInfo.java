package creator;

/**
 * What the theme creator chose: the URL of the background image, or null for the user's own picture.
 */
public final class ThemeSaveInfo {
    public static String imageUrl;
}
