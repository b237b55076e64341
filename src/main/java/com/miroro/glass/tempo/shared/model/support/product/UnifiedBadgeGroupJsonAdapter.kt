/*
 * Converts UnifiedBadgeGroup to and from a JSON object with the keys name and members. The member
 * list goes through a Moshi adapter for a List of UnifiedBadgeGroupMemberInterface, so each
 * element is read and written by whatever adapter the supplied Moshi has for that sealed type.
 * fromJson uses a two-bit mask to choose between the primary constructor and the cached defaults
 * constructor.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import text.StringFormat

import java.lang.reflect.Constructor

class UnifiedBadgeGroupJsonAdapter(moshi: Moshi) : JsonAdapter<UnifiedBadgeGroup>() {
    private val options = JsonReader.Options.of("name", "members")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Built from a parameterized List type so that Moshi resolves the element adapter rather than
     * a raw list adapter.
     */
    private val listAdapter: JsonAdapter<List<UnifiedBadgeGroupMemberInterface>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UnifiedBadgeGroupMemberInterface::class.java), emptySet(), "members")
    @Volatile
    private var constructorRef: Constructor<UnifiedBadgeGroup>? = null

    override fun fromJson(reader: JsonReader): UnifiedBadgeGroup {
        reader.beginObject()
        var name: String? = null
        var members: List<UnifiedBadgeGroupMemberInterface>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                name = this.stringAdapter.fromJson(reader)
                mask = mask and -2
            } else if (index == 1) {
                members = this.listAdapter.fromJson(reader)
                mask = mask and -3
            }
        }
        reader.endObject()
        // -4 clears bits 0 and 1, so both keys were read. JSON holding only name leaves mask at
        // -2, and members then takes its declared null default.
        if (mask == -4) {
            return UnifiedBadgeGroup(name, members)
        }
        // Missing properties are filled in by the synthetic defaults constructor.
        var constructor = this.constructorRef
        if (constructor == null) {
            // List::class.java matches the erased parameter type of members in that constructor.
            constructor = UnifiedBadgeGroup::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        return constructor.newInstance(name, members, mask, null)
    }

    override fun toJson(writer: JsonWriter, unifiedBadgeGroup: UnifiedBadgeGroup?) {
        // Null input throws; callers must wrap the adapter in nullSafe to allow it.
        if (unifiedBadgeGroup == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, unifiedBadgeGroup.name)
        writer.name("members")
        this.listAdapter.toJson(writer, unifiedBadgeGroup.members)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(39, "GeneratedJsonAdapter(UnifiedBadgeGroup)")
    }
}
