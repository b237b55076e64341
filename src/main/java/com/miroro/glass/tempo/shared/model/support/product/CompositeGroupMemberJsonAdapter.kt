/*
 * Maps CompositeGroupMember to and from a JSON object with members, join, suffix and styleId keys.
 * members goes through Moshi's adapter for List<BadgeGroupMember>, so how elements are read rests
 * on the adapter Moshi holds for BadgeGroupMember. The three string keys share joinAdapter.
 * fromJson tracks seen keys in a bitmask and picks either the direct constructor or the cached
 * Kotlin defaults constructor. toJson writes the four keys in options order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompositeGroupMemberJsonAdapter(moshi: Moshi) : JsonAdapter<CompositeGroupMember>() {

    @Volatile
    var constructorCache: Constructor<CompositeGroupMember>? = null

    /**
     * Positions must match the when branches: members 0, join 1, suffix 2, styleId 3.
     */
    val options = JsonReader.Options.of("members", "join", "suffix", "styleId")

    /**
     * Built from a parameterized List type so Moshi resolves an element adapter for
     * BadgeGroupMember.
     */
    val membersAdapter = moshi.adapter<List<BadgeGroupMember>?>(Types.newParameterizedType(List::class.java, BadgeGroupMember::class.java), emptySet(), "members")

    /**
     * Also reads and writes suffix and styleId, so one String adapter serves all three keys.
     */
    val joinAdapter = moshi.adapter<String>(String::class.java, emptySet(), "join")

    override fun fromJson(reader: JsonReader): CompositeGroupMember {
        reader.beginObject()
        var mask = -1
        var members: List<BadgeGroupMember>? = null
        var join: String? = null
        var suffix: String? = null
        var styleId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    members = membersAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    join = joinAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // suffix and styleId reuse joinAdapter and clear bits 2 and 3.
                    suffix = joinAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    styleId = joinAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so all four keys appeared; {"join":", "} gives -3
        // and takes the reflective path.
        return if (mask == -16) {
            CompositeGroupMember(
                members,
                join,
                suffix,
                styleId
            )
        } else {
            // List::class.java matches the erased List parameter; the trailing primitive int and
            // marker receive mask and null.
            val localConstructor: Constructor<CompositeGroupMember> = this.constructorCache ?:
            CompositeGroupMember::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@CompositeGroupMemberJsonAdapter.constructorCache = this
            }
            localConstructor.newInstance(
                members,
                join,
                suffix,
                styleId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompositeGroupMember?) {
        // Null input throws; wrap with nullSafe() to allow nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("members")
        this.membersAdapter.toJson(writer, value.members)
        writer.name("join")
        this.joinAdapter.toJson(writer, value.join)
        writer.name("suffix")
        this.joinAdapter.toJson(writer, value.suffix)
        writer.name("styleId")
        this.joinAdapter.toJson(writer, value.styleId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CompositeGroupMember)"
    }
}
