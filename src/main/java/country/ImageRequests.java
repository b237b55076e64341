/*
 * Loads a drawable from a URL through the platform ImageLoader and hands it to a callback,
 * returning the handle that the request factory gives back.
 */
package country;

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

public final class ImageRequests {

    /**
     * onLoaded can be reached from both onLoadStarted and onLoadFailed for the same request.
     */
    public static final RequestHandle fetchDrawable(final Context context, final String url, final Function1<? super Drawable, Unit> onLoaded) {
        RequestFactory requestFactory = ApiRegistry.getPlatformApi(ImageLoader.class).getRequestFactory();
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.url = url;
        // Only two target callbacks do anything; start and clear are ignored.
        ImageTarget target = new ImageTarget() {
            @Override // app.imageloader.ImageTarget
            public final void onStart() {
            }

            @Override // app.imageloader.ImageTarget
            public final void onLoadStarted(Drawable value) {
                // onLoaded gets whatever drawable this callback supplies, null included.
                onLoaded.invoke(value);
            }

            @Override // app.imageloader.ImageTarget
            public final void onLoadFailed(Drawable drawable) {
                // A failure with no drawable never reaches onLoaded, so the caller gets no call
                // for it.
                if (drawable != null) {
                    onLoaded.invoke(drawable);
                }
            }

            @Override // app.imageloader.ImageTarget
            public final void onLoadCleared() {
            }
        };
        builder.target = new CallbackTarget(target);
        return requestFactory.createRequest(builder.build());
    }
}
