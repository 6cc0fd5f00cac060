package runtime;

/**
 * Default values.
 */
public final class Defaults {
    public static int value = 0;
}
