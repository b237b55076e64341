/*
 * Converts ItemImageMapMetadata to and from JSON with keys itemId, name, price and type. Reading
 * tracks which constructor fields appeared and uses the direct constructor only when all three
 * did, otherwise the reflective defaults constructor. The inherited type is then assigned only if
 * it was read. Writing emits all four keys.
 */
package com.miroro.glass.tempo.shared.model.support.image

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemImageMapMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemImageMapMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "name", "price",
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "_itemId")

    @Volatile
    private var constructorRef: Constructor<ItemImageMapMetadata>? = null

    override fun fromJson(reader: JsonReader): ItemImageMapMetadata {
        var result: ItemImageMapMetadata? = null
        var itemId: String? = null
        var name: String? = null
        var price: String? = null
        var type: String? = null
        // Cleared bits mark the constructor parameters that were read.
        var mask0 = -1
        // Changes once "type" was read; it is set after construction.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index follows options: 0 itemId, 1 name, 2 price, 3 type; -1 skips an unknown key
            // and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    itemId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Kept out of mask0 because type is not a constructor parameter and must not
                    // affect the constructor choice.
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 (-8) means bits 0 to 2 were all cleared. For example, JSON with only itemId
        // and name leaves mask0 at -5, so the defaults path runs and price gets its default.
        if (mask0 == 0xfffffff8.toInt()) {
            result = ItemImageMapMetadata(
                _itemId = itemId,
                name = name,
                price = price
            )
        } else {
            var localConstructor: Constructor<ItemImageMapMetadata>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = ItemImageMapMetadata::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Set bits in mask0 mark arguments to replace with defaults; the final null fills the
            // marker slot.
            result = localConstructor.newInstance(
                itemId,
                name,
                price,
                mask0,
                null
            )
        }
        // Assigning only when read keeps the base default when "type" is absent, while an explicit
        // null still overwrites it.
        result.apply {
            if (mask1 != -1) {
                this.type = type
            }
        }
        return result!!
    }

    override fun toJson(writer: JsonWriter, value: ItemImageMapMetadata?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("itemId")
        nullableStringAdapter.toJson(writer, value._itemId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItemImageMapMetadata)"
}
