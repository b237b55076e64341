package alertbanner

/**
 * What GlobalAlertBannerView shows: the banner colour as a color string, its text, and the CTA
 * text and link. A null [ctaText] means the banner has no CTA.
 */
data class GlobalAlertBannerPresentation(
    val backgroundColor: String,
    val text: String?,
    val ctaText: String?,
    val ctaUrl: String,
)
