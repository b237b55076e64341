/*
 * Converts UnifiedBadgeGroup to and from JSON objects with the keys "name" and "members", handing
 * each value to an adapter that the constructor gets from Moshi. fromJson accepts the keys in any
 * order and uses a bit mask to track whether members appeared. When members appeared, it builds
 * the object through the primary constructor. When members was absent, it uses Kotlin's synthetic
 * default-arguments constructor, found by reflection once and then cached. toJson always writes
 * both keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnifiedBadgeGroupJsonAdapter: JsonAdapter<UnifiedBadgeGroup> {
    constructor(moshi: Moshi) {
        // Positions 0 and 1 here are the values selectName returns in fromJson's when branches.
        options = JsonReader.Options.of("name", "members")
        stringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "name")
        val nullableListOfUnifiedBadgeGroupMemberInterfaceAdapter:
            JsonAdapter<List<UnifiedBadgeGroupMemberInterface>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    MutableList::class.java,
                    UnifiedBadgeGroupMemberInterface::class.java
                ),
                emptySet<Annotation>(),
                "members"
            )
        membersAdapter = nullableListOfUnifiedBadgeGroupMemberInterfaceAdapter
    }

    lateinit var options: JsonReader.Options

    lateinit var stringAdapter: JsonAdapter<String?>

    lateinit var membersAdapter: JsonAdapter<List<UnifiedBadgeGroupMemberInterface>?>

    @Volatile
    private var constructor: Constructor<UnifiedBadgeGroup>? = null

    override fun fromJson(reader: JsonReader): UnifiedBadgeGroup? {
        // Bit 1 (value 2) stands for members, the second constructor parameter. A set bit tells
        // the synthetic constructor to use that parameter's default.
        var mask = -1
        var name: String? = null
        var members: List<UnifiedBadgeGroupMemberInterface>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while an absent name fails later through
                    // missingProperty.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    members = membersAdapter.fromJson(reader)
                    // -1 and -3 is -3, so even "members": null keeps the null instead of the
                    // default.
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used.
        if (mask == -3) {
            return UnifiedBadgeGroup(name ?: throw Util.missingProperty("name", "name", reader), members)
        }
        val localConstructor: Constructor<UnifiedBadgeGroup> =
            run {
                var localConstructor: Constructor<UnifiedBadgeGroup>? = this.constructor
                if (localConstructor == null) {
                    // These types match the synthetic constructor's signature: the two declared
                    // parameters, the int mask, then the marker type. Example: {"name":"a"} leaves
                    // mask at -1 and reaches this path, so members becomes emptyList().
                    val constructorParams = arrayOf<Class<*>?>(
                        String::class.java,
                        MutableList::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    localConstructor = UnifiedBadgeGroup::class.java.getDeclaredConstructor(
                        *constructorParams
                    ).also { this.constructor = it }
                }
                localConstructor!!
            }

        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            members,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: UnifiedBadgeGroup?) {
        // A null value throws here; wrapping the adapter with nullSafe() writes a JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        
        writer.name("members")
        membersAdapter.toJson(writer, value.members)
        writer.endObject()
    }

    /**
     * Capacity 39 is exactly 21 + 17 + 1, the lengths of the three appended strings.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("UnifiedBadgeGroup")

        append(')')
    }
}
