/*
 * Converts FitmentResult to and from a JSON object with four keys. Each value goes to an adapter
 * taken from the Moshi instance once, at construction. Reading walks the object key by key and
 * records in a bit mask which properties were seen. When all four were seen it calls the primary
 * constructor. Otherwise it calls the Kotlin default-argument constructor, so the missing
 * properties take their declared defaults. Writing always emits the four keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fitment.FitmentType
import cxo.fulfillment.FitStatus
import java.lang.reflect.Constructor

class FitmentResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FitmentResult>() {

    /**
     * The position of each name here is what selectName returns. It must match the when branches
     * and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status", "extendedAttributes", "fitmentType",
        "savedVehicle"
    )

    private val statusAdapter: JsonAdapter<FitStatus?> =
        moshi.adapter(
            FitStatus::class.java,
            emptySet(),
            "status"
        )

    /**
     * The parameterized type carries the element type, so each array item is decoded as a
     * FitmentExtendedField.
     */
    private val extendedAttributesAdapter: JsonAdapter<List<FitmentExtendedField>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                FitmentExtendedField::class.java
            ), emptySet(), "extendedAttributes"
        )

    private val fitmentTypeAdapter: JsonAdapter<FitmentType?> =
        moshi.adapter(
            FitmentType::class.java,
            emptySet(),
            "fitmentType"
        )

    private val savedVehicleAdapter: JsonAdapter<FitmentVehicle?> =
        moshi.adapter(
            FitmentVehicle::class.java,
            emptySet(),
            "savedVehicle"
        )

    @Volatile
    private var constructor: Constructor<FitmentResult>? = null

    override fun fromJson(reader_: JsonReader): FitmentResult {
        reader_.beginObject()
        var status: FitStatus? = null
        var extendedAttributes: List<FitmentExtendedField>? = null
        var fitmentType: FitmentType? = null
        var savedVehicle: FitmentVehicle? = null
        // A set bit marks a property that was not read and takes its default value
        var mask0 = -0x1
        // An unknown key is skipped with its value, so extra fields in the payload are tolerated.
        // A key that appears twice is read twice, and the later value wins.
        while (reader_.hasNext()) {
            when (reader_.selectName(options)) {
                -1 -> {
                    reader_.skipName()
                    reader_.skipValue()
                    continue
                }
                0 -> {
                    status = statusAdapter.fromJson(reader_)
                    // The bit is cleared whatever the adapter returns, so an explicit JSON null
                    // counts as present.
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    extendedAttributes =
                        extendedAttributesAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    fitmentType = fitmentTypeAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    savedVehicle = savedVehicleAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x0008.inv()
                }
            }
        }
        reader_.endObject()
        // -0x10 is -1 with the low four bits cleared, meaning every key was read. Example: with
        // only status and savedVehicle present, the mask is -1 & ~1 & ~8 = -10. The else branch
        // then runs, and the default constructor fills in extendedAttributes and fitmentType.
        return if (mask0 == -0x10) FitmentResult(
            status, extendedAttributes, fitmentType,
            savedVehicle
        ) else {
            var localConstructor = constructor
            if (localConstructor == null) {
                // The parameters of the default-argument constructor are the four properties, an
                // int mask and a marker type. List maps to the MutableList Java class.
                localConstructor = FitmentResult::class.java
                    .getDeclaredConstructor(
                        *arrayOf(
                            FitStatus::class.java,
                            MutableList::class.java,
                            FitmentType::class.java,
                            FitmentVehicle::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                    )
                constructor = localConstructor
            }
            // Each set bit in mask0 makes that parameter take its default. The trailing null fills
            // the marker slot.
            localConstructor!!.newInstance(
                status,
                extendedAttributes,
                fitmentType,
                savedVehicle,
                mask0,
                null
            )!!
        }
    }

    override fun toJson(writer_: JsonWriter, value_: FitmentResult?) {
        // A null value is rejected here, not written. A caller that needs nulls wraps the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer_.beginObject()
        // Every name is written even when its property is null. Whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer_.name("status")
        statusAdapter.toJson(writer_, value_.status)
        writer_.name("extendedAttributes")
        extendedAttributesAdapter.toJson(writer_, value_.extendedAttributes)
        writer_.name("fitmentType")
        fitmentTypeAdapter.toJson(writer_, value_.fitmentType)
        writer_.name("savedVehicle")
        savedVehicleAdapter.toJson(writer_, value_.savedVehicle)
        writer_.endObject()
    }

    /**
     * Capacity 35 equals the final length: 20 + 1 + 13 + 1.
     */
    override fun toString(): String =
        StringBuilder(35)
            .append("GeneratedJsonAdapter")
            .append('(')
            .append("FitmentResult")
            .append(')').toString()
}
