/*
 * Returns true when the RalteLin settings are enabled, sampled or overridden, checked in that
 * order and stopping at the first true.
 */
package calvitra.state

import app.aldavio.RalteLinSettingsKt.getRalteLinSettings

internal class AuthStateCheck {
    suspend operator fun invoke(
        useSharedPrefs: Boolean,
        useDatastore: Boolean,
        copyDataStoreToPreferences: Boolean,
    ): Boolean {
        return getRalteLinSettings().isEnabled() || getRalteLinSettings().isSampled() || getRalteLinSettings().isOverridden()
    }
}
