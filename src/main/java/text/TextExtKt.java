package text;

/**
 * Text helpers.
 */
public final class TextExtKt {
    /** Empty or only white space. */
    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }
}
