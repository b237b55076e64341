/*
 * Converts CompositeGroupMember values to and from JSON objects with the keys memberType, members,
 * join, suffix and styleId, using a Moshi String adapter and a list adapter for BadgeGroupMember.
 * fromJson reads each key into a local and records in an int mask whether members appeared. It
 * then calls the primary constructor, or, when members was absent, a reflective defaults
 * constructor cached in constructorRef. Four string properties are required and non-null, while
 * members may be null or missing, and toJson writes all five keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnifiedBadgeGroupMemberInterface_CompositeGroupMemberJsonAdapter(moshi: Moshi) : JsonAdapter<UnifiedBadgeGroupMemberInterface.CompositeGroupMember>() {
    @Volatile
    private var constructorRef: Constructor<UnifiedBadgeGroupMemberInterface.CompositeGroupMember>? = null

    /**
     * The index order here fixes the selectName results handled in fromJson, 0 for memberType
     * through 4 for styleId, so reordering the names requires renumbering the when branches.
     */
    private val options = JsonReader.Options.of("memberType", "members", "join", "suffix", "styleId")

    /**
     * One String adapter serves memberType, join, suffix and styleId for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String>

    private val nullableListOfBadgeGroupMemberAdapter: JsonAdapter<List<UnifiedBadgeGroupMemberInterface.BadgeGroupMember>>

    init {
        val emptySet = emptySet<Annotation>()
        val memberTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "memberType")
        this.stringAdapter = memberTypeAdapter

        val membersType = Types.newParameterizedType(List::class.java, UnifiedBadgeGroupMemberInterface.BadgeGroupMember::class.java)
        val membersAnnotations = emptySet<Annotation>()
        val membersAdapter: JsonAdapter<List<UnifiedBadgeGroupMemberInterface.BadgeGroupMember>> = moshi.adapter(membersType, membersAnnotations, "members")
        this.nullableListOfBadgeGroupMemberAdapter = membersAdapter
    }

    /**
     * Keys may come in any order, a repeated key keeps its last value, and the result is built
     * only after endObject.
     */
    override fun fromJson(reader: JsonReader): UnifiedBadgeGroupMemberInterface.CompositeGroupMember {
        var memberType: String? = null
        var members: List<UnifiedBadgeGroupMemberInterface.BadgeGroupMember>? = null
        var join: String? = null
        var suffix: String? = null
        var styleId: String? = null
        // Bit 1 is cleared once "members" was read; a set bit makes the constructor use its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val selectName = reader.selectName(options)
            when (selectName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    memberType = this.stringAdapter.fromJson(reader)
                    // A JSON null for a required string fails at once, before the rest of the
                    // object is read.
                    if (memberType == null) {
                        throw Util.unexpectedNull("memberType", "memberType", reader)
                    }
                }

                1 -> {
                    // An explicit JSON null is kept as null and still counts as present, so the
                    // property's default is not applied in that case.
                    members = this.nullableListOfBadgeGroupMemberAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    join = this.stringAdapter.fromJson(reader)
                    if (join == null) {
                        throw Util.unexpectedNull("join", "join", reader)
                    }
                }

                3 -> {
                    suffix = this.stringAdapter.fromJson(reader)
                    if (suffix == null) {
                        throw Util.unexpectedNull("suffix", "suffix", reader)
                    }
                }

                4 -> {
                    styleId = this.stringAdapter.fromJson(reader)
                    if (styleId == null) {
                        throw Util.unexpectedNull("styleId", "styleId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3, so this branch runs only when members was seen and every
        // argument can be passed directly.
        if (mask == -3) {
            // Missing required keys are checked in the order memberType, join, suffix, styleId, so
            // only the first missing one appears in the error.
            if (memberType == null) {
                throw Util.missingProperty("memberType", "memberType", reader)
            } else if (join == null) {
                throw Util.missingProperty("join", "join", reader)
            } else if (suffix == null) {
                throw Util.missingProperty("suffix", "suffix", reader)
            } else if (styleId == null) {
                throw Util.missingProperty("styleId", "styleId", reader)
            } else {
                return UnifiedBadgeGroupMemberInterface.CompositeGroupMember(
                    memberType = memberType,
                    members = members,
                    join = join,
                    suffix = suffix,
                    styleId = styleId
                )
            }
        } else {
            // Because members was absent, the synthetic constructor that takes a mask and a marker
            // parameter is needed to apply its default.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The lookup happens before the required-key checks, so the constructor is cached
                // even when this call then throws.
                localConstructor = UnifiedBadgeGroupMemberInterface.CompositeGroupMember::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            if (memberType == null) {
                throw Util.missingProperty("memberType", "memberType", reader)
            } else if (join == null) {
                throw Util.missingProperty("join", "join", reader)
            } else if (suffix == null) {
                throw Util.missingProperty("suffix", "suffix", reader)
            } else if (styleId == null) {
                throw Util.missingProperty("styleId", "styleId", reader)
            } else {
                // The mask still has bit 1 set, which tells the constructor to replace the passed
                // null members with its default; the trailing null fills the marker parameter.
                return localConstructor.newInstance(memberType, members, join, suffix, styleId, mask, null)
            }
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; members is handed to the list adapter
     * even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: UnifiedBadgeGroupMemberInterface.CompositeGroupMember?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("memberType")
            this.stringAdapter.toJson(writer, value.memberType)
            writer.name("members")
            this.nullableListOfBadgeGroupMemberAdapter.toJson(writer, value.members)
            writer.name("join")
            this.stringAdapter.toJson(writer, value.join)
            writer.name("suffix")
            this.stringAdapter.toJson(writer, value.suffix)
            writer.name("styleId")
            this.stringAdapter.toJson(writer, value.styleId)
            writer.endObject()

        }
    }

    /**
     * Returns a fixed label naming the adapted type; the builder only copies that string.
     */
    override fun toString(): String {
        val toString = "GeneratedJsonAdapter(UnifiedBadgeGroupMemberInterface.CompositeGroupMember)"
        val length = toString.length
        val sb = StringBuilder(length)
        sb.append(toString)
        return sb.toString()
    }
}
