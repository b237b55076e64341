package imageloader

import android.widget.ImageView
import app.imageloader.ImageLoadExtensionsKt
import app.imageloader.ImageLoader
import app.imageloader.ImageRequest
import app.imageloader.ImageViewTarget
import app.imageloader.RequestHandle
import app.module3.ApiRegistry
import imageoptions.ImageLoadOptions

/*
 * Image loads into an ImageView, under the names that the tempo views call them by. Each goes
 * through the platform's image loader.
 */

/**
 * Loads [url], scaled to the view's size; [block] adjusts the request (placeholder, error image,
 * size, transformations) before it is made.
 */
@JvmName("loadUrlInto")
fun ImageView.loadInto(url: String, block: ImageRequest.Builder.() -> Unit = {}): RequestHandle =
    ImageLoadExtensionsKt.loadInto(this, url, block)

/**
 * Loads [url] into [view] as [ImageView.loadInto] does; without a url no load is made and the view
 * shows the error image that [block] sets, or else its placeholder.
 */
fun loadInto(view: ImageView, url: String?, block: ImageRequest.Builder.() -> Unit): RequestHandle? {
    if (url == null) {
        val builder = ImageRequest.Builder(view.context).apply(block)
        view.setImageDrawable(builder.error ?: builder.placeholder)
        return null
    }
    return view.loadInto(url, block)
}

/** Loads [url], scaled to the view's size. */
fun ImageView.load(url: String) {
    ImageLoadExtensionsKt.load(this, url)
}

/** Loads [url] with [options]: at the options' size when one is given. */
fun ImageView.load(url: String, options: ImageLoadOptions) {
    loadInto(url) { options.size?.let { size = it } }
}

fun ImageView.loadUrl(url: String) = load(url)

/**
 * Loads [url] as it is, without scaling it to the view's size; no url clears the image.
 */
fun ImageView.loadNoSize(url: String?) {
    if (url == null) {
        setImageDrawable(null)
        return
    }
    val builder = ImageRequest.Builder(context)
    builder.url = url
    builder.target = ImageViewTarget(this, url)
    ApiRegistry.getPlatformApi(ImageLoader::class.java).requestFactory.createRequest(builder.build())
}
