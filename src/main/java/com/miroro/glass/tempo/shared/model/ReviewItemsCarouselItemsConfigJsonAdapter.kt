/*
 * Converts ReviewItemsConfigCarouselItemsConfig to and from a JSON object with a single items key
 * that holds a list of ReviewItem. fromJson reads the list through a parameterized list adapter
 * and records in a one-bit mask whether the key appeared. If it did, the public constructor runs;
 * otherwise a cached reflective constructor lets the class apply its own default. toJson always
 * writes the items key.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ReviewItemsCarouselItemsConfigJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReviewItemsCarouselItemsConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Built for List<ReviewItem>, so each element goes through whatever ReviewItem adapter this
     * Moshi instance resolves.
     */
    private val reviewItemsAdapter: JsonAdapter<List<ReviewItem>?> =
            moshi.adapter<List<ReviewItem>?>(Types.newParameterizedType(List::class.java,
            ReviewItem::class.java), emptySet(), "reviewItems")

    @Volatile
    private var cachedConstructor: Constructor<ReviewItemsCarouselItemsConfig>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ReviewItemsCarouselItemsConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): ReviewItemsCarouselItemsConfig {
        var reviewItems: List<ReviewItem>? = null
        // A cleared bit marks a constructor parameter that was read; set bits take their defaults
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null also clears the bit, so null is passed on as read
                    // rather than replaced by the default.
                    reviewItems = reviewItemsAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with items present the mask is ~0b1 and the direct call is used; with no items
        // key the mask stays -1 and the reflective path runs.
        if (constructorMask == 0b1.inv()) {
            return ReviewItemsCarouselItemsConfig(reviewItems)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReviewItemsCarouselItemsConfig> =
                    cachedConstructor ?:
                    ReviewItemsCarouselItemsConfig::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The mask and a null marker are the two extra arguments the synthetic constructor
            // takes after the real ones.
            return localConstructor.newInstance(
                    reviewItems,
                    constructorMask,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReviewItemsCarouselItemsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        reviewItemsAdapter.toJson(writer, value_.reviewItems)
        writer.endObject()
    }
}
