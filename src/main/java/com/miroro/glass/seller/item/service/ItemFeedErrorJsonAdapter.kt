/*
 * Reads and writes ItemFeedError through Moshi, delegating the errorObj list and the itemStatus
 * string to nested adapters. fromJson tracks in a bit mask whether the defaulted errorObj was
 * seen, while itemStatus must be present and non-null or parsing fails. When errorObj was read the
 * primary constructor is used; otherwise a cached reflective default-arguments constructor
 * supplies its default.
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

class ItemFeedErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ItemFeedError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errorObj", "itemStatus")
    private val errorObjAdapter: JsonAdapter<List<ErrorDetails>?> =
        moshi.adapter<List<ErrorDetails>?>(
            Types.newParameterizedType(List::class.java, ErrorDetails::class.java),
            emptySet(),
            "errorObj"
        )
    private val itemStatusAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "itemStatus")
    @Volatile
    private var constructorRef: Constructor<ItemFeedError>? = null
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ItemFeedError? {
        var errorObj: List<ErrorDetails>? = null
        var itemStatus: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errorObj = errorObjAdapter.fromJson(reader)
                    // Only bit 0 is ever cleared; itemStatus has no default, so it takes no part
                    // in the mask.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // A JSON null here fails at once via unexpectedNull, distinct from the
                    // missingProperty error raised after the loop when the key never appears.
                    itemStatus = itemStatusAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("itemStatus", "itemStatus", reader)
                    // Don't explicitly clear mask; result of fromJson is type-safe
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
            ItemFeedError(
                errorObj = errorObj,
                itemStatus = itemStatus ?:
                        throw Util.missingProperty("itemStatus", "itemStatus", reader)
            )
        } else {
            // The constructor lookup normally happens once per adapter and is then reused from the
            // volatile field.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = ItemFeedError::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            localConstructorRef.newInstance(
                errorObj,
                itemStatus ?: throw Util.missingProperty("itemStatus", "itemStatus", reader),
                mask0,
                null
            )
        }
    }
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ItemFeedError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written every time; a null errorObj is emitted or dropped according to
        // the writer's null handling.
        writer.beginObject()
        writer.name("errorObj")
        errorObjAdapter.toJson(writer, value.errorObj)
        writer.name("itemStatus")
        itemStatusAdapter.toJson(writer, value.itemStatus)
        writer.endObject()
    }
    /**
     * 35 is the exact length of GeneratedJsonAdapter(ItemFeedError).
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ItemFeedError").append(')')
         }
}
