package com.miroro.glass.tempo.shared.component.alertbannerlist.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel

/**
 * Data class representing a list of alert banner configuration details.
 *
 * @property _alertBannerList The alert banner configuration details
 */
@JsonClass(generateAdapter = true)
data class AlertBannerConfigList(
    @Json(name = "AlertBannerList") val _alertBannerList: List<AlertBannerConfig?>? = null
) : BaseModel() {
    /**
     * Drops null entries and maps a missing list to empty, so callers iterate without null checks.
     * This is computed on first access.
     */
    val nonNullAlertBannerList by lazy {
        _alertBannerList
            ?.filterNotNull()
            ?: emptyList()
    }
}
