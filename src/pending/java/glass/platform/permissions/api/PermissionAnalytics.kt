package glass.platform.permissions.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionAnalytics(
    val extraAnalyticsAttributes: Map<String, Any> = emptyMap()
) : Parcelable
