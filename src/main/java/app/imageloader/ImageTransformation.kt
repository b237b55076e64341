package app.imageloader

/**
 * How a loaded image is fitted to its target; the image loaders map each kind to the loader's
 * own bitmap transformation.
 */
sealed interface ImageTransformation

/** Scales the image to fit inside the target, keeping its aspect ratio. */
object FitCenterTransformation : ImageTransformation

/** Scales the image to fill the target and crops what overflows. */
object CenterCropTransformation : ImageTransformation

/** Like [FitCenterTransformation], but never scales the image up. */
object CenterInsideTransformation : ImageTransformation

/** Rounds the image's corners by [radius] pixels. */
data class RoundedCornersTransformation(val radius: Int) : ImageTransformation

/** A transformation whose result is the bitmap that the source itself produces. */
abstract class CustomTransformation : BitmapImageSource(), ImageTransformation
