/*
 * Reads and writes FitmentVehicleField as a JSON object with the keys id, value and label. id and
 * value are required. A JSON null for either throws unexpectedNull while reading, and a missing
 * key throws missingProperty once the object ends. Only label has a default, so the bit mask
 * tracks that one property. It decides between the plain constructor and the cached
 * default-argument constructor.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FitmentVehicleFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FitmentVehicleField>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "value", "label"
    )

    /**
     * This one adapter serves both id and value, since both are strings. Their null results are
     * checked at each call site.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    /**
     * label's result is used as it is, so a JSON null gives a null label.
     */
    private val labelAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "label"
        )

    @Volatile
    private var constructor: Constructor<FitmentVehicleField>? = null

    override fun fromJson(reader_: JsonReader): FitmentVehicleField {
        reader_.beginObject()
        var id: String? = null
        var value__: String? = null
        var label: String? = null
        // A set bit marks a property that was not read and takes its default value
        var mask0 = -0x1
        while (reader_.hasNext()) {
            when (reader_.selectName(options)) {
                -1 -> {
                    reader_.skipName()
                    reader_.skipValue()
                    continue
                }
                // id and value set no mask bit because they have no default. A null result is
                // rejected at once instead.
                0 -> {
                    id = stringAdapter.fromJson(reader_)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader_
                        )
                }
                1 -> {
                    value__ = stringAdapter.fromJson(reader_)
                        ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader_
                        )
                }
                2 -> {
                    label = labelAdapter.fromJson(reader_)
                    // Bit 2 is label's position among the constructor parameters (id 0, value 1,
                    // label 2).
                    mask0 = mask0 and 0x0004.inv()
                }
            }
        }
        reader_.endObject()
        // -0x0005 is -1 with only bit 2 cleared: label was present, even as JSON null. Example:
        // {"id":"a","value":"b"} leaves the mask at -1, so the else branch runs and label takes
        // its default.
        return if (mask0 == -0x0005) FitmentVehicleField(
            id
                ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader_
                ),
            value__
                ?: throw Util.missingProperty(
                    "value__",
                    "value",
                    reader_
                ),
            label
        ) else {
            var localConstructor = constructor
            if (localConstructor == null) {
                // Looked up once and stored in the volatile field. The parameters are three
                // Strings, the int mask and the marker class.
                localConstructor = FitmentVehicleField::class.java
                    .getDeclaredConstructor(
                        *arrayOf(
                            String::class.java, String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                    )
                constructor = localConstructor
            }
            // The required properties are checked again on this path, so a missing id throws
            // before any constructor runs.
            localConstructor!!.newInstance(
                id
                    ?: throw Util.missingProperty(
                        "id",
                        "id",
                        reader_
                    ),
                value__
                    ?: throw Util.missingProperty(
                        "value__",
                        "value",
                        reader_
                    ),
                label,
                mask0,
                null
            )!!
        }
    }

    override fun toJson(writer_: JsonWriter, value_: FitmentVehicleField?) {
        // A null value is rejected. A caller that needs nulls wraps the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer_.beginObject()
        writer_.name("id")
        stringAdapter.toJson(
            writer_,
            value_.id
        )
        writer_.name("value")
        stringAdapter.toJson(
            writer_,
            value_.value
        )
        writer_.name("label")
        labelAdapter.toJson(
            writer_,
            value_.label
        )
        writer_.endObject()
    }

    /**
     * 41 = 20 + 1 + 19 + 1, the final length.
     */
    override fun toString(): String =
        StringBuilder(41)
            .append("GeneratedJsonAdapter")
            .append('(')
            .append("FitmentVehicleField")
            .append(')').toString()
}
