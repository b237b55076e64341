/*
 * Converts between JSON objects and Reviews values with Moshi, reading and writing the same 47
 * JSON keys in a fixed order. fromJson matches each key to its index in options and decodes it
 * with one of the delegate adapters built from the Moshi instance at construction. It records
 * which constructor properties were seen by clearing bits in two 32-bit masks. When every
 * constructor property arrived it calls the Reviews constructor directly; otherwise it passes the
 * masks to a reflectively found defaults constructor, cached in the one mutable field, so missing
 * properties get their declared defaults. athModule is passed to neither constructor: fromJson
 * assigns it after construction, and toJson writes it last.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each delegate adapter below is requested once, when this adapter is built, and reused on every
 * call. Several of them serve more than one property, so the third argument of each request names
 * only one of the properties that adapter handles.
 */
class ReviewsJsonAdapter(moshi: Moshi) : JsonAdapter<Reviews>() {
    @Volatile
    private var cachedConstructor: Constructor<Reviews>? = null

    /**
     * The position of each name in this list is the index selectName returns in fromJson, so
     * branches 0 to 46 and the mask bits they clear depend on this exact order. Inserting or
     * reordering a name means renumbering those branches and bits. toJson writes keys in this same
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "percentageOneCount",
            "percentageTwoCount",
            "percentageThreeCount",
            "percentageFourCount",
            "percentageFiveCount",
            "ratingValueOneCount",
            "ratingValueTwoCount",
            "ratingValueThreeCount",
            "ratingValueFourCount",
            "ratingValueFiveCount",
            "reviewAndRatingCountAsStringModel",
            "recommendedPercentage",
            "reviewsWithTextRatingOneCount",
            "reviewsWithTextRatingTwoCount",
            "reviewsWithTextRatingThreeCount",
            "reviewsWithTextRatingFourCount",
            "reviewsWithTextRatingFiveCount",
            "reviewsWithTextCount",
            "averageOverallRating",
            "roundedAverageOverallRating",
            "totalReviewCount",
            "customerReviews",
            "topPositiveReview",
            "topNegativeReview",
            "aspects",
            "aspectsVisibleIndex",
            "aspectId",
            "lookupId",
            "positiveCount",
            "negativeCount",
            "reviewFeatures",
            "totalMediaCount",
            "topUserMedia",
            "aspectSummary",
            "reviewSummary",
            "filteredReviewsCount",
            "selectedFilters",
            "activeSort",
            "conditionGroupCodeLocal",
            "originalLocale",
            "originalLanguage",
            "translatedLocale",
            "translatedLanguage",
            "showTranslationCTA",
            "reviewReferenceId",
            "conditions",
            "athModule",
        )

    /**
     * Backed by the primitive int type and used for every Int property, not only the one named
     * here.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "percentageOneCount")

    /**
     * The decoded model may be null and is stored without a check, since the property is nullable
     * in Reviews.
     */
    private val reviewAndRatingCountAsStringModelAdapter: JsonAdapter<ReviewAndRatingCountAsStringModel> =
        moshi.adapter(ReviewAndRatingCountAsStringModel::class.java, emptySet(), "reviewAndRatingCountAsStringModel")

    /**
     * Shared by averageOverallRating and roundedAverageOverallRating.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "averageOverallRating")

    /**
     * Builds the parameterized type List<Review> at runtime, because Kotlin generics are erased
     * and a bare List class would not carry the element type the nested Review adapter needs.
     */
    private val customerReviewsAdapter =
        moshi.adapter<List<Review>>(
            Types.newParameterizedType(List::class.java, Review::class.java),
            emptySet(),
            "customerReviews"
        )

    /**
     * Serves both topPositiveReview and topNegativeReview.
     */
    private val reviewAdapter: JsonAdapter<Review> = moshi.adapter(Review::class.java, emptySet(), "topPositiveReview")

