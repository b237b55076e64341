/*
 * Holds a badge whose type and value are required strings, with raw type and usecase text mapped
 * lazily and case-insensitively onto enums, falling back to UNKNOWN.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import catalog.BadgeType
import catalog.BadgeUsecase

@JsonClass(generateAdapter = true)
data class BadgeContent(
    val id: String? = null,

    @Json(name = "type")
    val _type: String,

    val value: String,

    @Json(name = "usecase")
    val _usecase: String? = null,

    val canonicalUrl: String? = null
) {
    val parsedType: BadgeType by lazy {
        BadgeType.values().firstOrNull {
            it.name.equals(_type, true)
        } ?: BadgeType.UNKNOWN
    }

    /**
     * A null or absent usecase matches no enum name, so it resolves to UNKNOWN.
     */
    val parsedUsecase: BadgeUsecase by lazy {
        BadgeUsecase.values().firstOrNull {
            it.name.equals(_usecase, true)
        } ?: BadgeUsecase.UNKNOWN
    }
}
