/*
 * Converts ItemDetails to and from JSON with Moshi. fromJson walks the object's keys, hands the
 * one known key to a nested list adapter and skips all others, recording in a bit mask whether the
 * defaulted property was seen. If the key was present it calls the constructor directly; otherwise
 * it calls the Kotlin default-arguments constructor, found once by reflection and cached, passing
 * the mask. toJson always writes the single property.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ItemDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ItemDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemIngestionStatus")
    private val itemIngestionStatusAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter<List<Any>?>(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "itemIngestionStatus"
        )
    @Volatile
    private var constructorRef: Constructor<ItemDetails>? = null
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ItemDetails? {
        var itemIngestionStatus: List<Any>? = null
        // Bit 0 stands for itemIngestionStatus; a bit still set means the property was not read
        // and its declared default should be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itemIngestionStatus = itemIngestionStatusAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Use the primary constructor only when every defaulted property was read
        return if (mask0 == -2) {
            ItemDetails(
                itemIngestionStatus = itemIngestionStatus
            )
        } else {
            // Reading the volatile field once into a local means concurrent first calls at most
            // repeat the lookup; the mask and a trailing null marker then go to the synthetic
            // constructor.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = ItemDetails::class.java.getDeclaredConstructor(
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            localConstructorRef.newInstance(
                itemIngestionStatus,
                mask0,
                null
            )
        }
    }
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ItemDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemIngestionStatus")
        itemIngestionStatusAdapter.toJson(writer, value.itemIngestionStatus)
        writer.endObject()
    }
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ItemDetails").append(')')
         }
}
