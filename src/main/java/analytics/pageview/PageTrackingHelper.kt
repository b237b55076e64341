/*
 * Finds the page host for a fragment, reads its shared page view model, and sends page-view
 * analytics events. The host is looked up through the registered PageHostService. The host's view
 * model holds two live values: pageData, the current page, and pageState, the referrer.
 * sendPageView first moves the current page into pageState when the page or context changes, then
 * writes the new page. It then builds the event parameters and picks an event type from the
 * resolved state. Finally it notifies onTrack and hands the event to the AnalyticsTracker.
 */
package analytics.pageview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.module3.ApiRegistry
import app.analytics.events.AnalyticsEvent
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ErrorEvent
import app.analytics.events.MessageEvent
import app.analytics.events.NamedEvent
import app.analytics.events.OverlayViewEvent
import com.miroro.analytics.schema.ContextEnum
import renderview.RenderViewIds

internal object PageTrackingHelper {
    @JvmStatic
    fun getPageAndReferrer(fragment: Fragment): Pair<AnalyticsCurrentPage?, PageReferrer?> {
        // A fragment that is not added yields (null, null) without any host lookup.
        if (!fragment.isAdded) {
            return null to null
        }

        val host = findTrackingHost(fragment) ?: return null to null
        // The first value is the current page and the second is the referrer.
        return getPageViewModel(host).pageData.value to getPageViewModel(host).pageState.value
    }

    @JvmStatic
    fun findTrackingHost(fragment: Fragment): PageLifecycle? {
        return ApiRegistry.getPlatformApi(PageHostService::class.java)
            .findPageHost(fragment)
    }

    @JvmStatic
    fun getPageViewModel(lifecycle: PageLifecycle): PageHostViewModel {
        // ViewModelProvider returns the same instance for the same owner, so every caller on one
        // host reads and writes the same pageData and pageState.
        return ViewModelProvider(lifecycle).get(PageHostViewModel::class.java)
    }

    fun getPageEventData(lifecycle: PageLifecycle): AnalyticsCurrentPage? {
        val pageData = getPageViewModel(lifecycle).pageData.value
        // With no current page, this falls back to the referrer only when it is a
        // PageReferrerData, rebuilding it as a current page. Any other referrer kind, or an empty
        // pageState, yields null.
        return pageData ?: getPageViewModel(lifecycle).pageState.value
            ?.takeIf { it is PageReferrerData }
            ?.let {
                val referrerData = it as PageReferrerData
                AnalyticsCurrentPage(
                    ctx = referrerData.context,
                    pageName = referrerData.referrerPage,
                    pageViewId = referrerData.referrerPageViewId,
                    renderViewId = referrerData.renderViewId
                )
            }
    }

    @JvmStatic
    fun sendPageView(
        pageLifecycle: PageLifecycle,
        pageConfig: PageConfig
    ) {
        val model = getPageViewModel(pageLifecycle)
        val pageData = model.pageData
        val pageState = model.pageState

        val targetPage = pageConfig.content
        val targetContext = pageConfig.context
        val currentState = pageData.value

        // The old page becomes the referrer only when a PageDefinition arrives, a page is already
        // set, and either the name differs or a non-null target context differs. For example, the
        // same page with a null context keeps the previous referrer. This must run before pageData
        // is overwritten below.
        if (targetPage is PageDefinition && currentState != null &&
            ((currentState.pageName != targetPage.pageName) || (targetContext != null && (currentState.ctx != targetContext)))) {
            pageState.value = currentState?.let { ReferrerBundles.toReferrer(it) }
        }

        if (targetPage is PageDefinition) {
            // The context comes from the target; if that is missing, the referrer's context is
            // used, and walmartApp is the last fallback.
            pageData.value = AnalyticsCurrentPage(
                ctx = targetContext ?: pageState.value?.context ?: ContextEnum.walmartApp,
                pageName = targetPage.pageName,
                renderViewId = RenderViewIds.getRenderViewId(pageConfig.fragment),
                pageViewId = targetPage.pageViewIdDelegate.value
            )
        }

        val params = pageConfig.paramsProvider()
        val extraParams = pageConfig.extraParamsProvider?.invoke()
        // resolveState chooses what to report from the freshly updated page and referrer. Its
        // runtime type selects the event built below.
        val data = pageConfig.resolveState(pageData.value, pageState.value)
        val pairs = params.toList().toTypedArray()
        // The page-view id and detail name are appended after the caller's params, so both go into
        // every event type.
        var extra = pairs + arrayOf(
            "pv_id" to data.pageViewId,
            "rpv_id" to data.detailName
        )

        // PageData and OverlayViewData also produce metadata for onTrack. Error and message
        // payloads produce null, so onTrack is skipped for them. Any other type throws.
        val (event: AnalyticsEvent, meta: AnalyticsPageData?) = when (data) {
            is PageData -> NamedEvent(
                "pageView", arrayOf(
                "name" to data.pageName.name,
                "ctx" to data.context?.name,
                "sourcePage" to data.sectionName,
                "r" to data.sectionName,
                *extra
            )) to AnalyticsPageData(
                name = data.pageName.name,
                ctx = data.context?.name,
                pageViewId = data.pageViewId
            )
            is OverlayViewData -> OverlayViewEvent(
                data.context,
                data.page?.pageName,
                data.definition.name,
                data.sectionName,
                *extra
            ) to AnalyticsPageData(
                name = data.definition.name,
                ctx = data.context?.name
            )
            is CustomEventPayload -> ErrorEvent(
                data.context,
                data.page?.pageName,
                null,
                null,
                data.sectionName,
                *extra
            ) to null
            is MessageData -> MessageEvent(
                data.context,
                data.page?.pageName,
                null,
                null,
                data.sectionName,
                *extra
            ) to null
            else -> throw IllegalStateException("Untracked page info $data")
        }

        // onTrack receives the raw params and extra params, and it runs before the event reaches
        // the tracker.
        meta?.let { pageConfig.onTrack(it, params, extraParams) }
        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(event)
    }
}
