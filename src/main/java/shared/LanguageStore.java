package shared;

import java.util.Locale;

/**
 * The keyboard's languages: the current one is the device's.
 */
public final class LanguageStore {
    public static final LanguageStore instance = new LanguageStore();
    public Locale currentLanguage = Locale.getDefault();
}
