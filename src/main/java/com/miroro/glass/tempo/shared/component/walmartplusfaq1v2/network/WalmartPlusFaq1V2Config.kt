/*
 * Configuration for a FAQ module as read by Moshi. The raw fields hold values as sent, and the
 * faqList and faqHeading properties derive cleaned views of them, each computed once on first
 * access and then reused. It extends ModuleConfig, passing 0.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1v2.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.component.walmartplusfaq1.network.WalmartPlusFaq1Item
import com.miroro.glass.tempo.shared.component.walmartplusfaq1.network.WalmartPlusFaq1Text
import app.tempo.module.BaseModel as ModuleConfig

@JsonClass(generateAdapter = true)
data class WalmartPlusFaq1V2Config(
    val backgroundColor: String? = null,
    @Json(name = "faqHeading")
    val _faqHeading: WalmartPlusFaq1Text? = null,
    @Json(name = "faqList")
    val _faqList: List<WalmartPlusFaq1Item?>? = null,
    @Json(name = "secondaryCTA")
    val secondaryCta: WalmartPlusFaq1Cta? = null,
    val faqSpacing: String? = null,
    val faqSubheading: WalmartPlusFaq1Text? = null,
    val expandFirstItemByDefault: String? = null
) : ModuleConfig(0) {

    // Null entries dropped; an absent list becomes empty.
    val faqList: List<WalmartPlusFaq1Item> by lazy {
        // For example [a, null, b] gives [a, b], and a null list gives an empty one.
        _faqList?.filterNotNull() ?: emptyList()
    }

    // The heading only when its text is present and not blank.
    val faqHeading: WalmartPlusFaq1Text? by lazy {
        // faqSubheading gets no such check.
        if (_faqHeading?.text.isNullOrBlank()) null else _faqHeading
    }
}
