/*
 * Acts as a function of a consent request and the permissions still needing consent. It first
 * looks up the activity's fragment manager and, without one, returns a result straight to
 * PermissionsApiImpl. Otherwise it asks the platform ConsentApi for a sheet wired to a
 * ConsentSheetCallback built from the same handler and activity, then shows that sheet.
 */
package app.permissions

import androidx.fragment.app.FragmentActivity
import app.filter2.ConsentRequest
import app.module3.ApiRegistry
import glass.platform.consent.api.ConsentApi
import glass.platform.consent.api.ConsentNeededBottomSheet2
import glass.platform.consent.views.need.ConsentNeededBottomSheet2Impl
import logging.Logger3 as Logger
import app.permission.PermissionDenied
import app.permission.PermissionType
import viewutil.findFragmentManager

/**
 * Shows the consent sheet for the requested permissions, or reports them as denied
 * when no fragment manager can be found for the activity.
 */
internal class ConsentSheetInvoker constructor(
    private val handler: PermissionsApiImpl,
    private val activity: FragmentActivity,
    private val permissions: List<PermissionType>,
    private val textOverrides: ConsentNeededBottomSheet2.ConsentTextOverrides?,
    private val analyticsOverrides: ConsentNeededBottomSheet2.ConsentAnalyticsOverrides?,
) : (ConsentRequest, List<PermissionType>) -> Unit {
    override fun invoke(request: ConsentRequest, consents: List<PermissionType>) {
        val fragmentManager = activity.findFragmentManager()
        if (fragmentManager == null) {
            Logger.warn("PermissionsApiImpl", "Could not find fragment manager")
            // Only the consents passed to this call are reported, each with the flag set to true,
            // and no sheet is created on this path.
            val result = consents.map { PermissionDenied(it, true) }
            handler.deliverResults(result)
            return
        }

        // handles the result of the sheet
        val callback = ConsentSheetCallback(consents, permissions, handler, activity)

        // The callback receives both the consents awaiting an answer and the full requested
        // permission list, along with the optional text and analytics overrides.
        val sheet: ConsentNeededBottomSheet2Impl = ApiRegistry.getPlatformApi(ConsentApi::class.java)
            .createNeededSheet(request, callback, textOverrides, analyticsOverrides)

        // A fragment already added under the sheet's tag means the sheet is showing, so repeated
        // invocations do not stack duplicate sheets.
        if (fragmentManager.findFragmentByTag(sheet.TAG) == null) {
            sheet.show(fragmentManager, sheet.TAG)
        }
    }
}
