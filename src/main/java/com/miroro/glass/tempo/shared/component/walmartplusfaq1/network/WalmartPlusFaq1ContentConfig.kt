package com.miroro.glass.tempo.shared.component.walmartplusfaq1.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel

/**
 * Every field is optional and defaults to null, so a missing key and an explicit JSON null give
 * the same result here.
 */
@JsonClass(generateAdapter = true)
public data class WalmartPlusFaq1ContentConfig(
    val backgroundColor: String? = null,
    @Json(name = "faqHeading") val _faqHeading: WalmartPlusFaq1Text? = null,
    @Json(name = "faqList") val _faqList: List<WalmartPlusFaq1Item?>? = null,
    @Json(name = "secondaryCTA") val secondaryCta: WalmartPlusContentCta? = null,
    val faqSpacing: String? = null,
    val faqSubheading: WalmartPlusFaq1Text? = null,
    val expandFirstItemByDefault: String? = null
) : BaseModel() {

    // FAQ entries without null items; empty when the list is missing.
    internal val filteredFaqList: List<WalmartPlusFaq1Item> by lazy {
        _faqList?.filterNotNull() ?: emptyList()
    }

    // The heading, or null when its text is missing or blank.
    internal val nonBlankHeading: WalmartPlusFaq1Text? by lazy {
        // Keeps the heading only when its text is non-null and has a non-blank character; a null
        // heading or null text both yield null.
        _faqHeading.takeUnless { it?.text?.isBlank() != false }
    }
}
