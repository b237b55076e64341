/*
 * Converts Attribute to and from a JSON object with Moshi. fromJson reads keys in any order and
 * records each one seen in a bit mask. It then builds the object through Attribute's reordered
 * constructor when all eight keys appeared, or through a reflected defaults constructor that fills
 * in the missing ones. That constructor is looked up once and cached in a volatile field. toJson
 * writes all eight keys in a fixed order.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attribute>() {

    /**
     * The index of each name here is the value selectName returns, and the when branches below
     * depend on this order; -1 means an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "requirementLevel",
        "closedList",
        "multiSelect",
        "minDataLength",
        "maxDataLength",
        "dataType",
        "validValues"
    )


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )


    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        emptySet(),
        "validValues"
    )


    /**
     * Volatile so that a constructor stored by one thread is seen by other threads; a race only
     * repeats the lookup.
     */
    @Volatile
    private var attributeConstructor: Constructor<Attribute>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Attribute").append(')')
    }


    override fun fromJson(reader: JsonReader): Attribute? {
        reader.beginObject()
        // Each low bit starts set, meaning absent, and reading a key clears its bit. A bit n still
        // set at the end makes the parameter at position n of the primary constructor take its
        // default.
        var mask0 = -1
        var name: String? = null
        var requirementLevel: String? = null
        var closedList: String? = null
        var multiSelect: String? = null
        var minDataLength: String? = null
        var maxDataLength: String? = null
        var dataType: String? = null
        var validValues: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws the exception from Util.unexpectedNull, even
                    // though the field has a default; only an absent key gets the default. A
                    // repeated key overwrites the earlier value.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    // 1.inv() has every bit set except bit 0, so only the name bit is cleared.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    requirementLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requirementLevel",
                        "requirementLevel",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    closedList = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "closedList",
                        "closedList",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    multiSelect = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "multiSelect",
                        "multiSelect",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    minDataLength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minDataLength",
                        "minDataLength",
                        reader
                    )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    maxDataLength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxDataLength",
                        "maxDataLength",
                        reader
                    )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    dataType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dataType",
                        "dataType",
                        reader
                    )
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    validValues = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "validValues",
                        "validValues",
                        reader
                    )
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, so it means all eight keys were read.
        // Example: {"name":"Color"} leaves mask0 at -2, so the else branch runs.
        return if (mask0 == -256) {
            Attribute(
                name!!,
                requirementLevel!!,
                closedList!!,
                multiSelect!!,
                minDataLength!!,
                maxDataLength!!,
                validValues!!,
                dataType!!
            )
        } else {
            // The defaults constructor takes the eight fields, the mask and a marker, and a set
            // bit makes it use the default instead of the passed null. Its parameter types must
            // match the primary constructor exactly, with dataType before validValues, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<Attribute> = this.attributeConstructor ?: Attribute::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                attributeConstructor = it
            }


            // Arguments follow the primary constructor order. With mask0 = -2, only name comes
            // from the JSON and the rest become "" or an empty list; the trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                name, requirementLevel, closedList, multiSelect, minDataLength, maxDataLength,
                dataType, validValues, mask0, null)
        }    }

    /**
     * Writes every field, including empty defaults, so reading this output back takes the
     * direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: Attribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("requirementLevel")
        stringAdapter.toJson(writer, value_.requirementLevel)
        writer.name("closedList")
        stringAdapter.toJson(writer, value_.closedList)
        writer.name("multiSelect")
        stringAdapter.toJson(writer, value_.multiSelect)
        writer.name("minDataLength")
        stringAdapter.toJson(writer, value_.minDataLength)
        writer.name("maxDataLength")
        stringAdapter.toJson(writer, value_.maxDataLength)
        writer.name("dataType")
        stringAdapter.toJson(writer, value_.dataType)
        writer.name("validValues")
        listOfStringAdapter.toJson(writer, value_.validValues)
        writer.endObject()
    }

}
