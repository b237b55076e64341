/*
 * Converts UnifiedBadge values to and from JSON objects with four list-valued keys. flags and tags
 * share one BadgeInterface list adapter, groups holds UnifiedBadgeGroup items and groupsV2 holds
 * UnifiedExperienceBadge items. fromJson reads the keys into locals and records in a mask which of
 * groups, groupsV2 and tags were present. With all three present it calls the primary constructor;
 * otherwise it calls a cached reflective constructor that fills in defaults. No key is required,
 * any list may be null, and toJson writes all four keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnifiedBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<UnifiedBadge>() {
    @Volatile
    private var constructorRef: Constructor<UnifiedBadge>? = null

    /**
     * Positions map to the when branches in fromJson: 0 flags, 1 groups, 2 groupsV2, 3 tags.
     */
    private val options = JsonReader.Options.of("flags", "groups", "groupsV2", "tags")

    /**
     * Shared by flags and tags, since both are List<BadgeInterface>.
     */
    private val nullableListOfBadgeInterfaceAdapter: JsonAdapter<List<BadgeInterface>>

    private val nullableListOfUnifiedBadgeGroupAdapter: JsonAdapter<List<UnifiedBadgeGroup>>

    private val nullableListOfUnifiedExperienceBadgeAdapter: JsonAdapter<List<UnifiedExperienceBadge>>

    init {
        val flagsType = Types.newParameterizedType(List::class.java, BadgeInterface::class.java)
        val emptySet = emptySet<Annotation>()
        val flagsAdapter: JsonAdapter<List<BadgeInterface>> = moshi.adapter(flagsType, emptySet, "flags")
        this.nullableListOfBadgeInterfaceAdapter = flagsAdapter

        val groupsType = Types.newParameterizedType(List::class.java, UnifiedBadgeGroup::class.java)
        val groupsAnnotations = emptySet<Annotation>()
        val groupsAdapter: JsonAdapter<List<UnifiedBadgeGroup>> = moshi.adapter(groupsType, groupsAnnotations, "groups")
        this.nullableListOfUnifiedBadgeGroupAdapter = groupsAdapter

        val groupsV2Type = Types.newParameterizedType(List::class.java, UnifiedExperienceBadge::class.java)
        val groupsV2Annotations = emptySet<Annotation>()
        val groupsV2Adapter: JsonAdapter<List<UnifiedExperienceBadge>> = moshi.adapter(groupsV2Type, groupsV2Annotations, "groupsV2")
        this.nullableListOfUnifiedExperienceBadgeAdapter = groupsV2Adapter
    }

    override fun fromJson(reader: JsonReader): UnifiedBadge {
        var flags: List<BadgeInterface>? = null
        var groups: List<UnifiedBadgeGroup>? = null
        var groupsV2: List<UnifiedExperienceBadge>? = null
        var tags: List<BadgeInterface>? = null
        // Bits 1-3 are cleared once "groups", "groupsV2" and "tags" were read; a set bit makes the constructor use its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            when (selectName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // flags clears no mask bit, so whether it is present never decides which
                    // constructor runs.
                    flags = this.nullableListOfBadgeInterfaceAdapter.fromJson(reader)
                }

                1 -> {
                    groups = this.nullableListOfUnifiedBadgeGroupAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    groupsV2 = this.nullableListOfUnifiedExperienceBadgeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    tags = this.nullableListOfBadgeInterfaceAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 3 cleared is -1 & ~14 = -15. For example, an object with groups
        // and tags but no groupsV2 gives -1 & ~2 & ~8 = -11, so the reflective path runs and
        // groupsV2 takes its default.
        if (mask == -15) {
            // All three tracked keys were seen, so the values are passed as they are, explicit
            // nulls included.
            return UnifiedBadge(flags, groups, groupsV2, tags)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = UnifiedBadge::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // No required-property checks are needed here: missing keys pass null and the set mask
            // bits decide which parameters get defaults, while the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(flags, groups, groupsV2, tags, mask, null)
        }
    }

    /**
     * A null value throws rather than writing JSON null; wrapping the adapter with nullSafe allows
     * it.
     */
    override fun toJson(writer: JsonWriter, value: UnifiedBadge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("flags")
            this.nullableListOfBadgeInterfaceAdapter.toJson(writer, value.flags)
            writer.name("groups")
            this.nullableListOfUnifiedBadgeGroupAdapter.toJson(writer, value.groups)
            writer.name("groupsV2")
            this.nullableListOfUnifiedExperienceBadgeAdapter.toJson(writer, value.groupsV2)
            writer.name("tags")
            this.nullableListOfBadgeInterfaceAdapter.toJson(writer, value.tags)
            writer.endObject()

        }
    }

    override fun toString(): String {
        val toString = "GeneratedJsonAdapter(UnifiedBadge)"
        val length = toString.length
        val sb = StringBuilder(length)
        sb.append(toString)
        return sb.toString()
    }
}
