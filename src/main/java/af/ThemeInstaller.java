package af;

/**
 * Told when a theme pack has been installed, by whoever set itself as the theme manager's callback.
 */
public interface ThemeInstaller {
    void onInstalled(Object theme);
}
