/*
 * Bridges fragments to the page data held by the registered PageHostService, and maps stored names
 * back to enums.
 */
package analytics.pageview

import androidx.fragment.app.Fragment
import app.module3.ApiRegistry
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

/**
 * Matches the exact enum name; a null or unknown ctx gives null.
 */
fun findContextByName(pageData: AnalyticsPageData): ContextEnum? {
    return ContextEnum.entries.firstOrNull { it.name == pageData.ctx }
}

fun getPageData(fragment: Fragment): AnalyticsPageData? {
    val currentPageData = ApiRegistry.getPlatformApi(PageHostService::class.java).getPageData(fragment)
    return currentPageData?.let {
        // Enums become their names, so the result holds only strings.
        AnalyticsPageData(name = it.pageName.name,
                ctx = it.ctx.name,
                pageViewId = it.pageViewId)
    }
}

fun getPageViewId(fragment: Fragment): String? {
    return ApiRegistry.getPlatformApi(PageHostService::class.java).getPageKey(fragment)
}

fun findPageByName(pageData: AnalyticsPageData): PageEnum? {
    return PageEnum.entries.firstOrNull { it.name == pageData.name }
}
