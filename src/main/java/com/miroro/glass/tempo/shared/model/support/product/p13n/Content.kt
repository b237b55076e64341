package com.miroro.glass.tempo.shared.model.support.product.p13n

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import content.GenerateOtpCollector

/**
 * Every property is optional and defaults to null, so an empty JSON object decodes to a Content
 * with all fields null.
 */
@JsonClass(generateAdapter = true)
data class Content(
    val actionId: String? = null,
    val contDesc: String? = null,
    val fbStyleId: String? = null,
    val styleId: String? = null,

    @Json(name = "type")
    val _type: String? = null,
    val url: String? = null,

    val value: String? = null
) {
    /**
     * Return the backing [_type] attribute as a [GenerateOtpCollector], or [GenerateOtpCollector.TEXT]
     * if the [_type] does not match any instances of [GenerateOtpCollector]
     */
    val lazyType: GenerateOtpCollector by lazy {
        // Matching ignores case, so "text" and "TEXT" both map to TEXT; a null or unknown type
        // also falls back to TEXT. The result is computed once per instance and cached.
        GenerateOtpCollector.values().firstOrNull { it.name.equals(_type, true) } ?: GenerateOtpCollector.TEXT
    }
}
