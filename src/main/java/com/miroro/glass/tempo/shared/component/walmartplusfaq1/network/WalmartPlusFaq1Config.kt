/*
 * Holds the optional FAQ section settings read from JSON, with raw heading and list fields that
 * the lazy properties below clean before use.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.tempo.module.BaseModel

import com.miroro.glass.tempo.shared.model.support.walmartplus.WalmartPlusCta

@JsonClass(generateAdapter = true)
data class WalmartPlusFaq1Config(
    val backgroundColor: String? = null,
    @Json(name = "faqHeading")
    val _faqHeading: WalmartPlusFaq1Text? = null,
    @Json(name = "faqList")
    val _faqList: List<WalmartPlusFaq1Item?>? = null,
    @Json(name = "secondaryCTA")
    val secondaryCta: WalmartPlusCta? = null,
    val faqSpacing: String? = null,
    val faqSubheading: WalmartPlusFaq1Text? = null,
    val expandFirstItemByDefault: String? = null,
) : BaseModel() {
    /**
     * Computed once on first access, it drops null entries and yields an empty list when faqList
     * was absent; for example, [a, null] becomes [a].
     */
    val faqListLazy by lazy { _faqList?.filterNotNull().orEmpty() }

    // Heading is dropped when its text is missing or blank
    val faqHeadingLazy by lazy {
        if (_faqHeading?.text.isNullOrBlank()) null else _faqHeading
    }
}
