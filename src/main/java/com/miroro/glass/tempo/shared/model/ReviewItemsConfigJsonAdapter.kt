/*
 * Maps ReviewItemsConfig to a JSON object with the keys cardsList, multiReviews, moduleTitle and
 * type, plus athModule, which is not a constructor parameter. fromJson hands each value to a
 * per-type adapter and clears one mask bit for each constructor key it meets. If all four keys
 * were present it calls the direct constructor; otherwise it uses a cached reflective one that
 * fills in defaults. athModule is assigned onto the built instance afterwards, and only if its key
 * appeared. toJson writes all five keys and reuses the type adapter for athModule.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ReviewItemsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewItemsConfig>() {
    /**
     * Indexes 0 to 3 match the constructor parameters and their mask bits; index 4, athModule, has
     * no bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardsList", "multiReviews",
            "moduleTitle", "type", "athModule")

    private val reviewMultiItemCardsAdapter: JsonAdapter<List<ReviewMultiItemCard>?> =
            moshi.adapter<List<ReviewMultiItemCard>?>(Types.newParameterizedType(List::class.java,
            ReviewMultiItemCard::class.java), emptySet(), "reviewMultiItemCards")

    private val itemsConfigAdapter: JsonAdapter<ReviewItemsCarouselItemsConfig?> =
            moshi.adapter<ReviewItemsCarouselItemsConfig?>(ReviewItemsCarouselItemsConfig::class.java,
            emptySet(), "itemsConfig")

    private val titleAdapter: JsonAdapter<Text?> = moshi.adapter<Text?>(Text::class.java,
            emptySet(), "title")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "type")

    @Volatile
    private var cachedConstructor: Constructor<ReviewItemsConfig>? = null

    /**
     * 39 is the exact length of GeneratedJsonAdapter(ReviewItemsConfig).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReviewItemsConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): ReviewItemsConfig {
        var reviewMultiItemCards: List<ReviewMultiItemCard>? = null
        var itemsConfig: ReviewItemsCarouselItemsConfig? = null
        var title: Text? = null
        var type: String? = null
        // The flag below separates an absent athModule key from an explicit null, so an absent key
        // leaves the property as construction set it.
        var athModule: String? = null
        var _flag_athModule = false
        // A cleared bit marks a constructor parameter that was read; set bits take their defaults
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reviewMultiItemCards = reviewMultiItemCardsAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b0001.inv()
                }
                1 -> {
                    itemsConfig = itemsConfigAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b0010.inv()
                }
                2 -> {
                    title = titleAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b0100.inv()
                }
                3 -> {
                    type = typeAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b1000.inv()
                }
                4 -> {
                    // Read with the same nullable-string adapter as type.
                    athModule = typeAdapter.fromJson(reader)
                    _flag_athModule = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only cardsList and type gives -1 & ~0b0001 & ~0b1000 = ~0b1001,
        // which differs from ~0b1111, so the reflective path supplies defaults for itemsConfig and
        // title.
        if (constructorMask == 0b1111.inv()) {
            val result: ReviewItemsConfig = ReviewItemsConfig(reviewMultiItemCards, itemsConfig,
                    title, type)
            // Assigned after construction because athModule is not among the constructor
            // parameters.
            if (_flag_athModule) { result.athModule = athModule }
            return result
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReviewItemsConfig> = cachedConstructor ?:
                    ReviewItemsConfig::class.java.getDeclaredConstructor(List::class.java,
                    ReviewItemsCarouselItemsConfig::class.java, Text::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // With duplicate keys the last value read stays in the local, and its mask bit stays
            // cleared.
            val result: ReviewItemsConfig = localConstructor.newInstance(
                    reviewMultiItemCards,
                    itemsConfig,
                    title,
                    type,
                    constructorMask,
                    /*DefaultConstructorMarker*/null
            )
            if (_flag_athModule) { result.athModule = athModule }
            return result
        }
    }

    /**
     * Writing athModule under its own key lets fromJson restore it through the flag path.
     */
    override fun toJson(writer: JsonWriter, value_: ReviewItemsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardsList")
        reviewMultiItemCardsAdapter.toJson(writer, value_.reviewMultiItemCards)
        writer.name("multiReviews")
        itemsConfigAdapter.toJson(writer, value_.itemsConfig)
        writer.name("moduleTitle")
        titleAdapter.toJson(writer, value_.title)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("athModule")
        typeAdapter.toJson(writer, value_.athModule)
        writer.endObject()
    }
}
