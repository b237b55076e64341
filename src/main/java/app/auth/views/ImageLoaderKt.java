/*
 * Starts an image load for a URL and sends drawables to a callback. It gets the request factory
 * from the platform registry, builds a request whose target wraps an anonymous ImageTarget, and
 * returns the handle from createRequest.
 */
package app.auth.views;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.imageloader.CallbackTarget;
import app.imageloader.ImageLoader;
import app.imageloader.ImageRequest;
import app.imageloader.ImageTarget;
import app.imageloader.RequestFactory;
import app.imageloader.RequestHandle;

import app.module3.ApiRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageLoaderKt {
    /**
     * onLoaded can run more than once: once with the drawable at load start and again with a
     * failure drawable.
     */
    public static final RequestHandle loadImage(Context context, String src, Function1<? super Drawable, Unit> onLoaded) {
        RequestFactory requestFactory = ApiRegistry.getPlatformApi(ImageLoader.class).getRequestFactory();
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.url = src;
        ImageTarget imageTarget = new ImageTarget() {
            @Override
            public final void onStart() {
            }

            // The start drawable is forwarded without a null check, unlike the failure case.
            @Override
            public final void onLoadStarted(Drawable drawable) {
                onLoaded.invoke(drawable);
            }

            // A failure with no drawable never calls onLoaded, so the caller keeps whatever it
            // showed before.
            @Override
            public final void onLoadFailed(Drawable drawable) {
                if (drawable != null) {
                    onLoaded.invoke(drawable);
                }
            }

            @Override
            public final void onLoadCleared() {
            }
        };
        // The ImageTarget is wrapped in CallbackTarget before it is set on the builder.
        builder.target = new CallbackTarget(imageTarget);
        ImageRequest request = builder.build();
        // The caller gets the handle, which can be used to manage the request later.
        return requestFactory.createRequest(request);
    }
}
