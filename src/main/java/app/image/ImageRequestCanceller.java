/*
 * RequestHandle that cancels an image load by clearing its Glide target through the RequestManager
 * for the request's context.
 */
package app.image;

import android.content.Context;

import app.imageloader.ImageRequest;
import app.imageloader.RequestHandle;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.RequestManager;

public final class ImageRequestCanceller implements RequestHandle {
    public final ImageRequest request;
    public final Target<? extends Object> target;

    public ImageRequestCanceller(ImageRequest request, Target<? extends Object> target) {
        this.request = request;
        this.target = target;
    }

    @Override
    public final void cancel() {
        ImageRequest request = this.request;
        request.getClass();
        Context context = request.context;
        RequestManager manager;
        // The manager stays null only when the request has no context, and that case becomes an
        // IllegalStateException below rather than a silent no-op.
        if (context != null) {
            manager = com.bumptech.glide.Glide.with(context);
        } else {
            manager = null;
        }
        if (manager == null) {
            throw new IllegalStateException("Context cannot be null in ImageRequest");
        }
        // Clearing the target cancels any pending load and releases the resources Glide holds for
        // it.
        manager.clear(target);
    }
}
