/*
 * Reads and writes ReviewItem as a JSON object with the keys itemId, productName, imageUrl and
 * incentiveMessage, where productName feeds the description property. fromJson walks the object
 * once and keeps each known value in a local. For each optional parameter it sees, it clears one
 * bit in a mask. It then builds the item either directly or through a reflective default-arguments
 * constructor cached on the adapter. toJson writes the same four keys in the same order, so a
 * written item reads back under the same names.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ReviewItemJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewItem>() {
    /**
     * Key order fixes the indexes selectName returns (0 itemId, 1 productName, 2 imageUrl, 3
     * incentiveMessage), so reordering means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "productName",
            "imageUrl", "incentiveMessage")

    private val itemIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "itemId")

    /**
     * Used for both productName and imageUrl, since both are nullable strings.
     */
    private val descriptionAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val incentiveMessageAdapter: JsonAdapter<IncentiveMessage?> =
            moshi.adapter<IncentiveMessage?>(IncentiveMessage::class.java, emptySet(),
            "incentiveMessage")

    /**
     * Filled on first use of the defaults path; volatile so other threads see the stored
     * constructor, though two threads may both do the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ReviewItem>? = null

    /**
     * Capacity 32 is the exact length of GeneratedJsonAdapter(ReviewItem).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ReviewItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ReviewItem {
        var itemId: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var incentiveMessage: IncentiveMessage? = null
        // A cleared bit marks a constructor parameter that was read; set bits take their defaults
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for itemId fails at once, and itemId's mask bit is never cleared
                // because it has no default.
                0 -> itemId = itemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                        "itemId", reader)
                1 -> {
                    description = descriptionAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b0010.inv()
                }
                2 -> {
                    imageUrl = descriptionAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b0100.inv()
                }
                3 -> {
                    incentiveMessage = incentiveMessageAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading all three optional keys leaves the mask at ~0b1110, so the plain
        // constructor runs; with imageUrl absent the mask is ~0b1010 and the reflective path
        // supplies imageUrl's default.
        if (constructorMask == 0b1110.inv()) {
            // A missing itemId is reported only here, after the whole object has been consumed.
            return ReviewItem(itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                    description, imageUrl, incentiveMessage)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReviewItem> = cachedConstructor ?:
                    ReviewItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, IncentiveMessage::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                    itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                    description,
                    imageUrl,
                    incentiveMessage,
                    constructorMask,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReviewItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        itemIdAdapter.toJson(writer, value_.itemId)
        writer.name("productName")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("imageUrl")
        descriptionAdapter.toJson(writer, value_.imageUrl)
        writer.name("incentiveMessage")
        incentiveMessageAdapter.toJson(writer, value_.incentiveMessage)
        writer.endObject()
    }
}
