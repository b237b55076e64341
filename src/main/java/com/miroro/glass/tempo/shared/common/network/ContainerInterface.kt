/*
 * Base for decoded containers: it holds shared layout and personalization strings plus a
 * "__typename" label, which is mapped lazily to an AdClickAction.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.AdClickAction

@JsonClass(generateAdapter = true)
abstract class ContainerInterface  constructor(
    @Json(name = "__typename")val typeName : String? = "InvalidContainer",
    val containerId : String? = null,
    val personalizedAsset : String? = null,
    val disableContentPersonalization: String? = null,
    val horizontalAlignment : String? = null,
    val verticalAlignment : String? = null
){
    /**
     * Evaluated once on first access. Matching ignores case, and a null or unknown label gives
     * InvalidContainer.
     */
    val activeContainer : Lazy<AdClickAction> = lazy {
        val currentTypeName = typeName
       AdClickAction.values().find { type-> type.name.equals(currentTypeName,true) } ?: AdClickAction.InvalidContainer
    }
}
