/*
 * Loads list images into an ImageView, using a placeholder resource from FeatureFlags. An image
 * loads at once, at an explicit or current size, or later through a posted runnable when the view
 * has no size yet.
 */
package app.seller.util

import android.widget.ImageView
import app.theme5.FeatureFlags
import app.imageloader.ImageSize
import imageloader.loadInto
import androidx.core.content.ContextCompat as ContextDrawables

object ImageLoaderUtils {

    fun loadImage(url: String?, imageView: ImageView, width: Int?, height: Int?) {
        // A missing width or height falls back to the view's current size, which is zero before
        // layout.
        val targetWidth = width ?: imageView.width
        val targetHeight = height ?: imageView.height
        // The placeholder is set directly when url is null, which also skips loadInto, or when
        // loadInto returns null.
        if (url == null || imageView.loadInto(url) {
                val context = requireContext()
                this.placeholder = ContextDrawables.getDrawable(context, FeatureFlags.instance.listImagePlaceholder.getTitleResId(requireContext()))
                val drawable = ContextDrawables.getDrawable(requireContext(), FeatureFlags.instance.listImagePlaceholder.getTitleResId(requireContext()))
                // The error drawable is assigned only when the resource resolves to a drawable.
                if (drawable != null) {
                    this.error = drawable
                }
                this.size = ImageSize(targetWidth, targetHeight)
            } == null
        ) {
            imageView.setImageDrawable(
                ContextDrawables.getDrawable(imageView.context, FeatureFlags.instance.listImagePlaceholder.getTitleResId(imageView.context))
            )
        }
    }

    fun loadImageWhenLaidOut(imageView: ImageView, url: String?) {
        // The placeholder goes in first so the view is not blank during the delay.
        imageView.setImageResource(FeatureFlags.instance.listImagePlaceholder.getTitleResId(imageView.context))
        // Not laid out yet: load once the view has a size.
        if (imageView.width == 0 && imageView.height == 0) {
            imageView.postDelayed(ImageSizeRunnable(imageView, url), 250L)
        } else {
            loadImage(url, imageView, null, null)
        }
    }
}
