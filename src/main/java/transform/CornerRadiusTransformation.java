/*
 * Rounds a bitmap's corners through Glide by a fixed pixel radius and ignores the requested output
 * size. Glide matches and caches transformed images by the key written in updateDiskCacheKey
 * together with equals and hashCode, so all three depend only on the class and the radius. Two
 * instances with the same radius therefore count as one transformation.
 */
package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds an image's corners by a radius in pixels.
 */
public final class CornerRadiusTransformation extends BitmapTransformation {
    private final int radius;

    public CornerRadiusTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The radius is appended to the class name, so radius 12 adds text ending in
        // "Transformation12" and each radius gets its own cached output.
        messageDigest.update(("transform.CornerRadiusTransformation" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerRadiusTransformation && ((CornerRadiusTransformation) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * CornerRadiusTransformation.class.hashCode() + radius;
    }
}
