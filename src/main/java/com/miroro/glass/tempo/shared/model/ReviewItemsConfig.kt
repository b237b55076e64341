package com.miroro.glass.tempo.shared.model

import app.base.BaseHolder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This config describes the items of a review module.
 *
 * Up to 2 review items can be displayed as cards in a carousel.
 */
@JsonClass(generateAdapter = true)
public data class ReviewItemsConfig(
        /**
         * Cards of the module, read from "cardsList".
         */
        @Json(name = "cardsList")
        val reviewMultiItemCards: List<ReviewMultiItemCard>? = null,

        /**
         * Configuration for the multi-reviews carousel items.
         */
        @Json(name = "multiReviews")
        val itemsConfig: ReviewItemsCarouselItemsConfig? = null,

        /**
         * Optional title for this module.
         */
        @Json(name = "moduleTitle")
        val title: Text? = null,

        val type: String? = null,
) : BaseHolder(0) {
    /**
     * Convenience property to get the items to display in the carousel. This will be empty if no
     * valid items are defined on this config
     */
    val carouselItems by lazy {
        // filterCarouselItems runs once and the result is kept; later changes to itemsConfig are
        // not seen.
        filterCarouselItems()
    }

    /**
     * Null unless at least 2 valid carousel items exist. Otherwise it is the first card that has a
     * non-blank title and either a CTA title or link text.
     */
    val featuredCard by lazy {
        // Reruns the filter instead of reading carouselItems, so this property does not depend on
        // that lazy value.
        val carouselItems = filterCarouselItems()

        if (carouselItems.size > 1) { // need at least 2 carousel items
            val cardsToShow = reviewMultiItemCards?.takeIf { it.isNotEmpty() }?.filterNotNull()?.filter { card ->
                card.cardTitle?.text != null && !card.cardTitle.text.isBlank()
                        && (!card.ctaButton?.text?.title.isNullOrBlank()
                            || !card.ctaButton?.text?.linkText.isNullOrBlank())
            }

            // get the first valid multi-reviews card from the list if one exists, otherwise null
            cardsToShow?.firstOrNull()
        } else {
            null
        }
    }

    /**
     * Keeps items with a non-blank itemId and description, in order, and caps them at 2. For
     * example, with 4 items where the second is blank, the result is the first and third.
     */
    private fun filterCarouselItems(): List<ReviewItem> =
        // Parse the incoming items to support up to 2 items in the carousel. Any additional
        // item will be ignored. Defaults to empty list
        itemsConfig?.reviewItems?.filterNotNull()?.filter { it.itemId.isNotBlank() &&
                !it.description.isNullOrBlank() }?.take(2)
                ?: emptyList()
}
