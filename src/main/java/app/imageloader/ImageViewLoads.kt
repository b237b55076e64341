package app.imageloader

import android.widget.ImageView

/**
 * Loads the image at [url] into this view, scaled to the view's layout size; [block] adjusts the
 * request (placeholder, error image, size, transformations) before it is made.
 */
fun ImageView.loadInto(url: String, block: ImageRequest.Builder.() -> Unit = {}): RequestHandle =
    ImageLoadExtensionsKt.loadInto(this, url, block)

/** Loads the image at [url] into this view with the default request. */
fun ImageView.load(url: String) = ImageLoadExtensionsKt.load(this, url)
