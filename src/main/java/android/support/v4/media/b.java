package android.support.v4.media;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels.
 */
public final class b {
    public static int a(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
