package imageoptions

import app.imageloader.ImageSize

/**
 * Options of an image load: the size to load the image at, or the size of the view when none is
 * given.
 */
class ImageLoadOptions(val size: ImageSize? = null)
