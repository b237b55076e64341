/*
 * Glide BitmapTransformation that swaps the loaded bitmap for the one supplied by a
 * BitmapImageSource.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import app.imageloader.BitmapImageSource;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class TransformationAdapter extends BitmapTransformation {
    public final BitmapImageSource delegate;

    public TransformationAdapter(BitmapImageSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // The input bitmap, the pool and the target size are ignored; whatever the delegate
        // returns becomes the result.
        return delegate.getBitmap();
    }

    /**
     * Identity hash codes differ for each delegate instance, so two adapters over equal sources
     * get different cache keys.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // Adds this transform and its delegate to the digest, so the cache key reflects this transform.
        digest.update((getClass().getName() + "@" + System.identityHashCode(delegate))
                .getBytes(StandardCharsets.UTF_8));
    }
}
