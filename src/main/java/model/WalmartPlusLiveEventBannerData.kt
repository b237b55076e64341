package model

/**
 * What a Walmart+ live event banner shows: its [title] and [subTitle], the countdown to the event
 * and, in the two-button variant, its [primaryButton] and [secondaryButton].
 */
data class WalmartPlusLiveEventBannerData(
    val title: String,
    val subTitle: String?,
    val timer: WalmartPlusLiveEventTimer,
    val primaryButton: WalmartPlusBannerButton? = null,
    val secondaryButton: WalmartPlusBannerButton? = null,
)

/**
 * The countdown of a live event banner: it runs until [endTimeMillis] (epoch milliseconds);
 * [timerLabel] names it and is shown beside it when [showTimerLabel] is set.
 */
data class WalmartPlusLiveEventTimer(
    val endTimeMillis: Long,
    val timerLabel: String,
    val showTimerLabel: Boolean,
)
