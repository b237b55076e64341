/*
 * Adds the settings sheet's analytics pairs, built from its current permission analytics value, to
 * a page event's parameter builder.
 */
package glass.platform.permissions.views

import analytics.pageview.EventParamsBuilder

internal class PermissionsSettingsSheetConfigurer(private val sheet: PermissionsSettingsBottomSheetImpl2) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPairs(*sheet.buildAnalyticsPairs(sheet.getPermissionAnalytics()))
    }
}
