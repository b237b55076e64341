package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import app.imageloader.BitmapImageSource;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Transform that ignores the input bitmap and size and returns the delegate's bitmap.
 */
public final class TransformationAdapter extends BitmapTransformation {
    public final BitmapImageSource delegate;

    public TransformationAdapter(BitmapImageSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return delegate.getBitmap();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // Recycles the delegate and adds nothing to the digest, so the cache key is not affected
        // by this transform.
        delegate.recycle();
    }
}
