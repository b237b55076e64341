/*
 * Reads and writes GroupMetaData as a JSON object with four keys. Each list element is decoded and
 * encoded by the adapter Moshi supplies for GroupComponent. fromJson tracks which keys appeared in
 * a bitmask. If all four appeared, it calls the constructor directly; otherwise it calls Kotlin's
 * default-argument constructor through a cached reflective lookup. toJson always writes the four
 * names in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupMetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupMetaData>() {
    /**
     * Each name's position is its selectName index and fixes which mask bit it clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupType", "groupSubType",
        "numberOfComponents", "groupComponents")

    /**
     * This single adapter serves both groupType and groupSubType.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
             emptySet(), "groupType")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, 
             emptySet(), "numberOfComponents")

    private val groupComponentsAdapter: JsonAdapter<List<GroupComponent>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, com.miroro.glass.cxocommon.domain.GroupComponent::class.java), 
                                    emptySet(), "groupComponents")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GroupMetaData").append(')')
            }

    @Volatile
    private var constructorCache: Constructor<GroupMetaData>? = null

    override fun fromJson(reader: JsonReader): GroupMetaData {
        var groupType: String? = null
        var groupSubType: String? = null
        var numberOfComponents: Int? = null
        var groupComponents: List<GroupComponent>? = null
        // Bits 0x1 to 0x8 stand for the four keys and are cleared as each is read, even when its
        // value is null.
        var mask0 = -1
            reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    groupType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    groupSubType = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    numberOfComponents = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    groupComponents = this.groupComponentsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All 4 properties were read, so no defaults are needed
        return if (mask0 == 0xfffffff0.toInt()) {
            GroupMetaData(groupType, groupSubType, numberOfComponents, groupComponents)
        } else {
            // The lookup runs on the first partial object and is reused afterwards. Its parameters
            // are the four property types, the int default mask and the DefaultConstructorMarker.
            val localConstructor: Constructor<GroupMetaData> =
                this.constructorCache ?: GroupMetaData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            Int::class.javaObjectType, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }

            // Set bits in mask0 make the constructor use the defaults, which are all null here,
            // for keys that never appeared.
            localConstructor.newInstance(groupType, groupSubType, numberOfComponents, groupComponents, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GroupMetaData?) {
        if (value == null) {
            // A null value throws instead of being written; callers wrap this adapter with
            // nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupType")
        stringAdapter.toJson(writer, value.groupType)
        writer.name("groupSubType")
        stringAdapter.toJson(writer, value.groupSubType)
        writer.name("numberOfComponents")
        integerAdapter.toJson(writer, value.numberOfComponents)
        writer.name("groupComponents")
        groupComponentsAdapter.toJson(writer, value.groupComponents)
        writer.endObject()
    }
}
