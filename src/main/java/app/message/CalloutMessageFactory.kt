/*
 * Holds what is needed to show a callout anchored to a view, as a MessageFactory.
 */
package app.message

import analytics.pageview.EventParamsBuilder
import android.view.View
import living.design.widget.Callout

/**
 * Only the anchor, text and both ids are required; the callbacks map Int keys to click handlers,
 * and analytics defaults to a lambda that adds nothing.
 */
data class CalloutMessageFactory(
    val anchorView: View,
    val calloutText: CharSequence,
    val calloutId: String,
    val pageId: String,
    val position: Callout.Position = Callout.Position.BELOW,
    val type: CalloutType = CalloutType.CALLOUT,
    val customCalloutMessageFactory: CustomCalloutMessageFactory? = null,
    val iconId: Int? = null,
    val callbacks: Map<Int, (View) -> Unit>? = null,
    val calloutPriority: CalloutPriority = CalloutPriority.OPTIONAL,
    val autoClosing: Boolean = false,
    val analyticsAttributes: EventParamsBuilder.() -> Unit = NoOpAnalyticsCallback
) : MessageFactory()
