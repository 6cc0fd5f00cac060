package dictionary;

/**
 * The user dictionary the keyboard reads.
 */
public final class DictionaryConfig {
    public static final int DICTIONARY_ID = 1;
}
