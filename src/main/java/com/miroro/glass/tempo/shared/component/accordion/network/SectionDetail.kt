/*
 * A JSON model holding plain and HTML detail text. The HTML text is parsed to spanned text lazily
 * on the first getDetailHtml call, and that result is reused afterwards.
 */
package com.miroro.glass.tempo.shared.component.accordion.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import html.HtmlItem

@JsonClass(generateAdapter = true)
data class SectionDetail(
    val detailText: String? = null,
    @Json(name = "detailTextHTML") override val detailTextHtml: String? = null,
) : HtmlItem {

    private val _detailHtml by lazy { detailTextHtml.parseToSpannedText() }

    override fun getDetailHtml() = _detailHtml
}
