/*
 * Closes the host activity of a permissions settings sheet; requireActivity throws if the sheet is
 * detached.
 */
package app.scanner.ui

import glass.platform.permissions.api.PermissionsSettingsBottomSheet2
import kotlin.Function0

class FinishActivityLambda(private val sheet: PermissionsSettingsBottomSheet2) : Function0<Unit> {
    override fun invoke() {
        sheet.requireActivity().finish()
    }
}
