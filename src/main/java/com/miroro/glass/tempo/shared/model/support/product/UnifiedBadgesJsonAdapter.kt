/*
 * Converts UnifiedBadges objects to and from JSON objects with five list-valued keys, handing each
 * list to an adapter obtained from the Moshi instance. fromJson accepts the keys in any order and
 * skips unknown ones. It records which keys appeared in a bit mask. When all five appeared it
 * calls the constructor directly; otherwise it calls the default-argument constructor, which it
 * finds by reflection once and caches. toJson writes all five keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.product.p13n.UnifiedBadgeGroupV2
import java.lang.reflect.Constructor
import text.StringFormat

public class UnifiedBadgesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnifiedBadges>() {
    /**
     * The index order here sets what selectName returns below: flags is 0 and groupsV2 is 4, while
     * any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flags", "tags", "labels",
        "groups", "groupsV2")

    /**
     * Shared by flags, tags and labels, because all three are List<BadgeInterface>.
     */
    private val badgeListAdapter: JsonAdapter<List<BadgeInterface>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BadgeInterface::class.java), emptySet(), "flags")

    private val groupListAdapter: JsonAdapter<List<UnifiedBadgeGroup>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnifiedBadgeGroup::class.java), emptySet(), "_groups")

    private val groupV2ListAdapter: JsonAdapter<List<UnifiedBadgeGroupV2>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnifiedBadgeGroupV2::class.java), emptySet(), "_groupsV2")

    @Volatile
    private var cachedConstructor: Constructor<UnifiedBadges>? = null

    public override fun fromJson(reader: JsonReader): UnifiedBadges {
        reader.beginObject()
        var flags: List<BadgeInterface>? = null
        var tags: List<BadgeInterface>? = null
        var labels: List<BadgeInterface>? = null
        var groups: List<UnifiedBadgeGroup>? = null
        var groupsV2: List<UnifiedBadgeGroupV2>? = null
        // Each set bit marks a parameter that keeps its default value
        var mask0: Int = -1
        // Keys may arrive in any order, and a key that appears twice overwrites its earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both its name and its value must be consumed so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    flags = badgeListAdapter.fromJson(reader)
                    // Clears bit 0; a JSON null still clears it, so an explicit null is passed to
                    // the constructor instead of keeping the default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    tags = badgeListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    labels = badgeListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    groups = groupListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    groupsV2 = groupV2ListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 means bits 0 to 4 are all cleared, so every key was present and plain
        // construction is enough. Example: if only flags and groups are present the mask is
        // 0xFFFFFFF6, with bits 1, 2 and 4 still set, so tags, labels and groupsV2 take their
        // constructor defaults through the else branch.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            UnifiedBadges(
                flags,
                tags,
                labels,
                groups,
                groupsV2
            )
        } else {
            val localConstructor: Constructor<UnifiedBadges>? = this.cachedConstructor
            val localUnifiedBadgesConstructor: Constructor<UnifiedBadges>
            if (localConstructor == null) {
                // The signature is five lists, the int mask and the marker type of Kotlin's
                // default-argument constructor; it must match that constructor exactly or
                // getDeclaredConstructor throws.
                localUnifiedBadgesConstructor =
                    UnifiedBadges::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.cachedConstructor = localUnifiedBadgesConstructor
            } else {
                localUnifiedBadgesConstructor = localConstructor
            }
            // Mask bits that are still set tell the constructor which arguments to replace with
            // defaults; the trailing null fills the marker parameter.
            localUnifiedBadgesConstructor.newInstance(flags, tags, labels,
                groups, groupsV2, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: UnifiedBadges?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five keys are passed to the writer on every call, including null lists; the writer's
        // serializeNulls setting decides whether null entries appear.
        writer.name("flags")
        badgeListAdapter.toJson(writer, value.flags)
        writer.name("tags")
        badgeListAdapter.toJson(writer, value.tags)
        writer.name("labels")
        badgeListAdapter.toJson(writer, value.labels)
        writer.name("groups")
        // The groups and groupsV2 keys are written from the _groups and _groupsV2 properties,
        // under the same names that fromJson reads back.
        groupListAdapter.toJson(writer, value._groups)
        writer.name("groupsV2")
        groupV2ListAdapter.toJson(writer, value._groupsV2)
        writer.endObject()
    }

    /**
     * 35 equals the character count of the text passed with it.
     */
    public override fun toString(): String = StringFormat.build(35, "GeneratedJsonAdapter(UnifiedBadges)")
}
