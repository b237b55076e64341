package com.miroro.glass.tempo.shared.model.support.product.p13n

import com.miroro.glass.tempo.shared.model.support.product.UnifiedBadgeGroupMemberInterface
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for UnifiedBadgeGroupV2; keys that it does not know are skipped.
 */
class UnifiedBadgeGroupV2JsonAdapter(moshi: Moshi) : JsonAdapter<UnifiedBadgeGroupV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "pos", "flow", "members")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfUnifiedBadgeGroupMemberInterfaceAdapter: JsonAdapter<List<UnifiedBadgeGroupMemberInterface>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnifiedBadgeGroupMemberInterface::class.java), emptySet(), "members")
    @Volatile
    private var constructorCache: Constructor<UnifiedBadgeGroupV2>? = null

    override fun fromJson(reader: JsonReader): UnifiedBadgeGroupV2 {
        reader.beginObject()
        var name: String? = null
        var pos: String? = null
        var flow: String? = null
        var members: List<UnifiedBadgeGroupMemberInterface>? = null
        // One bit per property, cleared when its key is read, even with a JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pos = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    flow = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    members = listOfUnifiedBadgeGroupMemberInterfaceAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -16) {
            UnifiedBadgeGroupV2(name = name, pos = pos, flow = flow, members = members)
        } else {
            val localConstructor = constructorCache ?: UnifiedBadgeGroupV2::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            localConstructor.newInstance(name, pos, flow, members, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnifiedBadgeGroupV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("pos")
        stringAdapter.toJson(writer, value_.pos)
        writer.name("flow")
        stringAdapter.toJson(writer, value_.flow)
        writer.name("members")
        listOfUnifiedBadgeGroupMemberInterfaceAdapter.toJson(writer, value_.members)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnifiedBadgeGroupV2)"
}

