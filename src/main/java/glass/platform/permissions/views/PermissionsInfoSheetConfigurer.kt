/*
 * Fills a page event's parameter builder with the pairs the info sheet builds from its own
 * permission analytics value.
 */
package glass.platform.permissions.views

import analytics.pageview.EventParamsBuilder

internal class PermissionsInfoSheetConfigurer(private val sheet: PermissionsInfoBottomSheetImpl2) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(
            *sheet.analyticsPairs(
                sheet.permissionAnalytics
            )
        )
    }
}