    /**
     * Array<Aspect> is described with GenericArrayTypeImpl so the array adapter knows its
     * component type is Aspect.
     */
    private val aspectsAdapter =
        moshi.adapter<Array<Aspect>>(Util.GenericArrayTypeImpl(Aspect::class.java), emptySet(), "aspects")

    /**
     * Used for lookupId, the four locale and language strings and reviewReferenceId, all of which
     * fromJson rejects when the JSON value is null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lookupId")

    private val reviewFeaturesAdapter =
        moshi.adapter<List<ReviewFeature>>(
            Types.newParameterizedType(List::class.java, ReviewFeature::class.java),
            emptySet(),
            "reviewFeatures"
        )

    private val userMediaListAdapter =
        moshi.adapter<List<UserMedia>>(
            Types.newParameterizedType(List::class.java, UserMedia::class.java),
            emptySet(),
            "topUserMedia"
        )

    private val aspectSummaryAdapter: JsonAdapter<AspectSummary> =
        moshi.adapter(AspectSummary::class.java, emptySet(), "aspectSummary")

    private val reviewSummaryAdapter: JsonAdapter<ReviewSummary> =
        moshi.adapter(ReviewSummary::class.java, emptySet(), "reviewSummary")

    private val selectedFiltersAdapter: JsonAdapter<UGCFilterCriteria> =
        moshi.adapter(UGCFilterCriteria::class.java, emptySet(), "selectedFilters")

    /**
     * Same String type as stringAdapter, but its results are stored without a null check; it
     * handles activeSort and athModule.
     */
    private val activeSortAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "activeSort")

    /**
     * Backed by primitive boolean; only showTranslationCTA uses it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "showTranslationCTA")

    private val conditionsAdapter =
        moshi.adapter<List<Conditions>>(
            Types.newParameterizedType(List::class.java, Conditions::class.java),
            emptySet(),
            "conditions"
        )

    /**
     * The capacity 29 is exactly the length of the fixed text appended, so the builder never has
     * to grow.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Reviews)") }

    // Writes this value, then the name of the property that follows it.
    @Suppress("NOTHING_TO_INLINE")
    private inline fun <T> JsonAdapter<T>.writeJsonValue(
        value: T?,
        writer: JsonWriter,
        name: String,
    ) {
        // Each call fills the value slot opened by the previous name and then opens the next one.
        // Together with the name written before the first call, this lets consecutive properties
        // be written with one call each.
        toJson(writer, value)
        // The name written here belongs to the following property, so the caller must write that
        // property's value next. Skipping or reordering a call leaves a name without a value or
        // attaches a value to the wrong key.
        writer.name(name)
    }

    /**
     * Reads one JSON object into a Reviews. Keys not in options are skipped together with their
     * values, and a repeated key overwrites the earlier value. A JSON null for any property whose
     * branch has the elvis throw raises the exception from Util.unexpectedNull, which names the
     * property and the reader's path, and no Reviews is produced.
     */
    override fun fromJson(reader: JsonReader): Reviews {
        // All 32 bits start set. Branch n for n from 0 to 31 clears bit n, so mask0 reaches 0 only
        // when all 32 of those keys were read.
        var mask0 = -1
        // Covers indices 32 to 45 as bits 0 to 13 (index 32 + n clears bit n). The upper 18 bits
        // have no property and stay set, which is why the direct-construction test compares
        // against -16384 and not 0.
        var mask1 = -1
        // athModule has no mask bit because it is not a constructor parameter. This flag tells an
        // absent key from one present with a JSON null, since both leave athModule null.
        var athModuleSet = false
        // These starting values are placeholders. When a property's mask bit stays set, its
        // placeholder goes to the defaults constructor, which uses the declared default instead.
        // The direct path is taken only when every constructor key was read, so a placeholder
        // never ends up in a Reviews.
        var percentageOneCount: Int? = 0
        var percentageTwoCount: Int? = 0
        var percentageThreeCount: Int? = 0
        var percentageFourCount: Int? = 0
        var percentageFiveCount: Int? = 0
        var ratingValueOneCount: Int? = 0
        var ratingValueTwoCount: Int? = 0
        var ratingValueThreeCount: Int? = 0
        var ratingValueFourCount: Int? = 0
        var ratingValueFiveCount: Int? = 0
        var reviewAndRatingCountAsStringModel: ReviewAndRatingCountAsStringModel? = null
        var recommendedPercentage: Int? = 0
        var reviewsWithTextRatingOneCount: Int? = 0
        var reviewsWithTextRatingTwoCount: Int? = 0
        var reviewsWithTextRatingThreeCount: Int? = 0
        var reviewsWithTextRatingFourCount: Int? = 0
        var reviewsWithTextRatingFiveCount: Int? = 0
        var reviewsWithTextCount: Int? = 0
        var averageOverallRating: Double? = 0.0
        var roundedAverageOverallRating: Double? = 0.0
        var totalReviewCount: Int? = 0
        var customerReviews: List<Review>? = null
        var topPositiveReview: Review? = null
        var topNegativeReview: Review? = null
        var aspects: Array<Aspect>? = null
        var aspectsVisibleIndex: Int? = 0
        var aspectId: Int? = 0
        var lookupId: String? = null
        var positiveCount: Int? = 0
        var negativeCount: Int? = 0
        var reviewFeatures: List<ReviewFeature>? = null
        var totalMediaCount: Int? = 0
        var topUserMedia: List<UserMedia>? = null
        var aspectSummary: AspectSummary? = null
        var reviewSummary: ReviewSummary? = null
        var filteredReviewsCount: Int? = 0
        var selectedFilters: UGCFilterCriteria? = null
        var activeSort: String? = null
        var conditionGroupCodeLocal: Int? = 0
        var originalLocale: String? = null
        var originalLanguage: String? = null
        var translatedLocale: String? = null
        var translatedLanguage: String? = null
        var showTranslationCTA: Boolean? = false
        var reviewReferenceId: String? = null
        var conditions: List<Conditions>? = null
        var athModule: String? = null

        // beginObject fails unless the next token opens an object, so a JSON null given to this
        // adapter is rejected rather than read as an empty Reviews.
        reader.beginObject()
        // hasNext turns false at the closing brace, so keys are handled in whatever order the JSON
        // lists them.
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its whole value, nested content included, are discarded, so an
                    // unknown key does not end the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    percentageOneCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("percentageOneCount", "percentageOneCount", reader)
                    // Clears bit 0 of mask0. Each later branch clears the next power of two; for
                    // example index 5 clears 32 and index 18 clears 262144 (1 shl 18).
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    percentageTwoCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("percentageTwoCount", "percentageTwoCount", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    percentageThreeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("percentageThreeCount", "percentageThreeCount", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    percentageFourCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("percentageFourCount", "percentageFourCount", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    percentageFiveCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("percentageFiveCount", "percentageFiveCount", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    ratingValueOneCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ratingValueOneCount", "ratingValueOneCount", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    ratingValueTwoCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ratingValueTwoCount", "ratingValueTwoCount", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    ratingValueThreeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ratingValueThreeCount", "ratingValueThreeCount", reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    ratingValueFourCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ratingValueFourCount", "ratingValueFourCount", reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    ratingValueFiveCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ratingValueFiveCount", "ratingValueFiveCount", reader)
                    mask0 = mask0 and 512.inv()
                }

                // Nullable property: a JSON null is stored as is, without a throw, and the mask
                // bit is still cleared, so an explicit null replaces the constructor default.
                10 -> {
                    reviewAndRatingCountAsStringModel = reviewAndRatingCountAsStringModelAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    recommendedPercentage = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recommendedPercentage", "recommendedPercentage", reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    reviewsWithTextRatingOneCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reviewsWithTextRatingOneCount", "reviewsWithTextRatingOneCount", reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    reviewsWithTextRatingTwoCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reviewsWithTextRatingTwoCount", "reviewsWithTextRatingTwoCount", reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    reviewsWithTextRatingThreeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reviewsWithTextRatingThreeCount", "reviewsWithTextRatingThreeCount", reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    reviewsWithTextRatingFourCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reviewsWithTextRatingFourCount", "reviewsWithTextRatingFourCount", reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    reviewsWithTextRatingFiveCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reviewsWithTextRatingFiveCount", "reviewsWithTextRatingFiveCount", reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    reviewsWithTextCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reviewsWithTextCount", "reviewsWithTextCount", reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    averageOverallRating = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("averageOverallRating", "averageOverallRating", reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    roundedAverageOverallRating = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("roundedAverageOverallRating", "roundedAverageOverallRating", reader)
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    totalReviewCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalReviewCount", "totalReviewCount", reader)
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    customerReviews = customerReviewsAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    // Nullable like customerReviews, so an explicit JSON null is kept and
                    // overrides the default.
                    topPositiveReview = reviewAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }

                23 -> {
                    topNegativeReview = reviewAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }

                // aspects is a non-null Array in Reviews, so here a JSON null is rejected instead
                // of stored.
                24 -> {
                    aspects = aspectsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aspects", "aspects", reader)
                    mask0 = mask0 and 16777216.inv()
                }

                25 -> {
                    aspectsVisibleIndex = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aspectsVisibleIndex", "aspectsVisibleIndex", reader)
                    mask0 = mask0 and 33554432.inv()
                }

                26 -> {
                    aspectId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aspectId", "aspectId", reader)
                    mask0 = mask0 and 67108864.inv()
                }

                27 -> {
                    lookupId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lookupId", "lookupId", reader)
                    mask0 = mask0 and 134217728.inv()
                }

                28 -> {
                    positiveCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("positiveCount", "positiveCount", reader)
                    mask0 = mask0 and 268435456.inv()
                }

                29 -> {
                    negativeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("negativeCount", "negativeCount", reader)
                    mask0 = mask0 and 536870912.inv()
                }

                30 -> {
                    reviewFeatures = reviewFeaturesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reviewFeatures", "reviewFeatures", reader)
                    mask0 = mask0 and 1073741824.inv()
                }

                31 -> {
                    totalMediaCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalMediaCount", "totalMediaCount", reader)
                    // Bit 31 is the sign bit, whose value is Int.MIN_VALUE. Its inverse,
                    // 0x7FFFFFFF, clears that bit the same way the lower powers of two clear
                    // theirs.
                    mask0 = mask0 and Int.MIN_VALUE.inv()
                }

                32 -> {
                    topUserMedia = userMediaListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("topUserMedia", "topUserMedia", reader)
                    // Index 32 starts over at bit 0 of mask1, because mask0 has no bit left for
                    // it.
                    mask1 = mask1 and 1.inv()
                }

                33 -> {
                    aspectSummary = aspectSummaryAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }

                34 -> {
                    reviewSummary = reviewSummaryAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                35 -> {
                    filteredReviewsCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filteredReviewsCount", "filteredReviewsCount", reader)
                    mask1 = mask1 and 8.inv()
                }

                36 -> {
                    selectedFilters = selectedFiltersAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }

                37 -> {
                    activeSort = activeSortAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }

                38 -> {
                    conditionGroupCodeLocal = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conditionGroupCodeLocal", "conditionGroupCodeLocal", reader)
                    mask1 = mask1 and 64.inv()
                }

                39 -> {
                    originalLocale = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("originalLocale", "originalLocale", reader)
                    mask1 = mask1 and 128.inv()
                }

                40 -> {
                    originalLanguage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("originalLanguage", "originalLanguage", reader)
                    mask1 = mask1 and 256.inv()
                }

                41 -> {
                    translatedLocale = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("translatedLocale", "translatedLocale", reader)
                    mask1 = mask1 and 512.inv()
                }

                42 -> {
                    translatedLanguage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("translatedLanguage", "translatedLanguage", reader)
                    mask1 = mask1 and 1024.inv()
                }

                43 -> {
                    showTranslationCTA = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showTranslationCTA", "showTranslationCTA", reader)
                    mask1 = mask1 and 2048.inv()
                }

                44 -> {
                    reviewReferenceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reviewReferenceId", "reviewReferenceId", reader)
                    mask1 = mask1 and 4096.inv()
                }

                45 -> {
                    conditions = conditionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conditions", "conditions", reader)
                    mask1 = mask1 and 8192.inv()
                }

                // Reads athModule with the String adapter and no null check. It sets only the
                // flag, not a mask bit.
                46 -> {
                    athModule = activeSortAdapter.fromJson(reader)
                    athModuleSet = true
                }
            }
        }
        // endObject consumes the closing brace and leaves the reader positioned after this object
        // for whatever contains it.
        reader.endObject()

        // -16384 is -1 with its low 14 bits cleared, which is the state mask1 reaches once all of
        // indices 32 to 45 were read. For example, if only totalReviewCount is missing, mask0 ends
        // at 1048576 and the defaults constructor is used.
        val result = if (mask0 == 0 && mask1 == -16384) {
            // These !! calls cannot fail. Every property read without an elvis throw is nullable
            // in Reviews and is passed here without !!. Every property with !! was either read as
            // non-null or made the read throw.
            @Suppress("UNCHECKED_CAST")
            Reviews(
                percentageOneCount = percentageOneCount!!,
                percentageTwoCount = percentageTwoCount!!,
                percentageThreeCount = percentageThreeCount!!,
                percentageFourCount = percentageFourCount!!,
                percentageFiveCount = percentageFiveCount!!,
                ratingValueOneCount = ratingValueOneCount!!,
                ratingValueTwoCount = ratingValueTwoCount!!,
                ratingValueThreeCount = ratingValueThreeCount!!,
                ratingValueFourCount = ratingValueFourCount!!,
                ratingValueFiveCount = ratingValueFiveCount!!,
                reviewAndRatingCountAsStringModel = reviewAndRatingCountAsStringModel,
                recommendedPercentage = recommendedPercentage!!,
                reviewsWithTextRatingOneCount = reviewsWithTextRatingOneCount!!,
                reviewsWithTextRatingTwoCount = reviewsWithTextRatingTwoCount!!,
                reviewsWithTextRatingThreeCount = reviewsWithTextRatingThreeCount!!,
                reviewsWithTextRatingFourCount = reviewsWithTextRatingFourCount!!,
                reviewsWithTextRatingFiveCount = reviewsWithTextRatingFiveCount!!,
                reviewsWithTextCount = reviewsWithTextCount!!,
                averageOverallRating = averageOverallRating!!,
                roundedAverageOverallRating = roundedAverageOverallRating!!,
                totalReviewCount = totalReviewCount!!,
                customerReviews = customerReviews,
                topPositiveReview = topPositiveReview,
                topNegativeReview = topNegativeReview,
                aspects = aspects!!,
                aspectsVisibleIndex = aspectsVisibleIndex!!,
                aspectId = aspectId!!,
                lookupId = lookupId!!,
                positiveCount = positiveCount!!,
                negativeCount = negativeCount!!,
                reviewFeatures = reviewFeatures!!,
                totalMediaCount = totalMediaCount!!,
                topUserMedia = topUserMedia!!,
                aspectSummary = aspectSummary,
                reviewSummary = reviewSummary,
                filteredReviewsCount = filteredReviewsCount!!,
                selectedFilters = selectedFilters,
                activeSort = activeSort,
                conditionGroupCodeLocal = conditionGroupCodeLocal!!,
                originalLocale = originalLocale!!,
                originalLanguage = originalLanguage!!,
                translatedLocale = translatedLocale!!,
                translatedLanguage = translatedLanguage!!,
                showTranslationCTA = showTranslationCTA!!,
                reviewReferenceId = reviewReferenceId!!,
                conditions = conditions!!,
            )
        } else {
            // Reached when any constructor key was absent. The parameter list mirrors the 46
            // Reviews constructor parameters in order, then adds the two masks and the marker
            // class Kotlin appends to the constructor it generates for default arguments. A
            // mismatch in count or type makes getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Reviews> =
                this.cachedConstructor
                    ?: Reviews::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, // percentageOneCount: Int
                            Int::class.javaPrimitiveType, // percentageTwoCount: Int
                            Int::class.javaPrimitiveType, // percentageThreeCount: Int
                            Int::class.javaPrimitiveType, // percentageFourCount: Int
                            Int::class.javaPrimitiveType, // percentageFiveCount: Int
                            Int::class.javaPrimitiveType, // ratingValueOneCount: Int
                            Int::class.javaPrimitiveType, // ratingValueTwoCount: Int
                            Int::class.javaPrimitiveType, // ratingValueThreeCount: Int
                            Int::class.javaPrimitiveType, // ratingValueFourCount: Int
                            Int::class.javaPrimitiveType, // ratingValueFiveCount: Int
                            ReviewAndRatingCountAsStringModel::class.java, // reviewAndRatingCountAsStringModel: ReviewAndRatingCountAsStringModel?
                            Int::class.javaPrimitiveType, // recommendedPercentage: Int
                            Int::class.javaPrimitiveType, // reviewsWithTextRatingOneCount: Int
                            Int::class.javaPrimitiveType, // reviewsWithTextRatingTwoCount: Int
                            Int::class.javaPrimitiveType, // reviewsWithTextRatingThreeCount: Int
                            Int::class.javaPrimitiveType, // reviewsWithTextRatingFourCount: Int
                            Int::class.javaPrimitiveType, // reviewsWithTextRatingFiveCount: Int
                            Int::class.javaPrimitiveType, // reviewsWithTextCount: Int
                            Double::class.javaPrimitiveType, // averageOverallRating: Double
                            Double::class.javaPrimitiveType, // roundedAverageOverallRating: Double
                            Int::class.javaPrimitiveType, // totalReviewCount: Int
                            List::class.java, // customerReviews: List<Review>?
                            Review::class.java, // topPositiveReview: Review?
                            Review::class.java, // topNegativeReview: Review?
                            Array<Aspect>::class.java, // aspects: Array<Aspect>
                            Int::class.javaPrimitiveType, // aspectsVisibleIndex: Int
                            Int::class.javaPrimitiveType, // aspectId: Int
                            String::class.java, // lookupId: String
                            Int::class.javaPrimitiveType, // positiveCount: Int
                            Int::class.javaPrimitiveType, // negativeCount: Int
                            List::class.java, // reviewFeatures: List<ReviewFeature>
                            Int::class.javaPrimitiveType, // totalMediaCount: Int
                            List::class.java, // topUserMedia: List<UserMedia>
                            AspectSummary::class.java, // aspectSummary: AspectSummary?
                            ReviewSummary::class.java, // reviewSummary: ReviewSummary?
                            Int::class.javaPrimitiveType, // filteredReviewsCount: Int
                            UGCFilterCriteria::class.java, // selectedFilters: UGCFilterCriteria?
                            String::class.java, // activeSort: String?
                            Int::class.javaPrimitiveType, // conditionGroupCodeLocal: Int
                            String::class.java, // originalLocale: String
                            String::class.java, // originalLanguage: String
                            String::class.java, // translatedLocale: String
                            String::class.java, // translatedLanguage: String
                            Boolean::class.javaPrimitiveType, // showTranslationCTA: Boolean
                            String::class.java, // reviewReferenceId: String
                            List::class.java, // conditions: List<Conditions>
                            Int::class.javaPrimitiveType, // mask0: Int
                            Int::class.javaPrimitiveType, // mask1: Int
                            Util.DEFAULT_CONSTRUCTOR_MARKER // handler: DefaultConstructorMarker?
                        )
                        .also { this.cachedConstructor = it }

            // Arguments fill the same 49 positions; primitives are boxed here and unboxed by
            // reflection. For each set bit the constructor ignores the placeholder and uses the
            // declared default. For example, with totalReviewCount missing, bit 20 of mask0 stays
            // set and the 0 at position 20 is replaced. The final null fills the marker parameter.
            localConstructor.newInstance(
                percentageOneCount, // 0
                percentageTwoCount, // 1
                percentageThreeCount, // 2
                percentageFourCount, // 3
                percentageFiveCount, // 4
                ratingValueOneCount, // 5
                ratingValueTwoCount, // 6
                ratingValueThreeCount, // 7
                ratingValueFourCount, // 8
                ratingValueFiveCount, // 9
                reviewAndRatingCountAsStringModel, // 10
                recommendedPercentage, // 11
                reviewsWithTextRatingOneCount, // 12
                reviewsWithTextRatingTwoCount, // 13
                reviewsWithTextRatingThreeCount, // 14
                reviewsWithTextRatingFourCount, // 15
                reviewsWithTextRatingFiveCount, // 16
                reviewsWithTextCount, // 17
                averageOverallRating, // 18
                roundedAverageOverallRating, // 19
                totalReviewCount, // 20
                customerReviews, // 21
                topPositiveReview, // 22
                topNegativeReview, // 23
                aspects, // 24
                aspectsVisibleIndex, // 25
                aspectId, // 26
                lookupId, // 27
                positiveCount, // 28
                negativeCount, // 29
                reviewFeatures, // 30
                totalMediaCount, // 31
                topUserMedia, // 32
                aspectSummary, // 33
                reviewSummary, // 34
                filteredReviewsCount, // 35
                selectedFilters, // 36
                activeSort, // 37
                conditionGroupCodeLocal, // 38
                originalLocale, // 39
                originalLanguage, // 40
                translatedLocale, // 41
                translatedLanguage, // 42
                showTranslationCTA, // 43
                reviewReferenceId, // 44
                conditions, // 45
                mask0, // 46
                mask1, // 47
                null // 48
            )
        }
        // Applied after either construction path, so it needs a settable athModule on Reviews. If
        // the key was absent, the value the constructor gave athModule stays.
        if (athModuleSet) {
            result.athModule = athModule
        }
        return result
    }

    /**
     * Writes every property, athModule included, in options order. A null Reviews is refused
     * rather than written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Reviews?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is emitted exactly once, so reading the output back through fromJson sets every
        // mask bit's property and the athModule flag.
        writer.beginObject()
        writer.name("percentageOneCount")
        intAdapter.toJson(writer, value.percentageOneCount)
        // From here the int properties are chained through writeJsonValue. This name opens
        // percentageTwoCount's slot, and each following call fills the open slot and names the
        // next key.
        writer.name("percentageTwoCount")
        intAdapter.writeJsonValue(value.percentageTwoCount, writer, "percentageThreeCount")
        intAdapter.writeJsonValue(value.percentageThreeCount, writer, "percentageFourCount")
        intAdapter.writeJsonValue(value.percentageFourCount, writer, "percentageFiveCount")
        intAdapter.writeJsonValue(value.percentageFiveCount, writer, "ratingValueOneCount")
        intAdapter.writeJsonValue(value.ratingValueOneCount, writer, "ratingValueTwoCount")
        intAdapter.writeJsonValue(value.ratingValueTwoCount, writer, "ratingValueThreeCount")
        intAdapter.writeJsonValue(value.ratingValueThreeCount, writer, "ratingValueFourCount")
        intAdapter.writeJsonValue(value.ratingValueFourCount, writer, "ratingValueFiveCount")
        intAdapter.writeJsonValue(value.ratingValueFiveCount, writer, "reviewAndRatingCountAsStringModel")
        // writeJsonValue is used only with intAdapter. Values of other types are written with a
        // plain toJson into the slot the preceding name opened, and the next key is named
        // separately.
        reviewAndRatingCountAsStringModelAdapter.toJson(
            writer,
            value.reviewAndRatingCountAsStringModel
        )
        writer.name("recommendedPercentage")
        intAdapter.writeJsonValue(value.recommendedPercentage, writer, "reviewsWithTextRatingOneCount")
        intAdapter.writeJsonValue(value.reviewsWithTextRatingOneCount, writer, "reviewsWithTextRatingTwoCount")
        intAdapter.writeJsonValue(value.reviewsWithTextRatingTwoCount, writer, "reviewsWithTextRatingThreeCount")
        intAdapter.writeJsonValue(value.reviewsWithTextRatingThreeCount, writer, "reviewsWithTextRatingFourCount")
        intAdapter.writeJsonValue(value.reviewsWithTextRatingFourCount, writer, "reviewsWithTextRatingFiveCount")
        intAdapter.writeJsonValue(value.reviewsWithTextRatingFiveCount, writer, "reviewsWithTextCount")
        intAdapter.writeJsonValue(value.reviewsWithTextCount, writer, "averageOverallRating")
        // The name averageOverallRating was already written by the preceding chained call, so this
        // toJson fills it directly.
        doubleAdapter.toJson(writer, value.averageOverallRating)
        writer.name("roundedAverageOverallRating")
        doubleAdapter.toJson(writer, value.roundedAverageOverallRating)
        writer.name("totalReviewCount")
        // Writes totalReviewCount, then names customerReviews, which the next line fills.
        intAdapter.writeJsonValue(value.totalReviewCount, writer, "customerReviews")
        customerReviewsAdapter.toJson(writer, value.customerReviews)
        writer.name("topPositiveReview")
        reviewAdapter.toJson(writer, value.topPositiveReview)
        writer.name("topNegativeReview")
        reviewAdapter.toJson(writer, value.topNegativeReview)
        writer.name("aspects")
        aspectsAdapter.toJson(writer, value.aspects)
        writer.name("aspectsVisibleIndex")
        intAdapter.writeJsonValue(value.aspectsVisibleIndex, writer, "aspectId")
        intAdapter.writeJsonValue(value.aspectId, writer, "lookupId")
        stringAdapter.toJson(writer, value.lookupId)
        writer.name("positiveCount")
        intAdapter.writeJsonValue(value.positiveCount, writer, "negativeCount")
        intAdapter.writeJsonValue(value.negativeCount, writer, "reviewFeatures")
        reviewFeaturesAdapter.toJson(writer, value.reviewFeatures)
        writer.name("totalMediaCount")
        intAdapter.writeJsonValue(value.totalMediaCount, writer, "topUserMedia")
        userMediaListAdapter.toJson(writer, value.topUserMedia)
        writer.name("aspectSummary")
        aspectSummaryAdapter.toJson(writer, value.aspectSummary)
        writer.name("reviewSummary")
        reviewSummaryAdapter.toJson(writer, value.reviewSummary)
        writer.name("filteredReviewsCount")
        intAdapter.writeJsonValue(value.filteredReviewsCount, writer, "selectedFilters")
        selectedFiltersAdapter.toJson(writer, value.selectedFilters)
        writer.name("activeSort")
        activeSortAdapter.toJson(writer, value.activeSort)
        writer.name("conditionGroupCodeLocal")
        intAdapter.writeJsonValue(value.conditionGroupCodeLocal, writer, "originalLocale")
        stringAdapter.toJson(writer, value.originalLocale)
        writer.name("originalLanguage")
        stringAdapter.toJson(writer, value.originalLanguage)
        writer.name("translatedLocale")
        stringAdapter.toJson(writer, value.translatedLocale)
        writer.name("translatedLanguage")
        stringAdapter.toJson(writer, value.translatedLanguage)
        writer.name("showTranslationCTA")
        booleanAdapter.toJson(writer, value.showTranslationCTA)
        writer.name("reviewReferenceId")
        stringAdapter.toJson(writer, value.reviewReferenceId)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value.conditions)
        // Always written, with the same String adapter fromJson used to read it, so a value that
        // came from JSON goes back out under the same key.
        writer.name("athModule")
        activeSortAdapter.toJson(writer, value.athModule)
        // Every name opened above has been filled by this point. endObject fails if a name was
        // left without a value, which is how a broken chain shows up.
        writer.endObject()
    }
}
