/*
 * Describes one image load and builds it. Callers fill Builder's public fields, and build resolves
 * the placeholder and error drawables from their resource ids through the Context. It then copies
 * the remaining fields into the immutable request. A builder's formats list starts empty.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.miroro.android.seller.R;
import java.util.ArrayList;
import java.util.List;

import targets.Target;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import fallback.ErrorDrawable;

public final class ImageRequest {
    /**
     * This is a public array whose elements can be changed, so callers that turn it into a list
     * copy it first.
     */
    public static final ImageFormat[] SUPPORTED_FORMATS = {ImageFormat.WEBP, ImageFormat.JPEG, ImageFormat.JPG, ImageFormat.PNG};
    public final Context context;

    public final List<ImageFormat> formats;
    public final Drawable placeholder;
    public final Integer placeholderResId;

    public final ImageSize size;
    public final Target target;
    public final Drawable errorDrawable;
    public final String url;
    public final List<ImageSource> transformations;

    /**
     * Lists are stored as given. The transformations list is therefore the builder's own
     * ArrayList, and later addTransformations calls on that builder also show up in a request
     * already built.
     */
    public ImageRequest(Context context, String url, Integer placeholderResId, Target target, Drawable placeholder, Drawable errorDrawable, ImageSize imageSize, ArrayList transformations, List formats) {
        this.context = context;
        this.url = url;
        this.placeholderResId = placeholderResId;
        this.target = target;
        this.placeholder = placeholder;
        this.errorDrawable = errorDrawable;
        this.size = imageSize;
        this.transformations = transformations;
        this.formats = formats;
    }

    public static final class Builder {

        public String url;
        public Target target;
        public Drawable placeholder;

        public ImageSize size;
        public Drawable error;
        /**
         * Both ids start at 0, so a plain builder gets the default placeholder and an
         * ErrorDrawable without any setup.
         */
        public Integer placeholderResId = 0;
        public final ArrayList<ImageSource> transformations = new ArrayList<>();
        public List<? extends ImageFormat> formats = CollectionsKt.emptyList();
        public Integer errorResId = 0;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Appends in argument order, and duplicates are kept.
         */
        public final void addTransformations(ImageSource... imageSources) {
            CollectionsKt.addAll(this.transformations, imageSources);
        }

        /**
         * An explicit drawable takes precedence over its resource id. Example: with placeholder
         * null, id 0 gives image_request_placeholder_drawable, id 7 gives the drawable with id 7,
         * and null gives no placeholder. The error drawable follows the same steps, except that
         * its 0 case creates a new ErrorDrawable.
         */
        public final ImageRequest build() {
            Object supportedFormats = SUPPORTED_FORMATS;
            // A resource id of 0 selects the default drawable, null selects none
            Drawable placeholderDrawable = this.placeholder;
            if (placeholderDrawable == null) {
                Integer placeholderResId = this.placeholderResId;
                if (placeholderResId == null || placeholderResId.intValue() != 0) {
                    if (placeholderResId != null) {
                        placeholderDrawable = ContextCompat.getDrawable(requireContext(), placeholderResId.intValue());
                    } else {
                        placeholderDrawable = null;
                    }
                } else {
                    placeholderDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.image_request_placeholder_drawable);
                }
            }
            Drawable errorDrawable = this.error;
            if (errorDrawable == null) {
                Integer errorResId = this.errorResId;
                if (errorResId == null || errorResId.intValue() != 0) {
                    if (errorResId != null) {
                        errorDrawable = ContextCompat.getDrawable(requireContext(), errorResId.intValue());
                    } else {
                        errorDrawable = null;
                    }
                } else {
                    errorDrawable = new ErrorDrawable(requireContext());
                }
            }
            // The placeholder goes in as an already resolved drawable, and null is passed for
            // placeholderResId.
            return new ImageRequest(
                    this.context,
                    this.url,
                    null,
                    this.target,
                    placeholderDrawable,
                    errorDrawable,
                    this.size,
                    this.transformations,
                    this.formats);
        }

        /**
         * Leaves context null, so build throws from requireContext unless the placeholder and the
         * error each have a drawable set or a null id.
         */
        public Builder() {
        }

        /**
         * Called only while resolving drawables, so a builder without a context fails only when
         * build actually needs one.
         */
        public final Context requireContext() {
            Context context = this.context;
            if (context != null) {
                return context;
            }
            throw new IllegalStateException("No context available");
        }
    }
}
