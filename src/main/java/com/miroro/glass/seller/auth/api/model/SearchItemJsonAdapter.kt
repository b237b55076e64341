/*
 * Converts SearchItem objects to and from JSON objects with four string fields through Moshi, and
 * uses one string adapter for all four. fromJson records in a bit mask which of displayName, id
 * and accountStatus were present. When all three were seen, it calls the normal constructor.
 * Otherwise it calls a defaults constructor that fills in the rest; this constructor is found by
 * reflection once and cached in a volatile field for later calls. toJson writes all four fields in
 * a fixed order.
 */
package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SearchItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchItem>() {

    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "displayName",
            "id",
            "accountStatus"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): SearchItem {
        reader.beginObject()

        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask0: Int = 0.inv()
        var name: String? = null
        var displayName: String? = null
        var id: String? = null
        var accountStatus: String? = null

        while (reader.hasNext()) {
            // Unknown keys give -1, and the key is skipped along with its value. Reading name
            // leaves the mask alone, while each of the other three fields clears its own bit.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(
                    reader
                )
                1 -> {
                    displayName = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    id = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    accountStatus = stringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 has every bit set except bits 1 to 3, so this holds only when displayName, id
        // and accountStatus were all read. For JSON with just name and id, the mask ends at
        // 0xfffffffb, the bits for 2 and 8 stay set, and the defaults path runs.
        if (mask0 == 0xfffffff1.toInt()) {
            return SearchItem(
                name = name,
                displayName = displayName,
                id = id,
                accountStatus = accountStatus
            )
        } else {
            // The synthetic defaults constructor fills in the properties that were absent.
            val localConstructor: Constructor<SearchItem> = constructorRef ?: SearchItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                name,
                displayName,
                id,
                accountStatus,
                mask0,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<SearchItem>? = null

    override fun toJson(writer: JsonWriter, value_: SearchItem?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("accountStatus")
        stringAdapter.toJson(writer, value_.accountStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(SearchItem)") }
}
