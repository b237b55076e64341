package headingbanner

/**
 * What a heading banner shows (HeadingBannerView): one image, loaded from [imageUrl], whose edge
 * columns also fill the views beside it, and the [contentDescription] a screen reader says for it.
 */
data class HeadingBannerPresentation(
    val imageUrl: String?,
    val contentDescription: String?,
)
