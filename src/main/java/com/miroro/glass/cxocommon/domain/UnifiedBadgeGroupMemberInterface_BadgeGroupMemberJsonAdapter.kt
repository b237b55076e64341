/*
 * Converts BadgeGroupMember to and from a flat JSON object with eight keys. It uses one String
 * adapter for the six string fields, an Int adapter for rank and a List adapter for badgeContents.
 * fromJson collects values in nullable locals and rejects an explicit null in a required field at
 * once, while a missing required field fails only after the object ends. A bit mask records
 * whether badgeContents appeared. If it did, the primary constructor is used; otherwise a
 * constructor found by reflection and cached fills in the default. toJson writes all eight keys in
 * declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnifiedBadgeGroupMemberInterface_BadgeGroupMemberJsonAdapter: JsonAdapter<UnifiedBadgeGroupMemberInterface.BadgeGroupMember> {
    constructor(moshi: Moshi) {
        // Positions 0 to 7 are the selectName results handled by fromJson's branches.
        options = JsonReader.Options.of("memberType", "id", "key", "text", "rank", "type", "styleId", "badgeContents")
        stringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "memberType")
        // javaPrimitiveType gives the adapter for primitive int, but a JSON null still comes back
        // as null and is rejected in the rank branch.
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "rank")
        nullableListOfBadgeContentAdapter = moshi.adapter<List<BadgeContent>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                BadgeContent::class.java
            ),
            emptySet<Annotation>(),
            "badgeContents"
        )
    }

    lateinit var options: JsonReader.Options

    lateinit var stringAdapter: JsonAdapter<String?>

    lateinit var intAdapter: JsonAdapter<Int?>

    lateinit var nullableListOfBadgeContentAdapter: JsonAdapter<List<BadgeContent>?>

    @Volatile
    private var constructor: Constructor<UnifiedBadgeGroupMemberInterface.BadgeGroupMember>? = null

    override fun fromJson(reader: JsonReader): UnifiedBadgeGroupMemberInterface.BadgeGroupMember? {
        // Every local starts as null, so after the loop a null means that key never appeared.
        var memberType: String? = null
        var id: String? = null
        var key: String? = null
        var text: String? = null
        var rank: Int? = null
        var type: String? = null
        var styleId: String? = null
        var badgeContents: List<BadgeContent>? = null
        // badgeContents is the eighth constructor parameter (index 7), so its bit has the value
        // 128. With all bits set, no defaulted property has been seen yet.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    memberType = stringAdapter.fromJson(reader)
                    if (memberType == null) {
                        // This differs from missingProperty: here the key was present but held a
                        // JSON null.
                        throw Util.unexpectedNull("memberType", "memberType", reader)
                    }
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                3 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                4 -> {
                    // The Int adapter returns null for a JSON null, which the next check catches.
                    rank = intAdapter.fromJson(reader)
                    if (rank == null) {
                        throw Util.unexpectedNull("rank", "rank", reader)
                    }
                }
                5 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                6 -> {
                    styleId = stringAdapter.fromJson(reader)
                    if (styleId == null) {
                        throw Util.unexpectedNull("styleId", "styleId", reader)
                    }
                }
                7 -> {
                    badgeContents = nullableListOfBadgeContentAdapter.fromJson(reader)
                    // -1 and -129 is -129. Example: with "badgeContents": [] the mask becomes -129
                    // and the primary constructor runs.
                    mask = mask and -129
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used.
        if (mask == -129) {
            // Each elvis throw reports a required key that was absent from the object.
            return UnifiedBadgeGroupMemberInterface.BadgeGroupMember(
                memberType = memberType ?: throw Util.missingProperty("memberType", "memberType", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                styleId = styleId ?: throw Util.missingProperty("styleId", "styleId", reader),
                badgeContents = badgeContents,
            )
        }
        val localConstructor: Constructor<UnifiedBadgeGroupMemberInterface.BadgeGroupMember> =
            run {
                var localConstructor: Constructor<UnifiedBadgeGroupMemberInterface.BadgeGroupMember>? = this.constructor
                if (localConstructor == null) {
                    // These are the parameter types of Kotlin's synthetic constructor: eight
                    // declared types with rank as primitive int, then the int mask and the marker
                    // class. Example: JSON without badgeContents keeps mask at -1, bit 7 stays
                    // set, and the constructor substitutes emptyList().
                    val constructorParams = arrayOf<Class<*>>(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        String::class.java,
                        String::class.java,
                        MutableList::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER!!,
                    )
                    localConstructor = UnifiedBadgeGroupMemberInterface.BadgeGroupMember::class.java.getDeclaredConstructor(*constructorParams).also {
                            this.constructor = it
                        }
                }
                localConstructor!!
            }

        // Required keys are checked again here because this path runs whenever badgeContents was
        // absent, whatever the other fields held. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            memberType ?: throw Util.missingProperty("memberType", "memberType", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            key ?: throw Util.missingProperty("key", "key", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            rank ?: throw Util.missingProperty("rank", "rank", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            styleId ?: throw Util.missingProperty("styleId", "styleId", reader),
            badgeContents,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: UnifiedBadgeGroupMemberInterface.BadgeGroupMember?) {
        // A null value throws here; wrapping the adapter with nullSafe() writes a JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberType")
        stringAdapter.toJson(writer, value.memberType)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("key")
        stringAdapter.toJson(writer, value.key)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("rank")
        intAdapter.toJson(writer, value.rank)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("styleId")
        stringAdapter.toJson(writer, value.styleId)

        writer.name("badgeContents")
        // The key is written even when badgeContents is null, and the list adapter from Moshi
        // decides how that value is written.
        nullableListOfBadgeContentAdapter.toJson(writer, value.badgeContents)

        writer.endObject()
    }

    /**
     * Capacity 71 equals 21 + 49 + 1, the lengths of the three appended strings.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(")
        append("UnifiedBadgeGroupMemberInterface.BadgeGroupMember")

        append(')')
    }
}
