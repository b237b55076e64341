/*
 * When run on a page event, makes a configurer for the same info sheet that event's listener.
 */
package glass.platform.permissions.views

import analytics.pageview.PageEvent

internal class PermissionsInfoSheetSetup(private val sheet: PermissionsInfoBottomSheetImpl2) : (PageEvent) -> Unit {
    override fun invoke(event: PageEvent) {
        event.setListener(PermissionsInfoSheetConfigurer(sheet))
    }
}
