/*
 * Turns an ImageRequest into a running Glide load and hands back a handle for cancelling it.
 * handle uses a bitmap pipeline when the target is a ResourceTarget and a drawable pipeline
 * otherwise. Both branches apply the same source choice, size override, placeholder, error
 * drawable and transformation mapping, then call into() on the adapted target. createGlideUrl
 * wraps the URL and adds an accept header built from the request formats when the diagnostics
 * setting allows it. A request whose activity is already destroyed never reaches Glide and gets a
 * no-op EmptyDisposable instead.
 */
package app.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.diagnostics.image.ImageDiagnosticsSettings
import app.imageload.RequestHandler
import app.imageloader.ActionKindFactory
import app.imageloader.BitmapImageSource
import app.imageloader.BlankImageSource
import app.imageloader.CallbackTarget
import app.imageloader.EmptyImageSource
import app.imageloader.ImageFormat
import app.imageloader.ImageRequest
import app.imageloader.ImageViewTarget
import app.imageloader.RequestHandle
import app.imageloader.ResourceImageSource
import app.imageloader.ResourceTarget
import app.module3.ApiRegistry
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation as BitmapTransform
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.CenterInside as CenterInsideTransform
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation as CompositeTransformation
import viewutil.ContextExtensions.findActivity

class GlideRequestFactory : RequestHandler {

