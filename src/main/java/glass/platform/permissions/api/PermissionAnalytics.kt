/*
 * Holds extra analytics attributes as a Parcelable map, empty by default.
 */
package glass.platform.permissions.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class PermissionAnalytics(
    val extraAnalyticsAttributes: @RawValue Map<String, Any> = emptyMap()
) : Parcelable
