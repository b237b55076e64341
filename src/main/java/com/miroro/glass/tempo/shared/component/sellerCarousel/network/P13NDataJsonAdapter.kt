/*
 * Converts P13NData to and from JSON. groups is its one key and is required, so reading fails if
 * it is absent or null; each element goes through the Group adapter.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class P13NDataJsonAdapter(moshi: Moshi) : JsonAdapter<P13NData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("groups")

    private val listOfGroupAdapter: JsonAdapter<List<Group>> = moshi.adapter(Types.newParameterizedType(List::class.java, Group::class.java), emptySet(), "groups")

    override fun fromJson(reader: JsonReader): P13NData {
        var groups: List<Group>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Because groups is non-null, an explicit JSON null throws at once through
                // unexpectedNull, naming the property and the reader's path.
                0 -> groups = listOfGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups", "groups", reader)
            }
        }
        reader.endObject()
        // groups is still null here only if the key never appeared, which throws missingProperty;
        // an empty array passes.
        if (groups == null) {
            throw Util.missingProperty("groups", "groups", reader)
        }
        return P13NData(groups = groups)
    }

    override fun toJson(writer: JsonWriter, value: P13NData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        listOfGroupAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(P13NData)"
}
