/*
 * Reports the keyboard's current locale, as held by the language store's shared instance.
 */
package language;

import java.util.Locale;

import shared.LanguageStore;

/**
 * The keyboard's current language.
 */
public final class LanguageManager {
    public static final LanguageManager INSTANCE = new LanguageManager();

    public Locale getCurrentLocale() {
        return LanguageStore.instance.currentLanguage;
    }
}
