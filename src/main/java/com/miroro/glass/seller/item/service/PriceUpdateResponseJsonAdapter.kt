/*
 * Converts PriceUpdateResponse to and from JSON with the single key itemPriceResponse. fromJson
 * notes in mask0 whether that key appeared. If it did, fromJson calls the constructor directly;
 * otherwise it reflectively calls the defaults constructor, which is cached in constructorRef. The
 * list may be a JSON null, which is stored as is.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class PriceUpdateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceUpdateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemPriceResponse")

    private val nullableListOfItemPriceResponseAdapter:
            JsonAdapter<List<ItemPriceResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ItemPriceResponse::class.java), emptySet(), "itemPriceResponse")

    override fun toString(): String = "GeneratedJsonAdapter(PriceUpdateResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PriceUpdateResponse {
        reader.beginObject()
        var itemPriceResponse: List<ItemPriceResponse>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itemPriceResponse = nullableListOfItemPriceResponseAdapter.fromJson(reader)
                    // Assigns the mask outright instead of clearing a bit. With one field the
                    // result is the same as clearing bit 0, and a repeated key gives the same
                    // value.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when the key was present, even if its value was null.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PriceUpdateResponse(
                    itemPriceResponse = itemPriceResponse
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor to account for default parameter values
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PriceUpdateResponse> = this.constructorRef ?:
                PriceUpdateResponse::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            // With the key absent, mask0 stays -1, so bit 0 is set and the constructor uses the
            // default null list instead of the null passed here.
            localConstructor.newInstance(itemPriceResponse, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PriceUpdateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemPriceResponse")
        // If the list is null, Moshi's writer drops this name unless serializeNulls is enabled on
        // the writer.
        nullableListOfItemPriceResponseAdapter.toJson(writer, value_.itemPriceResponse)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PriceUpdateResponse>? = null
}
