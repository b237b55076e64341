/*
 * Sets a page event's listener to a configurer that adds analytics pairs from the same settings
 * sheet.
 */
package glass.platform.permissions.views

import analytics.pageview.PageEvent

internal class PermissionsSettingsSheetSetup(private val sheet: PermissionsSettingsBottomSheetImpl2) : (PageEvent) -> Unit {
    override fun invoke(event: PageEvent) {
        event.setListener(PermissionsSettingsSheetConfigurer(sheet))
    }
}
