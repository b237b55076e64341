package analytics.pageview

import android.view.View
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * Tracks a page view on the fragment's root view with a fresh page view id, the form that most
 * callers use: no view and no page view id supplier.
 */
fun PageEventTracker.trackPageView(
    pageEnum: PageEnum,
    contextName: ContextEnum,
    block: ((PageSubscriber) -> Unit)? = null,
) = trackPageView(pageEnum, contextName, null, null, block)

/** Tracks a page view whose event carries the pairs that [params] adds when the event is sent. */
fun PageEventTracker.trackPage(
    pageEnum: PageEnum,
    contextName: ContextEnum,
    params: (EventParamsBuilder) -> Unit,
) = trackPageView(pageEnum, contextName) { it.setListener(params) }

/**
 * Tracks an action on [element], or on the fragment's root view when none is given, the form that
 * Kotlin callers use: the context and the params block may be left out.
 */
fun PageEventTracker.trackAction(
    action: String,
    contextName: ContextEnum? = null,
    element: View? = null,
    configLambda: ((PageEvent) -> Unit)? = null,
) = trackAction(action, contextName, element, configLambda)

/**
 * Tracks the event [action], the form of [trackAction] whose callers name an event and give its
 * config block, run against the [PageEvent], last.
 */
fun PageEventTracker.trackEvent(
    action: String,
    contextName: ContextEnum? = null,
    block: (PageEvent.() -> Unit)? = null,
) = trackAction(action, contextName, null, block)

/** Sets the params block that adds this event's pairs when the event is sent. */
fun PageEvent.configure(params: EventParamsBuilder.() -> Unit) = setListener(params)
