/*
 * Holds review statistics, review lists, aspects, media, filter and translation fields for one
 * lookup. The object is built from JSON by a Moshi-generated adapter and carried between Android
 * components as a Parcelable. writeToParcel flattens the constructor properties into a Parcel in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must change together. Nullable nested objects are framed by a 1/0 presence int, and lists by a
 * leading size int. The athModule property sits outside the constructor, so it is not parcelled,
 * compared, hashed or printed.
 */
package com.miroro.glass.ugc.api

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import app.tempo.module.BaseModel

/**
 * Moshi generates a JsonAdapter for this class at build time. For keys missing from the JSON, the
 * generated adapter falls back to the constructor defaults below.
 */
@JsonClass(
    generateAdapter = true
)
/**
 * The constructor parameter order is also the positional order of the Reviews(...) call in
 * createFromParcel. Adding or moving a parameter means updating that call, writeToParcel and the
 * reading sequence together. equals, hashCode and toString are written out by hand and replace the
 * data-class versions, so a new property must be added to each of them as well.
 */
data class Reviews (
   val percentageOneCount: Int = 0,
   val percentageTwoCount: Int = 0,
   val percentageThreeCount: Int = 0,
   val percentageFourCount: Int = 0,
   val percentageFiveCount: Int = 0,
   val ratingValueOneCount: Int = 0,
   val ratingValueTwoCount: Int = 0,
   val ratingValueThreeCount: Int = 0,
   val ratingValueFourCount: Int = 0,
   val ratingValueFiveCount: Int = 0,
   val reviewAndRatingCountAsStringModel: ReviewAndRatingCountAsStringModel? = null,
   val recommendedPercentage: Int = 0,
   val reviewsWithTextRatingOneCount: Int = 0,
   val reviewsWithTextRatingTwoCount: Int = 0,
   val reviewsWithTextRatingThreeCount: Int = 0,
   val reviewsWithTextRatingFourCount: Int = 0,
   val reviewsWithTextRatingFiveCount: Int = 0,
   val reviewsWithTextCount: Int = 0,
   val averageOverallRating: Double = 0.0,
   val roundedAverageOverallRating: Double = 0.0,
   val totalReviewCount: Int = 0,
   val customerReviews: List<Review>? = null,
   val topPositiveReview: Review? = null,
   val topNegativeReview: Review? = null,
   val aspects: Array<Aspect> = emptyArray(),
   val aspectsVisibleIndex: Int = 0,
   val aspectId: Int = -1,
   val lookupId: String = "",
   val positiveCount: Int = 0,
   val negativeCount: Int = 0,
   val reviewFeatures: List<ReviewFeature> = emptyList(),
   val totalMediaCount: Int = 0,
   val topUserMedia: List<UserMedia> = emptyList(),
   val aspectSummary: AspectSummary? = null,
   val reviewSummary: ReviewSummary? = null,
   val filteredReviewsCount: Int = 0,
   val selectedFilters: UGCFilterCriteria? = null,
   val activeSort: String? = null,
   val conditionGroupCodeLocal: Int = 0,
   val originalLocale: String = "",
   val originalLanguage: String = "",
   val translatedLocale: String = "",
   val translatedLanguage: String = "",
   val showTranslationCTA: Boolean = false,
   val reviewReferenceId: String = "",
   val conditions: List<Conditions> = emptyList(),
): BaseModel(0), Parcelable {

   // The module the reviews were fetched for; set after construction when the JSON names one.
   var athModule: String? = null

   // Returns 0, reporting no special contents such as file descriptors.
   override fun describeContents(): Int {
      return 0
   }

   // Compares every constructor property in declaration order and returns false at the first
   // difference. athModule is not compared, so two instances that differ only there are equal.
   override fun equals(other: Any?): Boolean {
      if (this === other) return true

      // Data classes cannot be subclassed, so this type check is exact.
      if (other !is Reviews) return false

      if (percentageOneCount != other.percentageOneCount) return false
      if (percentageTwoCount != other.percentageTwoCount) return false
      if (percentageThreeCount != other.percentageThreeCount) return false
      if (percentageFourCount != other.percentageFourCount) return false
      if (percentageFiveCount != other.percentageFiveCount) return false
      if (ratingValueOneCount != other.ratingValueOneCount) return false
      if (ratingValueTwoCount != other.ratingValueTwoCount) return false
      if (ratingValueThreeCount != other.ratingValueThreeCount) return false
      if (ratingValueFourCount != other.ratingValueFourCount) return false
      if (ratingValueFiveCount != other.ratingValueFiveCount) return false
      if (reviewAndRatingCountAsStringModel != other.reviewAndRatingCountAsStringModel) return false
      if (recommendedPercentage != other.recommendedPercentage) return false
      if (reviewsWithTextRatingOneCount != other.reviewsWithTextRatingOneCount) return false
      if (reviewsWithTextRatingTwoCount != other.reviewsWithTextRatingTwoCount) return false
      if (reviewsWithTextRatingThreeCount != other.reviewsWithTextRatingThreeCount) return false
      if (reviewsWithTextRatingFourCount != other.reviewsWithTextRatingFourCount) return false
      if (reviewsWithTextRatingFiveCount != other.reviewsWithTextRatingFiveCount) return false
      if (reviewsWithTextCount != other.reviewsWithTextCount) return false
      if (averageOverallRating != other.averageOverallRating) return false
      if (roundedAverageOverallRating != other.roundedAverageOverallRating) return false
      if (totalReviewCount != other.totalReviewCount) return false
      if (customerReviews != other.customerReviews) return false
      if (topPositiveReview != other.topPositiveReview) return false
      if (topNegativeReview != other.topNegativeReview) return false
      // != on arrays compares references, so aspects is compared element by element through
      // Aspect.equals instead. Without this, an instance and its parcelled copy would never be
      // equal, because reading back builds a new array.
      if (!aspects.contentEquals(other.aspects)) return false
      if (aspectsVisibleIndex != other.aspectsVisibleIndex) return false
      if (aspectId != other.aspectId) return false
      if (lookupId != other.lookupId) return false
      if (positiveCount != other.positiveCount) return false
      if (negativeCount != other.negativeCount) return false
      if (reviewFeatures != other.reviewFeatures) return false
      if (totalMediaCount != other.totalMediaCount) return false
      if (topUserMedia != other.topUserMedia) return false
      if (aspectSummary != other.aspectSummary) return false
      if (reviewSummary != other.reviewSummary) return false
      if (filteredReviewsCount != other.filteredReviewsCount) return false
      if (selectedFilters != other.selectedFilters) return false
      if (activeSort != other.activeSort) return false
      if (conditionGroupCodeLocal != other.conditionGroupCodeLocal) return false
      if (originalLocale != other.originalLocale) return false
      if (originalLanguage != other.originalLanguage) return false
      if (translatedLocale != other.translatedLocale) return false
      if (translatedLanguage != other.translatedLanguage) return false
      if (showTranslationCTA != other.showTranslationCTA) return false
      if (reviewReferenceId != other.reviewReferenceId) return false
      if (conditions != other.conditions) return false

      return true
   }

   // Folds the same properties as equals, in the same order, with the usual multiply-by-31 step,
   // and Int overflow simply wraps. For example, with percentageOneCount = 1 and
   // percentageTwoCount = 2, result starts at 1 and becomes 31 * 1 + 2 = 33 on the next line.
   override fun hashCode(): Int {
      var result = percentageOneCount
      result = 31 * result + percentageTwoCount
      result = 31 * result + percentageThreeCount
      result = 31 * result + percentageFourCount
      result = 31 * result + percentageFiveCount
      result = 31 * result + ratingValueOneCount
      result = 31 * result + ratingValueTwoCount
      result = 31 * result + ratingValueThreeCount
      result = 31 * result + ratingValueFourCount
      result = 31 * result + ratingValueFiveCount
      // A null nested model contributes 0 to the hash.
      result = 31 * result + (reviewAndRatingCountAsStringModel?.hashCode() ?: 0)
      result = 31 * result + recommendedPercentage
      result = 31 * result + reviewsWithTextRatingOneCount
      result = 31 * result + reviewsWithTextRatingTwoCount
      result = 31 * result + reviewsWithTextRatingThreeCount
      result = 31 * result + reviewsWithTextRatingFourCount
      result = 31 * result + reviewsWithTextRatingFiveCount
      result = 31 * result + reviewsWithTextCount
      result = 31 * result + averageOverallRating.hashCode()
      result = 31 * result + roundedAverageOverallRating.hashCode()
      result = 31 * result + totalReviewCount
      result = 31 * result + (customerReviews?.hashCode() ?: 0)
      result = 31 * result + (topPositiveReview?.hashCode() ?: 0)
      result = 31 * result + (topNegativeReview?.hashCode() ?: 0)
      // contentHashCode pairs with contentEquals in equals, so equal aspect arrays hash alike even
      // when they are different array objects.
      result = 31 * result + aspects.contentHashCode()
      result = 31 * result + aspectsVisibleIndex
      result = 31 * result + aspectId
      result = 31 * result + lookupId.hashCode()
      result = 31 * result + positiveCount
      result = 31 * result + negativeCount
      result = 31 * result + reviewFeatures.hashCode()
      result = 31 * result + totalMediaCount
      result = 31 * result + topUserMedia.hashCode()
      result = 31 * result + (aspectSummary?.hashCode() ?: 0)
      result = 31 * result + (reviewSummary?.hashCode() ?: 0)
      result = 31 * result + filteredReviewsCount
      result = 31 * result + (selectedFilters?.hashCode() ?: 0)
      result = 31 * result + (activeSort?.hashCode() ?: 0)
      result = 31 * result + conditionGroupCodeLocal
      result = 31 * result + originalLocale.hashCode()
      result = 31 * result + originalLanguage.hashCode()
      result = 31 * result + translatedLocale.hashCode()
      result = 31 * result + translatedLanguage.hashCode()
      result = 31 * result + showTranslationCTA.hashCode()
      result = 31 * result + reviewReferenceId.hashCode()
      result = 31 * result + conditions.hashCode()
      return result
   }

   // Strings are wrapped in single quotes. aspects is expanded with contentToString, since an
   // array's own toString prints only its type and identity hash. athModule is left out.
   override fun toString(): String {
      return "Reviews(percentageOneCount=$percentageOneCount, percentageTwoCount=$percentageTwoCount, " +
         "percentageThreeCount=$percentageThreeCount, percentageFourCount=$percentageFourCount, " +
         "percentageFiveCount=$percentageFiveCount, ratingValueOneCount=$ratingValueOneCount, " +
         "ratingValueTwoCount=$ratingValueTwoCount, ratingValueThreeCount=$ratingValueThreeCount, " +
         "ratingValueFourCount=$ratingValueFourCount, ratingValueFiveCount=$ratingValueFiveCount, " +
         "reviewAndRatingCountAsStringModel=$reviewAndRatingCountAsStringModel, " +
         "recommendedPercentage=$recommendedPercentage, reviewsWithTextRatingOneCount=$reviewsWithTextRatingOneCount, " +
         "reviewsWithTextRatingTwoCount=$reviewsWithTextRatingTwoCount, " +
         "reviewsWithTextRatingThreeCount=$reviewsWithTextRatingThreeCount, " +
         "reviewsWithTextRatingFourCount=$reviewsWithTextRatingFourCount, " +
         "reviewsWithTextRatingFiveCount=$reviewsWithTextRatingFiveCount, reviewsWithTextCount=$reviewsWithTextCount, " +
         "averageOverallRating=$averageOverallRating, roundedAverageOverallRating=$roundedAverageOverallRating, " +
         "totalReviewCount=$totalReviewCount, customerReviews=$customerReviews, " +
         "topPositiveReview=$topPositiveReview, topNegativeReview=$topNegativeReview, " +
         "aspects=${aspects.contentToString()}, aspectsVisibleIndex=$aspectsVisibleIndex, aspectId=$aspectId, " +
         "lookupId='$lookupId', positiveCount=$positiveCount, negativeCount=$negativeCount, " +
         "reviewFeatures=$reviewFeatures, totalMediaCount=$totalMediaCount, topUserMedia=$topUserMedia, " +
         "aspectSummary=$aspectSummary, reviewSummary=$reviewSummary, filteredReviewsCount=$filteredReviewsCount, " +
         "selectedFilters=$selectedFilters, activeSort=$activeSort, conditionGroupCodeLocal=$conditionGroupCodeLocal, " +
         "originalLocale='$originalLocale', originalLanguage='$originalLanguage', " +
         "translatedLocale='$translatedLocale', translatedLanguage='$translatedLanguage', " +
         "showTranslationCTA=$showTranslationCTA, reviewReferenceId='$reviewReferenceId', conditions=$conditions)"
   }

   // Every value must be written in the exact order createFromParcel reads it; one missing or
   // extra write shifts every later read onto the wrong field. Nullable objects get a 1 or 0
   // presence int before their content, lists and the aspects array get their size first, and
   // Booleans become 1 or 0. athModule is not written, so it comes back null after a round trip.
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(percentageOneCount)
      parcel.writeInt(percentageTwoCount)
      parcel.writeInt(percentageThreeCount)
      parcel.writeInt(percentageFourCount)
      parcel.writeInt(percentageFiveCount)
      parcel.writeInt(ratingValueOneCount)
      parcel.writeInt(ratingValueTwoCount)
      parcel.writeInt(ratingValueThreeCount)
      parcel.writeInt(ratingValueFourCount)
      parcel.writeInt(ratingValueFiveCount)
      // Inside run, the nested model is the innermost receiver, so writeToParcel here calls its
      // own method, not Reviews' method recursively. run returns Unit after the write, which is
      // non-null, so the elvis branch writes 0 only when the model is null.
      reviewAndRatingCountAsStringModel?.run {
         parcel.writeInt(1)
         writeToParcel(parcel, flags)
      } ?: parcel.writeInt(0)
      parcel.writeInt(recommendedPercentage)
      parcel.writeInt(reviewsWithTextRatingOneCount)
      parcel.writeInt(reviewsWithTextRatingTwoCount)
      parcel.writeInt(reviewsWithTextRatingThreeCount)
      parcel.writeInt(reviewsWithTextRatingFourCount)
      parcel.writeInt(reviewsWithTextRatingFiveCount)
      parcel.writeInt(reviewsWithTextCount)
      parcel.writeDouble(averageOverallRating)
      parcel.writeDouble(roundedAverageOverallRating)
      parcel.writeInt(totalReviewCount)

      // Written as a presence flag, then the size, then each Review, so a null list and an empty
      // list stay distinct after reading back.
      customerReviews?.run {
         parcel.writeInt(1)
         parcel.writeInt(size)
         for (review in this) {
            review.writeToParcel(parcel, flags)
         }
      }?: parcel.writeInt(0)
      // Uses the same 1/0 framing as above for each of the two single reviews.
      topPositiveReview?.run {
         parcel.writeInt(1)
         writeToParcel(parcel, flags)
      }?: parcel.writeInt(0)
      topNegativeReview?.run {
         parcel.writeInt(1)
         writeToParcel(parcel, flags)
      }?: parcel.writeInt(0)


         // aspects cannot be null, so only its size is written, followed by each Aspect; an empty
         // array writes just 0.
         aspects.run {
            parcel.writeInt(size)
            for (aspect in this) {
               aspect.writeToParcel(parcel, flags)
            }
         }
      parcel.writeInt(aspectsVisibleIndex)
      parcel.writeInt(aspectId)
      // lookupId is non-null, which the !! on the matching readString in createFromParcel relies
      // on.
      parcel.writeString(lookupId)
      parcel.writeInt(positiveCount)
      parcel.writeInt(negativeCount)
      // apply returns the list itself, so these non-null lists need no elvis fallback.
      reviewFeatures.apply {
         parcel.writeInt(size)
         for (feature in this) {
            feature.writeToParcel(parcel, flags)
         }
      }
      parcel.writeInt(totalMediaCount)

      topUserMedia.apply {
         parcel.writeInt(size)
         for (user in this) {
            user.writeToParcel(parcel, flags)
         }
      }

      aspectSummary?.run {                  // aspectSummary
         parcel.writeInt(1)
         writeToParcel(parcel, flags)
      }?: parcel.writeInt(0)

      reviewSummary?.run {                  // reviewSummary
         parcel.writeInt(1)
         writeToParcel(parcel, flags)
      }?: parcel.writeInt(0)

      parcel.writeInt(filteredReviewsCount)

      selectedFilters?.run {                  // selectedFilters
         parcel.writeInt(1)
         writeToParcel(parcel, flags)
      }?: parcel.writeInt(0)

      // activeSort is nullable but needs no presence flag, because Parcel.writeString accepts null
      // and readString returns it as null.
      parcel.writeString(activeSort)
      parcel.writeInt(conditionGroupCodeLocal)
      parcel.writeString(originalLocale)
      parcel.writeString(originalLanguage)
      parcel.writeString(translatedLocale)
      parcel.writeString(translatedLanguage)
      // Stored as an int; the reader treats any non-zero value as true.
      parcel.writeInt(if (showTranslationCTA) 1 else 0)
      parcel.writeString(reviewReferenceId)

      // conditions is the last field written and is also read last in createFromParcel.
      conditions.apply {                             // conditions
         parcel.writeInt(size)
         for (con in this) {
            con.writeToParcel(parcel, flags)
         }
      }
   }

   companion object {

      @JvmField
      val CREATOR = object : Parcelable.Creator<Reviews> {

         // Reads each field into a local in the order writeToParcel wrote it, then builds the
         // object in one constructor call. A parcel with any other layout will be misread or will
         // throw.
         override fun createFromParcel(source: Parcel): Reviews {

            val percentageOneCount = source.readInt()
            val percentageTwoCount = source.readInt()
            val percentageThreeCount = source.readInt()
            val percentageFourCount = source.readInt()
            val percentageFiveCount = source.readInt()
            val ratingValueOneCount = source.readInt()
            val ratingValueTwoCount = source.readInt()
            val ratingValueThreeCount = source.readInt()
            val ratingValueFourCount = source.readInt()
            val ratingValueFiveCount = source.readInt()

            // A 0 flag means null. Otherwise parcelableCreator from kotlinx.parcelize supplies the
            // creator of ReviewAndRatingCountAsStringModel, which reads its content from the
            // current position.
            val reviewAndRatingCountAsStringModel: ReviewAndRatingCountAsStringModel? = if(source.readInt() == 0) null else parcelableCreator<ReviewAndRatingCountAsStringModel>().createFromParcel(
               source
            )

            val recommendedPercentage = source.readInt()
            val reviewsWithTextRatingOneCount = source.readInt()
            val reviewsWithTextRatingTwoCount = source.readInt()
            val reviewsWithTextRatingThreeCount = source.readInt()
            val reviewsWithTextRatingFourCount = source.readInt()
            val reviewsWithTextRatingFiveCount = source.readInt()
            val reviewsWithTextCount = source.readInt()
            val averageOverallRating = source.readDouble()
            val roundedAverageOverallRating = source.readDouble()
            val totalReviewCount = source.readInt()

            // Reads the presence flag first, then the size, which serves as both the ArrayList
            // capacity and the loop bound. A negative size makes the ArrayList constructor throw
            // IllegalArgumentException.
            val customerReviews: MutableList<Review>? = if(source.readInt() == 0) null else {
               val customerReviewsSize = source.readInt()
               ArrayList<Review>(customerReviewsSize).apply {
                  for (idx in 0 until customerReviewsSize) {
                     add(Review.CREATOR.createFromParcel(source))
                  }
               }
            }

            val topPositiveReview: Review? = if(source.readInt() == 0)
                  null
               else
                  Review.CREATOR.createFromParcel(source)

            val topNegativeReview: Review? = if(source.readInt() == 0)
               null
            else
               Review.CREATOR.createFromParcel(source)

            // Collected into a list because the count is read inside apply, then turned into the
            // Array the constructor takes via toTypedArray below.
            val aspects: List<Aspect> = ArrayList<Aspect>().apply {
               val listSize = source.readInt()
               for (idx in 0 until listSize) {
                  add(Aspect.CREATOR.createFromParcel(source))
               }
            }

            val aspectsVisibleIndex = source.readInt()
            val aspectId = source.readInt()
            // !! throws NullPointerException if the parcel holds null here; writeToParcel writes a
            // non-null lookupId at this position.
            val lookupId = source.readString()!!
            val positiveCount = source.readInt()
            val negativeCount = source.readInt()

            // The size is read before the list is built, consuming the int that writeToParcel
            // wrote ahead of the features.
            val reviewFeaturesSize = source.readInt()
            val reviewFeatures: MutableList<ReviewFeature> = ArrayList<ReviewFeature>(reviewFeaturesSize).apply {
               for (idx in 0 until reviewFeaturesSize) {
                  add(ReviewFeature.CREATOR.createFromParcel(source))
               }
            }

            val totalMediaCount = source.readInt()

            val topUserMediaSize = source.readInt()
            val topUserMedia: MutableList<UserMedia> = ArrayList<UserMedia>(topUserMediaSize).apply {
               for (idx in 0 until topUserMediaSize) {
                  add(UserMedia.CREATOR.createFromParcel(source))
               }
            }

            val aspectSummary: AspectSummary? = if(source.readInt() == 0) null else AspectSummary.CREATOR.createFromParcel(source)
            val reviewSummary: ReviewSummary? = if(source.readInt() == 0) null else ReviewSummary.CREATOR.createFromParcel(source)
            val filteredReviewsCount = source.readInt()
            val selectedFilters: UGCFilterCriteria? = if(source.readInt() == 0) null else UGCFilterCriteria.CREATOR.createFromParcel(source)
            // There is no !! here, so a null activeSort written by writeString passes through as
            // null.
            val activeSort = source.readString()

            val conditionGroupCodeLocal: Int = source.readInt()
            val originalLocale = source.readString()!!
            val originalLanguage = source.readString()!!
            val translatedLocale = source.readString()!!
            val translatedLanguage = source.readString()!!
            // Any non-zero int becomes true, while writeToParcel writes only 1 or 0.
            val showTranslationCTAInt: Int = source.readInt()
            val showTranslationCTA: Boolean = showTranslationCTAInt != 0
            val reviewReferenceId = source.readString()!!

            val conditionsSize = source.readInt()
            val conditions: MutableList<Conditions> = ArrayList<Conditions>(conditionsSize).apply {
               for (idx in 0 until conditionsSize) {
                  add(Conditions.CREATOR.createFromParcel(source))
               }
            }

            // Arguments are positional, and many neighbours share type Int or String, so two
            // swapped arguments still compile and silently land in the wrong properties. The order
            // must follow the constructor exactly. athModule keeps its null default.
            return Reviews(percentageOneCount, percentageTwoCount, percentageThreeCount, percentageFourCount,
               percentageFiveCount, ratingValueOneCount, ratingValueTwoCount, ratingValueThreeCount,
               ratingValueFourCount, ratingValueFiveCount, reviewAndRatingCountAsStringModel,
               recommendedPercentage, reviewsWithTextRatingOneCount, reviewsWithTextRatingTwoCount,
               reviewsWithTextRatingThreeCount, reviewsWithTextRatingFourCount, reviewsWithTextRatingFiveCount,
               reviewsWithTextCount, averageOverallRating, roundedAverageOverallRating, totalReviewCount,
               customerReviews, topPositiveReview, topNegativeReview, aspects.toTypedArray(), aspectsVisibleIndex,
               aspectId, lookupId, positiveCount, negativeCount, reviewFeatures, totalMediaCount,
               topUserMedia, aspectSummary, reviewSummary, filteredReviewsCount, selectedFilters,
               activeSort, conditionGroupCodeLocal, originalLocale, originalLanguage, translatedLocale,
               translatedLanguage, showTranslationCTA, reviewReferenceId, conditions)
         }

         // Returns an array of the requested size filled with nulls, used when Parcel builds typed
         // arrays of Reviews.
         override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
         }
      }
   }


}
