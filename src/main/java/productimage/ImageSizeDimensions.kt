package productimage

import android.content.Context
import app.imageloader.ImageSize
import seller.sections.ImageSize as TileImageSize

/**
 * The pixel width and height of a tile image size in [context]'s resources.
 */
fun TileImageSize.toDimensions(context: Context): ImageSize = ImageSize(
    context.resources.getDimensionPixelSize(widthRes),
    context.resources.getDimensionPixelSize(heightRes),
)
