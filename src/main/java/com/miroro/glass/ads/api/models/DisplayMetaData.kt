/*
 * Holds identifiers and page context for a display ad. Every property has a default, so an
 * instance can be built from any subset of values.
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonClass

/**
 * Only cacheBuster and isInternal are non-null, and they default to 0 and false.
 */
@JsonClass(generateAdapter = true)
data class DisplayMetaData(
    val advertiserId: String? = null,
    val campaignId: String? = null,
    val lineItemId: String? = null,
    val creativeId: String? = null,
    val templateId: String? = null,
    val categoryId: String? = null,
    val taxonomyId: String? = null,
    val categoryName: String? = null,
    val deviceType: String? = null,
    val pageType: String? = null,
    val pageId: String? = null,
    val keyword: String? = null,
    val adLocation: String? = null,
    val cacheBuster: Long = 0,
    val isInternal: Boolean = false,
    val clientIp: String? = null,
    val impressionId: String? = null
)
