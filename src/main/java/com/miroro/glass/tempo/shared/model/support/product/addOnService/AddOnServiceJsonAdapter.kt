/*
 * Converts AddOnService values to and from JSON objects keyed serviceType, serviceTitle,
 * serviceSubTitle and groups. It uses Moshi adapters fetched once when the adapter is built.
 * fromJson records which keys appeared in a bit mask, then either calls the primary constructor or
 * calls a reflectively found default-aware constructor, which is cached in a shared field after
 * first use. toJson always writes all four keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.model.support.product.addOnService

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddOnServiceJsonAdapter(moshi: Moshi) : JsonAdapter<AddOnService>() {

    /**
     * The index order here is what the when branches in fromJson depend on, from 0 for serviceType
     * to 3 for groups, so reordering names means renumbering the branches and the mask bits.
     */
    private val options = JsonReader.Options.of("serviceType", "serviceTitle", "serviceSubTitle", "groups")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_serviceType")

    private val groupsAdapter: JsonAdapter<List<AddOnServiceGroup>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AddOnServiceGroup::class.java), emptySet(), "groups")
    @Volatile
    private var constructorRef: Constructor<AddOnService>? = null

    override fun toString(): String {
        return StringFormat.build(34, "GeneratedJsonAdapter(AddOnService)")
    }

    override fun fromJson(reader: JsonReader): AddOnService {
        var serviceType: String? = null
        var serviceTitle: String? = null
        var serviceSubTitle: String? = null
        var groups: List<AddOnServiceGroup>? = null
        // The mask starts with every bit set, and each key found clears its own bit (1, 2, 4, 8).
        // A key present with a null value still counts as read, so null overrides the default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    serviceType = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    serviceTitle = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    serviceSubTitle = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    groups = groupsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Cleared bits mark the properties that were read; any property left unset gets its default through the synthetic constructor.
        return if (mask == -16) {
            AddOnService(
                serviceType,
                serviceTitle,
                serviceSubTitle,
                groups,
            )
        } else {
            val localConstructor: Constructor<AddOnService> = this.constructorRef ?: AddOnService::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply {
                this@AddOnServiceJsonAdapter.constructorRef = this
            }
            localConstructor.newInstance(
                serviceType,
                serviceTitle,
                serviceSubTitle,
                groups,
                Integer.valueOf(mask),
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddOnService?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceType")
        // The _serviceType property is written under the key serviceType, which is the key
        // fromJson reads back.
        stringAdapter.toJson(writer, value._serviceType)
        writer.name("serviceTitle")
        stringAdapter.toJson(writer, value.serviceTitle)
        writer.name("serviceSubTitle")
        stringAdapter.toJson(writer, value.serviceSubTitle)
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)
        writer.endObject()
    }
}
