/*
 * Holds store finder settings from JSON: an optional service type, card and bottom sheet override,
 * two of them read from prefixed keys. The class extends BaseModel(0).
 */
package com.miroro.glass.tempo.shared.component.servicesstorefinder.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class ServicesStoreFinderConfig(
    val serviceType: String? = null,
    @Json(name = "servicesStoreFinderCard") val card: ServicesStoreFinderCard? = null,
    @Json(name = "servicesStoreFinderBottomSheet") val bottomSheetOverride: StoreSelectorBottomSheetOverride? = null
) : BaseModel(0)
