package com.miroro.glass.tempo.shared.component.categorylist.network

import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Configs of a category list: its title, the link to all categories, colours, display mode and
 * the categories.
 */
@JsonClass(generateAdapter = true)
data class CategoryListConfig(
    val title: String? = null,
    @Json(name = "seeAllCategoriesLink") val cta: CallToAction? = null,
    val categoryNameFontColor: String? = null,
    val categoryImagePlaceholderColor: String? = null,
    val categoryListDisplayMode: String? = null,
    val categories: List<Category>? = null,
) : BaseModel() {

    /**
     * How the categories are laid out; the list adapter picks each item's layout by its ordinal:
     * image and text for Grid and Carousel, an image and text row for List, text for Text.
     */
    enum class DisplayMode {
        Grid,
        Carousel,
        List,
        Text,
    }
}
