package dimens;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public final class DimenUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
