/*
 * Reads and writes Item as a JSON object with six known keys, sharing one String adapter and one
 * Int adapter across them. fromJson matches each key to an index in options, stores the value in
 * the matching local and clears that field's bit in mask0. Unknown keys are skipped together with
 * their values. After the object ends, a mask with all six bits cleared calls Item's constructor
 * directly. Any other mask goes to Kotlin's defaults constructor, found by reflection on first
 * need and cached, where each still-set bit selects a default. toJson writes the six keys in the
 * same order as options.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Item].
 */
@Suppress("UncheckedCast", "DEPRECATION", "NestedLambdaShadowedImplicitParameter",
    "RedundantExplicitType", "LocalVariableName",
)
class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    /**
     * The order here fixes the index selectName returns and so which bit each key clears; changing
     * it means changing the when branches and masks together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imageUrl", "itemDesc", "itemQty", "receivedQty", "sku", "itemId")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")
    /**
     * One Int adapter serves both itemQty and receivedQty, and one String adapter serves all four
     * text fields.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "itemQty")

    @Volatile
    private var cachedConstructor: Constructor<Item>? = null

    override fun fromJson(reader: JsonReader): Item? {
        var result: Item? = null
        // All bits start set, so a field counts as missing until its key is read.
        var mask0 = -1
        reader.beginObject()
        var imageUrl: String? = null
        var itemDesc: String? = null
        var itemQty: Int? = null
        var receivedQty: Int? = null
        var sku: String? = null
        var itemId: String? = null
        // Keys can come in any order; a repeated key overwrites the earlier value and clears the
        // same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // imageUrl
                    imageUrl = stringAdapter.fromJson(reader)
                    // Each field owns one bit in option order: imageUrl 1, itemDesc 2, itemQty 4,
                    // receivedQty 8, sku 16, itemId 32.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // itemDesc
                    itemDesc = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // itemQty
                    itemQty = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // receivedQty
                    receivedQty = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // sku
                    sku = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // itemId
                    itemId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means all six low bits were cleared. If itemQty alone were missing, bit 4
        // would stay set and the mask would be 0xffffffc4.
        result = if (mask0 == 0xffffffc0.toInt()) {
            Item(
                imageUrl = imageUrl,
                itemDesc = itemDesc,
                itemQty = itemQty,
                receivedQty = receivedQty,
                sku = sku,
                itemId = itemId
            )
        } else {
            // The parameter types must follow Item's declared order, then the Int mask and the
            // marker class, or getDeclaredConstructor cannot find the synthetic constructor.
            val localConstructor: Constructor<Item> = this.cachedConstructor
               ?: Item::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // Example: {"sku":"A"} leaves mask 0xffffffef; the five low bits still set make those
            // parameters take their null defaults, while sku gets "A".
            localConstructor.newInstance(
                imageUrl,
                itemDesc,
                itemQty,
                receivedQty,
                sku,
                itemId,
                mask0,
                null
            )
        }
        return result
    }

    /**
     * A null Item is rejected here; callers that may pass null need the nullSafe wrapper the
     * message names.
     */
    override fun toJson(writer: JsonWriter, value: Item?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // All six keys are always written, and null fields come out as JSON null.
      writer.beginObject()
      writer.name("imageUrl")
      stringAdapter.toJson(writer, value.imageUrl)
      writer.name("itemDesc")
      stringAdapter.toJson(writer, value.itemDesc)
      writer.name("itemQty")
      integerAdapter.toJson(writer, value.itemQty)
      writer.name("receivedQty")
      integerAdapter.toJson(writer, value.receivedQty)
      writer.name("sku")
      stringAdapter.toJson(writer, value.sku)
      writer.name("itemId")
      stringAdapter.toJson(writer, value.itemId)
      writer.endObject()
    }

    /**
     * 26 is the exact length of GeneratedJsonAdapter(Item).
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Item").append(')')
    }
}