    /**
     * Throws IllegalStateException when the request carries no context, and
     * IllegalArgumentException for any transformation or target type not matched below. The
     * returned ImageRequestCanceller is built from the request and the Glide target, or from null
     * when there is no target.
     */
    override fun handle(request: ImageRequest): RequestHandle {
        val context = request.context
        val activity: Activity? = findActivity(context)
        // Checked before Glide.with, which rejects a destroyed activity; a context with no
        // activity gives null here and the load goes ahead.
        if (activity?.isDestroyed == true) {
            return EmptyDisposable()
        }

        val requestManager: RequestManager? = if (context != null) com.bumptech.glide.Glide.with(context) else null

        if (requestManager == null) {
            throw IllegalStateException("Context cannot be null in ImageRequest")
        }

        val target = request.target
        // Chooses the pipeline: only a ResourceTarget goes through asBitmap, and every other
        // target goes through asDrawable.
        val isResourceTarget = request.target is ResourceTarget
        val formats = request.formats
        val url = request.url
        val provider = context
        val glide = com.bumptech.glide.Glide.get(context)
        val transformations = request.transformations

        val placeholderDrawable: Drawable? = request.placeholder
        val errorDrawable: Drawable? = request.errorDrawable
        val size = request.size
        val placeholderResId: Int? = request.placeholderResId

        val target2 = if (isResourceTarget) {
            val requestBuilder = requestManager.asBitmap()
            // The url branch is also taken when both url and placeholderResId are null.
            // createGlideUrl returns null for a null or blank url, and in that case the raw url is
            // passed to load().
            val requestBuilderWithUrl = if (url != null || placeholderResId == null) {
                // Load the url, with an accept header where enabled
                requestBuilder.load(createGlideUrl(url, formats) ?: url)
            } else {
                // No url given: load the resource id instead
                requestBuilder.load(placeholderResId)
            }
            requestBuilderWithUrl.run {
                size?.let {
                    // Fixes the decoded size to the requested width and height instead of letting
                    // Glide take it from the target.
                    override(it.width, it.height)
                }
                placeholderDrawable?.let {
                    placeholder(it)
                }
                errorDrawable?.let {
                    error(it)
                }

                // Each request transformation maps to one Glide bitmap transform by its type. For
                // example, a list of ActionKindFactory then ResourceImageSource yields CircleCrop
                // then RoundedCorners, with the ResourceImageSource resId as the radius.
                val bitmapTransforms = transformations.map {
                    when (it) {
                        is ActionKindFactory -> CircleCropTransform()
                        is EmptyImageSource -> CenterCropTransform()
                        is BlankImageSource -> CenterInsideTransform()
                        is ResourceImageSource -> RoundedCornersTransform(it.resId)
                        is BitmapImageSource -> TransformationAdapter(it)
                        else -> throw IllegalArgumentException("Unknown transformation $it")
                    }
                }.toTypedArray<BitmapTransform>()
                // With no transforms the builder is reset through dontTransform() and kept as is; one
                // transform is applied directly, and two or more are wrapped in a single composite
                // so they run in list order.
                val transformedBuilder = when (bitmapTransforms.size) {
                    0 -> {
                        this.dontTransform()
                        this
                    }
                    1 -> this.transform(bitmapTransforms[0])
                    else -> this.transform(CompositeTransformation(*bitmapTransforms))
                }

                target?.let {
                    if (it !is ResourceTarget) {
                        throw IllegalArgumentException("Unknown target $it")
                    }
                    // The Glide target wraps the ResourceTarget's inner target, is passed to
                    // into() and also becomes target2.
                    BitmapTarget(it.target).also { glideTarget -> transformedBuilder.into(glideTarget) }
                }
            }
        } else {
            // Same setup as the bitmap branch, differing only in the decoded type and the targets
            // it accepts.
            val requestBuilder = requestManager.asDrawable()
            val requestBuilderWithUrl = if (url != null || placeholderResId == null) {
                // Load the url, with an accept header where enabled
                requestBuilder.load(createGlideUrl(url, formats) ?: url)
            } else {
                // No url given: load the resource id instead
                requestBuilder.load(placeholderResId)
            }
            requestBuilderWithUrl.run {
                size?.let {
                    override(it.width, it.height)
                }
                placeholderDrawable?.let {
                    placeholder(it)
                }
                errorDrawable?.let {
                    error(it)
                }

                val bitmapTransforms = transformations.map {
                    when (it) {
                        is ActionKindFactory -> CircleCropTransform()
                        is EmptyImageSource -> CenterCropTransform()
                        is BlankImageSource -> CenterInsideTransform()
                        is ResourceImageSource -> RoundedCornersTransform(it.resId)
                        is BitmapImageSource -> TransformationAdapter(it)
                        else -> throw IllegalArgumentException("Unknown transformation $it")
                    }
                }.toTypedArray<BitmapTransform>()
                val transformedBuilder = when (bitmapTransforms.size) {
                    0 -> {
                        this.dontTransform()
                        this
                    }
                    1 -> this.transform(bitmapTransforms[0])
                    else -> this.transform(CompositeTransformation(*bitmapTransforms))
                }

                target?.let {
                    // ImageViewTarget keeps its url alongside the view in KeyedImageTarget, while
                    // CallbackTarget is adapted from its callback.
                    when (it) {
                        is ImageViewTarget -> KeyedImageTarget(it.imageView, it.url)
                        is CallbackTarget -> DrawableTarget(it.callback)
                        else -> throw IllegalArgumentException("Unknown target $it")
                    }.also { glideTarget -> transformedBuilder.into(glideTarget) }
                }
            }
        }

        // target2 is null when the request has no target, since nothing is handed to into() in that
        // case.
        return ImageRequestCanceller(request, target2)
    }

    companion object {
        /**
         * Returns null for a null, empty or whitespace-only url; otherwise it returns a GlideUrl
         * carrying at most one header.
         */
        @JvmStatic
        fun createGlideUrl(url: String?, formats: List<ImageFormat>): GlideUrl? {
            return if (url.isNullOrBlank()) {
                null
            } else {
                val headers = when {
                    // The setting is read first, and the formats check runs only when the setting
                    // is on. With formats of mime types image/webp and image/png, the header value
                    // becomes "image/webp, image/png", since joinToString separates entries with a
                    // comma and a space.
                    ApiRegistry.requireApi(ImageDiagnosticsSettings::class.java)
                        .isRemoteImageAcceptSupportEnabled && formats.isNotEmpty() -> {
                        mapOf(
                            "accept" to formats.joinToString { it.mimeType },
                        )
                    }

                    else -> emptyMap()
                }
                GlideUrl(url, StaticHeaders(headers))
            }
        }
    }

    /**
     * Returned for a destroyed activity, where no Glide load exists, so cancel has nothing to do.
     */
    class EmptyDisposable : RequestHandle {
        override fun cancel() {}
    }
}
