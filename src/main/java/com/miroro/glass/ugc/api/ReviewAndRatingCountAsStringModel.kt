/*
 * Holds eight review and rating counts kept as strings: one for each star value from one to five,
 * plus the text-review, total and filtered counts. All are nullable, so absent JSON keys stay
 * null.
 */
package com.miroro.glass.ugc.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ReviewAndRatingCountAsStringModel(
    val ratingValueOneCountAsString: String?,
    val ratingValueTwoCountAsString: String?,
    val ratingValueThreeCountAsString: String?,
    val ratingValueFourCountAsString: String?,
    val ratingValueFiveCountAsString: String?,
    val reviewsWithTextCountAsString: String?,
    val totalReviewsCountAsString: String?,
    val filteredReviewsCountAsString: String?
) : Parcelable
