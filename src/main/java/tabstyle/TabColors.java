package tabstyle;

import android.graphics.Color;

import kotlin.Pair;

/**
 * The home tabs' text colours (selected, normal) and sizes in sp (selected, normal).
 */
public final class TabColors {
    public static final Pair<Float, Float> sizeRange = new Pair<>(16f, 14f);

    public static Pair<Integer, Integer> colors() {
        return new Pair<>(Color.WHITE, Color.argb(0xB3, 0xFF, 0xFF, 0xFF));
    }
}
