/*
 * Converts Group to and from JSON. The name is read as a string, and the members array goes
 * through a list adapter that Moshi builds from the List<GroupMember> type. That list adapter
 * converts each element with the GroupMember adapter.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GroupJsonAdapter(moshi: Moshi) : JsonAdapter<Group>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "members")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableListOfGroupMemberAdapter: JsonAdapter<List<GroupMember>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GroupMember::class.java), emptySet(), "members")

    /**
     * Missing keys leave name or members null, matching the class defaults. A JSON null for
     * members also gives null, not an empty list, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): Group {
        var name: String? = null
        var members: List<GroupMember>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> members = nullableListOfGroupMemberAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Group(
            name = name,
            members = members,
        )
    }

    /**
     * A null Group throws. Otherwise both keys are written, and null properties are kept or
     * dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Group?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("members")
        nullableListOfGroupMemberAdapter.toJson(writer, value.members)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Group)"
}
