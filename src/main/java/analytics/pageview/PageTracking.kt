/*
 * Resolves which page a view belongs to and turns it into analytics events. resolvePageState
 * prefers a PageConfig found on the view and merges it with the fragment's current page and
 * referrer through resolveState; failing that, it derives a PageData from the fragment or the
 * activity. createPageData and resolveFallbackData fill a missing context and ids from the current
 * page or the referrer. buildTrackingPairs, buildPageEvent and buildClickEvent flatten the result
 * into key/value pairs for events.
 */
package analytics.pageview

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.analytics.events.ClickEvent
import app.analytics.events.MessageEvent
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import viewutil.findActivity

fun resolvePageState(view: View): PageInfo2? {
    return when (val pageConfig = PageViews.findPageInfo(view)) {
        null -> {
            // findFragment throws for a view outside any fragment; runCatching turns that into a
            // failure result.
            val byView = runCatching {
                PageTrackingHelper.getPageAndReferrer(view.findFragment<Fragment>()).resolveFallbackData()
            }
            // Computed even when the fragment lookup succeeds.
            val activityInfo = view.context.findActivity()?.let { it.resolveActivityState() }
            // The activity state is only used when the fragment lookup failed
            return byView.getOrDefault(activityInfo)
        }

        else -> {
            val (currentPage, referrerData) = PageTrackingHelper.getPageAndReferrer(pageConfig.fragment)
            pageConfig.resolveState(currentPage, referrerData)
        }
    }
}

fun Activity.resolveActivityState(): PageData? {
    // Only PageLifecycle activities carry a page view model; any other gives a null pair, which
    // resolveFallbackData turns into null.
    val pageAndReferrer = when (val activity = this) {
        is PageLifecycle -> {
            val currentPage = PageTrackingHelper.getPageViewModel(activity).pageData.value
            val referrer = PageTrackingHelper.getPageViewModel(activity).pageState.value
            currentPage to referrer
        }

        else -> {
            null to null
        }
    }
    return pageAndReferrer.resolveFallbackData()
}

fun PageConfig.resolveState(
    currentPage: AnalyticsCurrentPage?,
    referrerData: PageReferrer?
): PageInfo2 {
    // Page definitions keep their own name and id; overlay, view-target and message definitions
    // borrow fallback page data, and the config's own context wins over the fallback's.
    return when (val definition = this.content) {
        is PageDefinition -> createPageData(
            definition.pageName,
            context,
            definition.pageViewIdDelegate.value,
            currentPage,
            referrerData
        )
        is OverlayDefinition -> {
            val referrerData = (currentPage to referrerData).resolveFallbackData()
            OverlayViewData(
                definition = definition,
                ctx = this.context ?: referrerData?.context,
                page = referrerData
            )
        }

        is ViewPageTarget -> {
            val referrerData = (currentPage to referrerData).resolveFallbackData()
            CustomEventPayload(
                definition = definition,
                ctx = this.context ?: referrerData?.context,
                page = referrerData
            )
        }

        is MessageDefinition -> {
            val data = (currentPage to referrerData).resolveFallbackData()
            MessageData(
                definition = definition,
                ctx = this.context ?: data?.context,
                page = data
            )
        }

        // Only page, overlay, error and message definitions are tracked as pages.
        else -> throw IllegalArgumentException("No page info for $definition")
    }
}

fun createPageData(
    pageName: PageEnum,
    context: ContextEnum?,
    pageViewId: String?,
    currentPage: AnalyticsCurrentPage?,
    referrerData: PageReferrer?
): PageData {
    val referrerPageViewId: String?
    val referrerPageKey: String?
    val fallbackContext: ContextEnum?
    val fallbackPageViewId: String?
    if (currentPage == null) {
        fallbackContext = referrerData?.context
        fallbackPageViewId = (referrerData as? PageReferrerData)?.referrerPageViewId
        referrerPageKey = null
        referrerPageViewId = null
    } else {
        referrerPageKey = referrerData?.pageViewId
        referrerPageViewId = (referrerData as? PageReferrerData)?.referrerPageViewId
        fallbackContext = currentPage.ctx
        fallbackPageViewId = currentPage.pageViewId
    }
    // Explicit context and pageViewId arguments always win over the fallbacks.
    return PageData(
        pageName = pageName,
        ctx = context ?: fallbackContext,
        pageViewId = pageViewId ?: fallbackPageViewId,
        referrer = referrerPageKey,
        referrerPageViewId = referrerPageViewId,
    )
}

fun Pair<AnalyticsCurrentPage?, PageReferrer?>?.resolveFallbackData(): PageData? {
    // A null pair is treated as two nulls.
    val (currentPage, pageRefData) = this ?: (null to null)
    val referrerData = pageRefData as? PageReferrerData
    // Only a PageReferrerData can supply a name or id here; other PageReferrer types, such as
    // LinkReferrerData, contribute neither.
    val pageName = currentPage?.pageName ?: referrerData?.referrerPage
    val pageKey = currentPage?.pageViewId ?: referrerData?.referrerPageViewId
    // Without a name no PageData can be built.
    if (pageName == null) {
        return null
    }
    return createPageData(
        context = null, pageViewId = pageKey,
        pageName = pageName, currentPage = currentPage, referrerData = pageRefData
    )
}

fun buildTrackingPairs(
    pageState: PageInfo2?,
    customPairs: List<Pair<String, Any?>>
): Array<Pair<String, Any?>> {
    // Overlay data adds its overlay name; error and message data add fixed keys with null values.
    val stateSpecificPairs: List<Pair<String, Any?>> = when (pageState) {
        is OverlayViewData -> listOf(
            "overlayName" to pageState.definition.name
        )
        is CustomEventPayload -> listOf(
            "errorType" to null,
            "errorMessage" to null
        )
        is MessageData -> listOf("messageType" to null, "text" to null)
        is PageData, null -> emptyList()
        else -> emptyList()
    }
    // pv_id and rpv_id are always present, both null when there is no state.
    val commonPairs = arrayOf(
        "pv_id" to pageState?.pageViewId,
        "rpv_id" to pageState?.detailName
    )
    // Order is state-specific pairs, then common pairs, then the caller's pairs.
    val mergedPairs = stateSpecificPairs + commonPairs + customPairs
    return mergedPairs.toTypedArray()
}

fun buildPageEvent(
    info: PageInfo2?,
    type: String,
    action: String?,
    vararg trackingData: Pair<String, Any?>
): MessageEvent {
    return MessageEvent(
        context = info?.context,
        page = info?.page,
        pairs = *buildTrackingPairs(
            info,
            trackingData.toList()
        ),
        messageType = type,
        text = action,
        r = info?.sectionName,
    )
}

fun buildClickEvent(
    info: PageInfo2?,
    buttonName: String,
    vararg trackingData: Pair<String, Any?>
): ClickEvent {
    val pageName = info?.page
    val context = info?.context
    val sectionName = info?.sectionName
    val trackingPairs = buildTrackingPairs(
        info,
        trackingData.toList()
    )
    // The named event fields precede the spread tracking pairs, so the caller's pairs come after
    // all page-derived keys.
    return ClickEvent(
        "onClick",
        "buttonName" to buttonName,
        "pageName" to pageName?.name,
        "ctx" to context?.name,
        "r" to sectionName,
        *trackingPairs
    )
}
