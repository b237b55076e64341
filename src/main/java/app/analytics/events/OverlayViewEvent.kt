package app.analytics.events

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * Event logged when an overlay is displayed on screen.
 */
class OverlayViewEvent(
    context: ContextEnum?, page: PageEnum?, overlayName: String, r: String?,
    vararg pairs: Pair<String, Any?>
) : AnalyticsEvent(
    "overlayView",
    "overlayName" to overlayName,
    "ctx" to context?.name,
    "pageName" to page?.name,
    "r" to r,
    *pairs
) {

    /**
     * Logs an overlay view without an r value.
     *
     * @param overlayName The name of the overlay to be viewed
     * @param context The context enum associated with the overlay
     * @param page The page enum associated with the overlay
     */
    @Deprecated("Use OverlayViewEvent(String, ContextEnum, PageEnum, String, vararg AnalyticsAttribute)")
    constructor(
        overlayName: String,
        context: ContextEnum?,
        page: PageEnum?,
        vararg pairs: Pair<String, Any?>
    ) : this(
        context, // context
        page, // page
        overlayName, // overlayName
        null, //r
        *pairs
    )

}
