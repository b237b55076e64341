/*
 * Holds the settings of a testimonial card component as read from JSON, with every field optional
 * and null by default. nonNullItems derives the item list lazily and drops any null entries.
 */
package com.miroro.glass.tempo.shared.component.walmartplustestimonial1.network

import app.tempo.module.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON adapter maps the renamed keys onto these fields and may set athModule after
 * construction.
 */
@JsonClass(generateAdapter = true)
data class WalmartPlusTestimonial1Config(

    val cardBackgroundColor: String? = null,

    @Json(name = "testimonialItems") val _items: List<WalmartPlusTestimonial1Item>? = null,

    @Json(name = "testimonialHeading") val heading: WalmartPlusTestimonial1Text? = null,

    val showPagination: String? = null,

    @Json(name = "testimonialSpacing") val spacing: String? = null,

    val cardDecoration: String? = null

): BaseModel(0) {

    /**
     * The testimonial items without null entries; empty when no items were sent.
     */
    val nonNullItems: List<WalmartPlusTestimonial1Item> by lazy { _items?.filterNotNull() ?: emptyList() }
}
