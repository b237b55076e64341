/*
 * Holds one user review of an item as an immutable value. It is filled from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable. Moshi uses the
 * declared defaults for absent keys, and the two underscore fields take their values from the keys
 * named in their @Json annotations. writeToParcel flattens every field into a Parcel in a fixed
 * sequence, and ReviewParcelCreator rebuilds a Review by reading that same sequence back, so the
 * two must always change together.
 */
package com.miroro.glass.ugc.api

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter calls the primary constructor, so a key missing from the JSON takes the
 * default shown for its parameter. An explicit JSON null for a non-null parameter such as
 * displayPrice or pageNum makes the adapter throw instead of applying the default.
 */
@JsonClass(generateAdapter = true)
data class Review (
    val rating: Double? = null,
    val userNickname: String? = null,

    val reviewSubmissionTime: String? = null,
    val positiveFeedback: Int? = null,
    val negativeFeedback: Int? = null,
    val reviewTitle: String? = null,

    val reviewText: String? = null,

    // Replies to the review.
    val clientResponses: List<ClientResponses> = emptyList(),
    val badges: List<ReviewBadge>? = emptyList(),

    // Name of the source whose views are part of this syndication
    val syndicationSourceName: String? = "",

    // Media belonging to review
    val media: List<UserMedia> = emptyList(),

    // The start of the aspect in the reviewed text.
    val reviewAspectStart: Int? = null,

    // The end of the aspect in the reviewed text.
    val reviewAspectEnd: Int? = null,

    // The start of the sentiment in the reviewed text.
    val reviewSentimentStart: Int? = null,

    // The end of the sentiment in the reviewed text.
    val reviewSentimentEnd: Int? = null,

    // A unique identifier for the review.
    val reviewId: String? = null,

    // If the client has thumbed down the review.
    val isNegativeFeedbackSelected: Boolean = false,

    // If the client has thumbed up the review.
    val isPositiveFeedbackSelected: Boolean = false,

    // List of aspects of the review
    val features: List<Feature> = emptyList(),

    // The name of the seller.
    val sellerName: String? = null,

    // The id of the seller
    val sellerId: String? = null,

    // The Item ID of item
    val itemID: String? = null,

    // Price of the item
    val displayPrice: String = "",

    val isForReviewCommunity: Boolean = false,

    @Json(name = "reviewApprovalStatus")
    val _reviewApprovalStatus: String? = null,

    @Json(name = "reviewType")
    val _reviewType: String? = null,

    val fulfilledBy: String? = null,

    val isSellerReview: Boolean = false,

    val itemName: String? = null,

    val itemImageUrl: String? = null,

    val pageNum: Int = 0,

    val conditionGroupCode: Int = 0,

    val condition: String = "",

    val originalLocale: String = "",
    val originalLanguage: String = "",
    val translatedLocale: String = "",
    val translatedLanguage: String = "",

    val showTranslationCTA: Boolean = false,

    val reviewReferenceId: String = "",
    val productID: String? = null,

    val translatedText: String? = null
) : Parcelable {
    // Looks up the matching status and type enums; the results are not kept.
    init
    {
        ReviewApprovalStatus.values().find { it.name.equals(_reviewApprovalStatus, ignoreCase = true) } ?: ReviewApprovalStatus.APPROVED
        ReviewType.values().find { it.name.equals(_reviewType, ignoreCase = true) } ?: ReviewType.PRODUCT_REVIEW
    }

    // Returns 0, declaring that no file descriptors are among the written contents.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in constructor order. Each nullable number gets a 1/0 presence flag ahead of
    // its value, each list is written as a count and then its elements, and each Boolean is
    // written as 1 or 0. ReviewParcelCreator consumes exactly this sequence, so adding, removing
    // or reordering a write without the matching read shifts every later field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // For a rating of 4.5 the parcel gets int 1 and then double 4.5. For null only int 0
            // goes in, and the reader then skips readDouble.
            if (rating != null)
            {
                writeInt(1)
                writeDouble(rating)
            }
            else
            {
                writeInt(0)
            }
            // writeString accepts null and the matching readString returns it, so nullable strings
            // need no presence flag.
            writeString(userNickname)
            writeString(reviewSubmissionTime)
            if (positiveFeedback != null)
            {
                writeInt(1)
                writeInt(positiveFeedback)
            }
            else
            {
                writeInt(0)
            }
            if (negativeFeedback != null)
            {
                writeInt(1)
                writeInt(negativeFeedback)
            }
            else
            {
                writeInt(0)
            }
            writeString(reviewTitle)
            writeString(reviewText)
            // The count comes first because the reader loops this many times over
            // ClientResponses.CREATOR. For two responses it writes 2, followed by each element's
            // own fields.
            writeInt(clientResponses.size)
            val clientResponsesIterator = clientResponses.iterator()
            while (clientResponsesIterator.hasNext())
            {
                // Each element writes itself into the same parcel with the same flags, so its data
                // sits inline between the count and the next field.
                clientResponsesIterator.next().writeToParcel(this, flags)
            }
            // badges is the only nullable list, so it carries a presence flag before its count.
            // Null writes just 0, while an empty list writes 1 and then 0, which the reader
            // rebuilds as an empty list rather than null.
            if (badges != null)
            {
                writeInt(1)
                writeInt(badges.size)
                val badgesIterator = badges.iterator()
                while (badgesIterator.hasNext())
                {
                    badgesIterator.next().writeToParcel(this, flags)
                }
            }
            else
            {
                writeInt(0)
            }
            // syndicationSourceName defaults to an empty string but may still be null, and
            // writeString keeps whichever it is.
            writeString(syndicationSourceName)
            writeInt(media.size)
            val mediaIterator = media.iterator()
            while (mediaIterator.hasNext())
            {
                mediaIterator.next().writeToParcel(this, flags)
            }
            // The four span bounds use the same flag-then-value layout as the feedback counts, so
            // a null bound takes one int and a present one takes two.
            if (reviewAspectStart != null)
            {
                writeInt(1)
                writeInt(reviewAspectStart)
            }
            else
            {
                writeInt(0)
            }
            if (reviewAspectEnd != null)
            {
                writeInt(1)
                writeInt(reviewAspectEnd)
            }
            else
            {
                writeInt(0)
            }
            if (reviewSentimentStart != null)
            {
                writeInt(1)
                writeInt(reviewSentimentStart)
            }
            else
            {
                writeInt(0)
            }
            if (reviewSentimentEnd != null)
            {
                writeInt(1)
                writeInt(reviewSentimentEnd)
            }
            else
            {
                writeInt(0)
            }
            writeString(reviewId)
            // Booleans travel as ints, and the reader treats any non-zero value as true.
            writeInt(if (isNegativeFeedbackSelected) 1 else 0)
            writeInt(if (isPositiveFeedbackSelected) 1 else 0)
            writeInt(features.size)
            val featuresIterator = features.iterator()
            while (featuresIterator.hasNext())
            {
                featuresIterator.next().writeToParcel(this, flags)
            }
            writeString(sellerName)
            writeString(sellerId)
            writeString(itemID)
            // displayPrice, condition, the four locale and language strings, and reviewReferenceId
            // are non-null. Their strings are therefore never null in parcels written here, which
            // keeps the reader's !! from failing.
            writeString(displayPrice)
            writeInt(if (isForReviewCommunity) 1 else 0)
            // The raw status and type strings are parcelled rather than any enum, so a value that
            // matches no enum survives the round trip unchanged.
            writeString(_reviewApprovalStatus)
            writeString(_reviewType)
            writeString(fulfilledBy)
            writeInt(if (isSellerReview) 1 else 0)
            writeString(itemName)
            writeString(itemImageUrl)
            // pageNum and conditionGroupCode are non-null Ints written bare, with no presence
            // flag.
            writeInt(pageNum)
            writeInt(conditionGroupCode)
            writeString(condition)
            writeString(originalLocale)
            writeString(originalLanguage)
            writeString(translatedLocale)
            writeString(translatedLanguage)
            writeInt(if (showTranslationCTA) 1 else 0)
            writeString(reviewReferenceId)
            writeString(productID)
            // This is the last field, so the reader's final readString must stay in step with it.
            writeString(translatedText)
        }
    }

    class ReviewParcelCreator : Parcelable.Creator<Review> {
        /**
         * The named arguments follow the write order, and Kotlin evaluates arguments in the order
         * they are written. Each read therefore consumes the next value in the parcel, and
         * reordering these arguments would misalign every later field.
         */
        override fun createFromParcel(parcel: Parcel): Review {
            return Review(
                rating = if (parcel.readInt() == 0) null else parcel.readDouble(),
                userNickname = parcel.readString(),
                reviewSubmissionTime = parcel.readString(),
                positiveFeedback = if (parcel.readInt() == 0) null else parcel.readInt(),
                negativeFeedback = if (parcel.readInt() == 0) null else parcel.readInt(),
                reviewTitle = parcel.readString(),
                reviewText = parcel.readString(),
                clientResponses = mutableListOf<ClientResponses>().apply {
                    // The range reads the count once when it is built and then reads that many
                    // elements. A count of 0 yields an empty list.
                    for (i in 0 until parcel.readInt())
                    {
                        add(ClientResponses.CREATOR.createFromParcel(parcel))
                    }
                },
                badges = if (parcel.readInt() == 0) null else mutableListOf<ReviewBadge>().apply {
                    // The first readInt is the presence flag. When it is 0 the count is not read
                    // at all, matching the writer, which writes only 0 for null badges.
                    for (i in 0 until parcel.readInt())
                    {
                        // The ReviewBadge creator comes from the parcelize helper instead of a
                        // CREATOR reference, but it still has to read exactly what ReviewBadge's
                        // writeToParcel wrote.
                        add(parcelableCreator<ReviewBadge>().createFromParcel(parcel))
                    }
                },
                syndicationSourceName = parcel.readString(),
                media = mutableListOf<UserMedia>().apply {
                    for (i in 0 until parcel.readInt())
                    {
                        // Each media element is read inline in the same order the writer's loop
                        // emitted it.
                        add(UserMedia.CREATOR.createFromParcel(parcel))
                    }
                },
                reviewAspectStart = if (parcel.readInt() == 0) null else parcel.readInt(),
                reviewAspectEnd = if (parcel.readInt() == 0) null else parcel.readInt(),
                reviewSentimentStart = if (parcel.readInt() == 0) null else parcel.readInt(),
                reviewSentimentEnd = if (parcel.readInt() == 0) null else parcel.readInt(),
                reviewId = parcel.readString(),
                isNegativeFeedbackSelected = parcel.readInt() != 0,
                isPositiveFeedbackSelected = parcel.readInt() != 0,
                features = mutableListOf<Feature>().apply {
                    for (i in 0 until parcel.readInt())
                    {
                        // Features are rebuilt after the two selection flags, as in the write
                        // sequence.
                        add(Feature.CREATOR.createFromParcel(parcel))
                    }
                },
                sellerName = parcel.readString(),
                sellerId = parcel.readString(),
                itemID = parcel.readString(),
                displayPrice = parcel.readString()!!,
                isForReviewCommunity = parcel.readInt() != 0,
                _reviewApprovalStatus = parcel.readString(),
                _reviewType = parcel.readString(),
                fulfilledBy = parcel.readString(),
                isSellerReview = parcel.readInt() != 0,
                itemName = parcel.readString(),
                itemImageUrl = parcel.readString(),
                pageNum = parcel.readInt(),
                conditionGroupCode = parcel.readInt(),
                condition = parcel.readString()!!,
                originalLocale = parcel.readString()!!,
                originalLanguage = parcel.readString()!!,
                translatedLocale = parcel.readString()!!,
                translatedLanguage = parcel.readString()!!,
                showTranslationCTA = parcel.readInt() != 0,
                reviewReferenceId = parcel.readString()!!,
                productID = parcel.readString(),
                translatedText = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for arrays of this type.
         */
        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Review> = ReviewParcelCreator()
    }
}
