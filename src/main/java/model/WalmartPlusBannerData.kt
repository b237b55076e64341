package model

/** What a Walmart+ banner card shows: its [title] and, when there is one, its [button]. */
data class WalmartPlusBannerData(
    val title: String?,
    val button: WalmartPlusBannerButton?,
)

/** A button of a Walmart+ banner: the message it shows. */
data class WalmartPlusBannerButton(
    val actionMessage: String?,
)
