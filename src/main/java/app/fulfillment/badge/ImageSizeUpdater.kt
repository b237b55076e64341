/*
 * Function applied to an image request builder that sets a fixed target size and adds a blank
 * image source transformation.
 */
package app.fulfillment.badge

import android.widget.ImageView
import app.imageloader.BlankImageSource
import app.imageloader.ImageRequest
import app.imageloader.ImageSize
import seller.sections.TileAction

internal class ImageSizeUpdater(
    action: TileAction,
    val width: Int,
    val height: Int,
    val imageView: ImageView
): (ImageRequest.Builder) -> Unit {
    /**
     * Mutates the given builder in place; width and height come unchanged from the constructor.
     */
    override fun invoke(builder: ImageRequest.Builder) {
        builder.size = ImageSize(width, height)
        builder.transformations.add(BlankImageSource.INSTANCE)
    }
}
