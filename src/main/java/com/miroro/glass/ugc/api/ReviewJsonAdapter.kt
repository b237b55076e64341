/*
 * Converts Review objects to and from JSON objects with Moshi, one key per constructor parameter.
 * fromJson reads keys in any order and matches each against a fixed name table. The table index
 * picks both the sub-adapter and a bit in one of two masks, and unknown keys are skipped. When
 * every key was present it calls the Review constructor directly; otherwise it calls Kotlin's
 * defaults constructor through reflection with the masks, so absent properties take their declared
 * defaults. toJson writes every property back under the same names in the same order, using the
 * sub-adapters resolved once from the Moshi instance given to the constructor.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import text.StringFormat
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, fromJson keeps all parse state in locals, so one adapter
 * instance can serve repeated fromJson and toJson calls.
 */
class ReviewJsonAdapter(moshi: Moshi) : JsonAdapter<Review>() {
    /**
     * The index in this table is what selectName returns, and the when branches and mask bits are
     * keyed to it: names 0 to 31 clear bits 0 to 31 of mask0, and names 32 to 40 clear bits 0 to 8
     * of mask1. Inserting or reordering a name means renumbering the branches, the bit shifts and
     * the -512 check in fromJson. The key order that toJson writes follows this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "userNickname", "reviewSubmissionTime", "positiveFeedback", "negativeFeedback", "reviewTitle", "reviewText", "clientResponses", "badges", "syndicationSourceName", "media", "reviewAspectStart", "reviewAspectEnd", "reviewSentimentStart", "reviewSentimentEnd", "reviewId", "isNegativeFeedbackSelected", "isPositiveFeedbackSelected", "features", "sellerName", "sellerId", "itemID", "displayPrice", "isForReviewCommunity", "reviewApprovalStatus", "reviewType", "fulfilledBy", "isSellerReview", "itemName", "itemImageUrl", "pageNum", "conditionGroupCode", "condition", "originalLocale", "originalLanguage", "translatedLocale", "translatedLanguage", "showTranslationCTA", "reviewReferenceId", "productID", "translatedText")

    /**
     * The last argument only names the property for Moshi's adapter lookup; rating is read without
     * a null check, so a JSON null leaves rating null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "rating")

    /**
     * Shared by every String property that may be null, such as userNickname, reviewTitle,
     * productID and translatedText; its results are stored without a null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.javaObjectType, emptySet(), "userNickname")

    /**
     * Boxed Int type, so positiveFeedback, negativeFeedback and the four aspect and sentiment
     * offsets accept JSON null and keep it as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "positiveFeedback")

    /**
     * Declared nullable, but fromJson throws when it yields null for clientResponses, because that
     * constructor slot is non-null.
     */
    private val nullableListOfClientResponsesAdapter: JsonAdapter<List<ClientResponses>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ClientResponses::class.java), emptySet(), "clientResponses")

    /**
     * badges is the only list property whose null result is kept as null.
     */
    private val nullableListOfReviewBadgeAdapter: JsonAdapter<List<ReviewBadge>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ReviewBadge::class.java), emptySet(), "badges")

    /**
     * Used only for media, which fromJson rejects when the result is null.
     */
    private val listOfUserMediaAdapter: JsonAdapter<List<UserMedia>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserMedia::class.java), emptySet(), "media")

    /**
     * Primitive boolean type, shared by all five Boolean properties; fromJson null-checks each
     * result before storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isNegativeFeedbackSelected")

    /**
     * Used only for features, which fromJson rejects when the result is null.
     */
    private val featureListAdapter: JsonAdapter<List<Feature>> = moshi.adapter(Types.newParameterizedType(List::class.java, Feature::class.java), emptySet(), "features")

    /**
     * Same type and annotations as stringAdapter. It serves the String properties whose null
     * results fromJson turns into an error: displayPrice, condition, the four locale and language
     * fields, and reviewReferenceId.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.javaObjectType, emptySet(), "displayPrice")

    /**
     * Primitive int type, used for pageNum and conditionGroupCode, both null-checked in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageNum")

    /**
     * Caches the reflective defaults constructor after its first lookup. Volatile makes a write
     * from one thread visible to the others. If two threads race on the first miss, both look it
     * up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<Review>? = null

    /**
     * Reads one JSON object and builds a Review. A JSON null for a non-null property throws
     * through Util.unexpectedNull, naming the property and the reader's path. A missing key is not
     * an error: its mask bit stays set and the defaults constructor fills in the default. If a key
     * appears twice, the later value replaces the earlier one and its bit is simply cleared again.
     */
    override fun fromJson(reader: JsonReader): Review? {
        var rating: Double? = null
        var userNickname: String? = null
        var reviewSubmissionTime: String? = null
        var positiveFeedback: Int? = null
        var negativeFeedback: Int? = null
        var reviewTitle: String? = null
        var reviewText: String? = null
        var clientResponses: List<ClientResponses>? = null
        var badges: List<ReviewBadge>? = null
        var syndicationSourceName: String? = null
        var media: List<UserMedia>? = null
        var reviewAspectStart: Int? = null
        var reviewAspectEnd: Int? = null
        var reviewSentimentStart: Int? = null
        var reviewSentimentEnd: Int? = null
        var reviewId: String? = null
        // Boolean and Int locals that map to primitive constructor slots start at false or 0
        // rather than null, because reflection cannot pass null to a primitive parameter. When the
        // key is absent this placeholder is ignored, since the set mask bit tells the constructor
        // to use the declared default.
        var isNegativeFeedbackSelected: Boolean? = false
        var isPositiveFeedbackSelected: Boolean? = false
        var features: List<Feature>? = null
        var sellerName: String? = null
        var sellerId: String? = null
        var itemID: String? = null
        var displayPrice: String? = null
        var isForReviewCommunity: Boolean? = false
        var reviewApprovalStatus: String? = null
        var reviewType: String? = null
        var fulfilledBy: String? = null
        var isSellerReview: Boolean? = false
        var itemName: String? = null
        var itemImageUrl: String? = null
        var pageNum: Int? = 0
        var conditionGroupCode: Int? = 0
        var condition: String? = null
        var originalLocale: String? = null
        var originalLanguage: String? = null
        var translatedLocale: String? = null
        var translatedLanguage: String? = null
        var showTranslationCTA: Boolean? = false
        var reviewReferenceId: String? = null
        var productID: String? = null
        var translatedText: String? = null
        // One cleared bit per property read; the masks tell the defaults constructor which arguments were given
        var mask0 = -1
        // Example: reading only condition (index 32) turns mask1 from -1 into -2. Reading all nine
        // of indices 32 to 40 leaves -512, the value checked after the loop.
        var mask1 = -1
        // beginObject throws when the next token is not the start of an object, so a JSON array or
        // scalar fails the parse here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options. Consuming both the name and
                    // its value keeps the reader on the next key, so unknown keys never fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rating = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    userNickname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    reviewSubmissionTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    positiveFeedback = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    negativeFeedback = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    reviewTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    reviewText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    clientResponses = nullableListOfClientResponsesAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once instead of reaching the
                    // constructor; the same pattern repeats for every non-null property below.
                    if (clientResponses == null) {
                        throw Util.unexpectedNull("clientResponses", "clientResponses", reader)
                    }
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    // No check follows, so a null badges list is passed on as null.
                    badges = nullableListOfReviewBadgeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    syndicationSourceName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    media = listOfUserMediaAdapter.fromJson(reader)
                    if (media == null) {
                        throw Util.unexpectedNull("media", "media", reader)
                    }
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    reviewAspectStart = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    reviewAspectEnd = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    reviewSentimentStart = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    reviewSentimentEnd = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    reviewId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    isNegativeFeedbackSelected = booleanAdapter.fromJson(reader)
                    if (isNegativeFeedbackSelected == null) {
                        throw Util.unexpectedNull("isNegativeFeedbackSelected", "isNegativeFeedbackSelected", reader)
                    }
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    isPositiveFeedbackSelected = booleanAdapter.fromJson(reader)
                    if (isPositiveFeedbackSelected == null) {
                        throw Util.unexpectedNull("isPositiveFeedbackSelected", "isPositiveFeedbackSelected", reader)
                    }
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    features = featureListAdapter.fromJson(reader)
                    if (features == null) {
                        throw Util.unexpectedNull("features", "features", reader)
                    }
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    sellerName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    sellerId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    itemID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    displayPrice = nonNullStringAdapter.fromJson(reader)
                    if (displayPrice == null) {
                        throw Util.unexpectedNull("displayPrice", "displayPrice", reader)
                    }
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    isForReviewCommunity = booleanAdapter.fromJson(reader)
                    if (isForReviewCommunity == null) {
                        throw Util.unexpectedNull("isForReviewCommunity", "isForReviewCommunity", reader)
                    }
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    reviewApprovalStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    reviewType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    fulfilledBy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    isSellerReview = booleanAdapter.fromJson(reader)
                    if (isSellerReview == null) {
                        throw Util.unexpectedNull("isSellerReview", "isSellerReview", reader)
                    }
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    itemName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    itemImageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    pageNum = intAdapter.fromJson(reader)
                    if (pageNum == null) {
                        throw Util.unexpectedNull("pageNum", "pageNum", reader)
                    }
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    conditionGroupCode = intAdapter.fromJson(reader)
                    if (conditionGroupCode == null) {
                        throw Util.unexpectedNull("conditionGroupCode", "conditionGroupCode", reader)
                    }
                    // Bit 31 is the sign bit, and (1 shl 31).inv() is Int.MAX_VALUE. Once the
                    // other 31 bits are already cleared, clearing this one brings mask0 to exactly
                    // 0.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    condition = nonNullStringAdapter.fromJson(reader)
                    if (condition == null) {
                        throw Util.unexpectedNull("condition", "condition", reader)
                    }
                    // Index 32 starts the second mask and bit positions restart at 0, so index n
                    // clears bit n - 32 of mask1.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    originalLocale = nonNullStringAdapter.fromJson(reader)
                    if (originalLocale == null) {
                        throw Util.unexpectedNull("originalLocale", "originalLocale", reader)
                    }
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    originalLanguage = nonNullStringAdapter.fromJson(reader)
                    if (originalLanguage == null) {
                        throw Util.unexpectedNull("originalLanguage", "originalLanguage", reader)
                    }
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    translatedLocale = nonNullStringAdapter.fromJson(reader)
                    if (translatedLocale == null) {
                        throw Util.unexpectedNull("translatedLocale", "translatedLocale", reader)
                    }
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    translatedLanguage = nonNullStringAdapter.fromJson(reader)
                    if (translatedLanguage == null) {
                        throw Util.unexpectedNull("translatedLanguage", "translatedLanguage", reader)
                    }
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    showTranslationCTA = booleanAdapter.fromJson(reader)
                    if (showTranslationCTA == null) {
                        throw Util.unexpectedNull("showTranslationCTA", "showTranslationCTA", reader)
                    }
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    reviewReferenceId = nonNullStringAdapter.fromJson(reader)
                    if (reviewReferenceId == null) {
                        throw Util.unexpectedNull("reviewReferenceId", "reviewReferenceId", reader)
                    }
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    // productID and translatedText use the nullable stringAdapter and keep a JSON
                    // null as null.
                    productID = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    translatedText = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                else -> Unit
            }
        }
        // hasNext returned false, so the next token is the closing brace that this consumes.
        reader.endObject()
        // This fast path runs only when all 41 keys were seen. mask0 must have all 32 bits cleared
        // (0), and mask1 must have its low nine bits cleared, which is -1 minus 0x1FF, or -512.
        // The primary constructor is then called without reflection. None of the !! operators can
        // throw, because each of those properties was null-checked when it was read.
        return if (mask0 == 0 && mask1 == -512) {
            @Suppress("UNCHECKED_CAST")
            Review(
                rating,
                userNickname,
                reviewSubmissionTime,
                positiveFeedback,
                negativeFeedback,
                reviewTitle,
                reviewText,
                clientResponses!!,
                badges,
                syndicationSourceName,
                media!!,
                reviewAspectStart,
                reviewAspectEnd,
                reviewSentimentStart,
                reviewSentimentEnd,
                reviewId,
                isNegativeFeedbackSelected!!,
                isPositiveFeedbackSelected!!,
                features!!,
                sellerName,
                sellerId,
                itemID,
                displayPrice!!,
                isForReviewCommunity!!,
                reviewApprovalStatus,
                reviewType,
                fulfilledBy,
                isSellerReview!!,
                itemName,
                itemImageUrl,
                pageNum!!,
                conditionGroupCode!!,
                condition!!,
                originalLocale!!,
                originalLanguage!!,
                translatedLocale!!,
                translatedLanguage!!,
                showTranslationCTA!!,
                reviewReferenceId!!,
                productID,
                translatedText
            )
        } else {
            // Some key was missing, so the synthetic defaults constructor is used. It takes the 41
            // property types in order, with primitive slots for the non-null Boolean and Int
            // properties, followed by two Int masks and a DefaultConstructorMarker. The lookup
            // runs only while constructorRef is still null.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: Review::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                List::class.java,
                List::class.java,
                String::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                String::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The masks tell the constructor which arguments to replace with defaults, and the
            // marker slot receives null. Example: if only pageNum is absent, mask0 is 1 shl 30 =
            // 1073741824 and mask1 is -512. pageNum then gets its declared default, and the
            // placeholder 0 is ignored.
            constructor.newInstance(
                rating,
                userNickname,
                reviewSubmissionTime,
                positiveFeedback,
                negativeFeedback,
                reviewTitle,
                reviewText,
                clientResponses,
                badges,
                syndicationSourceName,
                media,
                reviewAspectStart,
                reviewAspectEnd,
                reviewSentimentStart,
                reviewSentimentEnd,
                reviewId,
                isNegativeFeedbackSelected,
                isPositiveFeedbackSelected,
                features,
                sellerName,
                sellerId,
                itemID,
                displayPrice,
                isForReviewCommunity,
                reviewApprovalStatus,
                reviewType,
                fulfilledBy,
                isSellerReview,
                itemName,
                itemImageUrl,
                pageNum,
                conditionGroupCode,
                condition,
                originalLocale,
                originalLanguage,
                translatedLocale,
                translatedLanguage,
                showTranslationCTA,
                reviewReferenceId,
                productID,
                translatedText,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes one JSON object with all 41 keys, in the same order as options, each through the
     * sub-adapter used to read it. Whether a null value appears as JSON null or drops out with its
     * key depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Review?) {
        // A null Review is rejected; callers who need null written must wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("rating")
            doubleAdapter.toJson(writer, value.rating)
            writer.name("userNickname")
            stringAdapter.toJson(writer, value.userNickname)
            writer.name("reviewSubmissionTime")
            stringAdapter.toJson(writer, value.reviewSubmissionTime)
            writer.name("positiveFeedback")
            nullableIntAdapter.toJson(writer, value.positiveFeedback)
            writer.name("negativeFeedback")
            nullableIntAdapter.toJson(writer, value.negativeFeedback)
            writer.name("reviewTitle")
            stringAdapter.toJson(writer, value.reviewTitle)
            writer.name("reviewText")
            stringAdapter.toJson(writer, value.reviewText)
            writer.name("clientResponses")
            nullableListOfClientResponsesAdapter.toJson(writer, value.clientResponses)
            writer.name("badges")
            nullableListOfReviewBadgeAdapter.toJson(writer, value.badges)
            writer.name("syndicationSourceName")
            stringAdapter.toJson(writer, value.syndicationSourceName)
            writer.name("media")
            listOfUserMediaAdapter.toJson(writer, value.media)
            writer.name("reviewAspectStart")
            nullableIntAdapter.toJson(writer, value.reviewAspectStart)
            writer.name("reviewAspectEnd")
            nullableIntAdapter.toJson(writer, value.reviewAspectEnd)
            writer.name("reviewSentimentStart")
            nullableIntAdapter.toJson(writer, value.reviewSentimentStart)
            writer.name("reviewSentimentEnd")
            nullableIntAdapter.toJson(writer, value.reviewSentimentEnd)
            writer.name("reviewId")
            stringAdapter.toJson(writer, value.reviewId)
            writer.name("isNegativeFeedbackSelected")
            booleanAdapter.toJson(writer, value.isNegativeFeedbackSelected)
            writer.name("isPositiveFeedbackSelected")
            booleanAdapter.toJson(writer, value.isPositiveFeedbackSelected)
            writer.name("features")
            featureListAdapter.toJson(writer, value.features)
            writer.name("sellerName")
            stringAdapter.toJson(writer, value.sellerName)
            writer.name("sellerId")
            stringAdapter.toJson(writer, value.sellerId)
            writer.name("itemID")
            stringAdapter.toJson(writer, value.itemID)
            writer.name("displayPrice")
            nonNullStringAdapter.toJson(writer, value.displayPrice)
            writer.name("isForReviewCommunity")
            booleanAdapter.toJson(writer, value.isForReviewCommunity)
            // reviewApprovalStatus and reviewType are written from the underscore-prefixed
            // members, not from members named like the keys. fromJson passes these keys straight
            // into the constructor, so a round trip carries whatever those underscored members
            // hold.
            writer.name("reviewApprovalStatus")
            stringAdapter.toJson(writer, value._reviewApprovalStatus)
            writer.name("reviewType")
            stringAdapter.toJson(writer, value._reviewType)
            writer.name("fulfilledBy")
            stringAdapter.toJson(writer, value.fulfilledBy)
            writer.name("isSellerReview")
            booleanAdapter.toJson(writer, value.isSellerReview)
            writer.name("itemName")
            stringAdapter.toJson(writer, value.itemName)
            writer.name("itemImageUrl")
            stringAdapter.toJson(writer, value.itemImageUrl)
            writer.name("pageNum")
            intAdapter.toJson(writer, value.pageNum)
            writer.name("conditionGroupCode")
            intAdapter.toJson(writer, value.conditionGroupCode)
            writer.name("condition")
            nonNullStringAdapter.toJson(writer, value.condition)
            writer.name("originalLocale")
            nonNullStringAdapter.toJson(writer, value.originalLocale)
            writer.name("originalLanguage")
            nonNullStringAdapter.toJson(writer, value.originalLanguage)
            writer.name("translatedLocale")
            nonNullStringAdapter.toJson(writer, value.translatedLocale)
            writer.name("translatedLanguage")
            nonNullStringAdapter.toJson(writer, value.translatedLanguage)
            writer.name("showTranslationCTA")
            booleanAdapter.toJson(writer, value.showTranslationCTA)
            writer.name("reviewReferenceId")
            nonNullStringAdapter.toJson(writer, value.reviewReferenceId)
            writer.name("productID")
            stringAdapter.toJson(writer, value.productID)
            writer.name("translatedText")
            stringAdapter.toJson(writer, value.translatedText)
            writer.endObject()
        }
    }

    override fun toString(): String = StringFormat.build(28, "GeneratedJsonAdapter(Review)")
}
