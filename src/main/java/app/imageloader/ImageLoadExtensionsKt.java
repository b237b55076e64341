/*
 * Loads an image URL into an ImageView. The URL is first rewritten for the view's layout width and
 * height, then a request builder is filled with defaults, passed to the caller's block, built, and
 * handed to the registered ImageLoader's request factory. load is the form that drops the returned
 * handle.
 */
package app.imageloader;

import android.widget.ImageView;

import java.util.Arrays;

import app.config2.RemoteConfig;
import app.dimension.ImageUtilKt;
import app.dimension.ViewIdProvider;
import app.module3.ApiRegistry;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ImageLoadExtensionsKt {
    public static final RequestHandle loadInto(ImageView imageView, String url, Function1<? super ImageRequest.Builder, Unit> block) {
        // The view must already have layout params, or getLayoutParams() returns null and this
        // throws; the sizes passed are those params, not measured sizes.
        String resolveScaledImageUrl = ImageUtilKt.getImageUrl(
                imageView.getContext(),
                url,
                false,
                imageView.getLayoutParams().width,
                imageView.getLayoutParams().height,
                new ViewIdProvider(imageView));
        RequestFactory requestFactory = ApiRegistry.getPlatformApi(ImageLoader.class).getRequestFactory();
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.url = resolveScaledImageUrl;
        builder.target = new ImageViewTarget(imageView, resolveScaledImageUrl);
        if (RemoteConfig.getInstance().isAllImageTypesEnabled()) {
            ImageFormat[] formats = ImageRequest.SUPPORTED_FORMATS;
            builder.formats = ArraysKt.toList(Arrays.copyOf(formats, formats.length));
        }
        // The block runs after the defaults are set, so it can override url, target or formats.
        block.invoke(builder);
        return requestFactory.createRequest(builder.build());
    }

    public static void load(ImageView imageView, String url) {
        loadInto(imageView, url, NoOpCallbackKt.getNoOpCallback());
    }
}
