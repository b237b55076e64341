/*
 * Converts FitmentVehicle to and from a JSON object with five optional keys. The four single-field
 * keys share one FitmentVehicleField adapter, and the list key uses a parameterized list adapter.
 * Both come from Moshi at construction. Each nested object is decoded by that element adapter, so
 * a failure inside a nested field ends the whole read. A bit mask records which keys were seen and
 * picks either the primary constructor or the cached default-argument constructor.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FitmentVehicleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FitmentVehicle>() {

    /**
     * Positions 0 to 4 are what selectName returns. Each position is also the mask bit its key
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vehicleType", "vehicleYear",
        "vehicleMake", "vehicleModel", "additionalAttributes"
    )

    /**
     * One instance serves vehicleType, vehicleYear, vehicleMake and vehicleModel, since they share
     * a type.
     */
    private val vehicleFieldAdapter: JsonAdapter<FitmentVehicleField?> =
        moshi.adapter(
            FitmentVehicleField::class.java,
            emptySet(),
            "vehicleType"
        )

    /**
     * The element type is carried in the parameterized type, so each array entry is decoded as a
     * FitmentVehicleField.
     */
    private val additionalAttributesAdapter: JsonAdapter<List<FitmentVehicleField>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                FitmentVehicleField::class.java
            ), emptySet(), "additionalAttributes"
        )

    @Volatile
    private var constructor: Constructor<FitmentVehicle>? = null

    override fun fromJson(reader_: JsonReader): FitmentVehicle {
        reader_.beginObject()
        var vehicleType: FitmentVehicleField? = null
        var vehicleYear: FitmentVehicleField? = null
        var vehicleMake: FitmentVehicleField? = null
        var vehicleModel: FitmentVehicleField? = null
        var additionalAttributes: List<FitmentVehicleField>? = null
        // A set bit marks a property that was not read and takes its default value
        var mask0 = -0x1
        // An unknown key is skipped with its value. The continue leaves the mask untouched.
        while (reader_.hasNext()) {
            when (reader_.selectName(options)) {
                -1 -> {
                    reader_.skipName()
                    reader_.skipValue()
                    continue
                }
                0 -> {
                    vehicleType = vehicleFieldAdapter.fromJson(reader_)
                    // The bit is cleared even when the result is null, so an explicit JSON null
                    // counts as supplied and does not fall back to the default.
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    vehicleYear = vehicleFieldAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    vehicleMake = vehicleFieldAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    vehicleModel = vehicleFieldAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    additionalAttributes =
                        additionalAttributesAdapter.fromJson(reader_)
                    mask0 = mask0 and 0x0010.inv()
                }
            }
        }
        reader_.endObject()
        // -0x20 is -1 with bits 0 to 4 cleared, meaning all five keys were read. Example: with
        // only vehicleYear and vehicleMake present, the mask is -1 & ~2 & ~4 = -7. The
        // default-argument constructor then supplies the other three.
        return if (mask0 == -0x20) FitmentVehicle(
            vehicleType, vehicleYear,
            vehicleMake,
            vehicleModel,
            additionalAttributes
        ) else {
            var localConstructor = constructor
            if (localConstructor == null) {
                // The parameters are five property types, the int mask and the marker class, in
                // declared order. If the list does not match, getDeclaredConstructor throws
                // NoSuchMethodException.
                localConstructor = FitmentVehicle::class.java
                    .getDeclaredConstructor(
                        *arrayOf(
                            FitmentVehicleField::class.java,
                            FitmentVehicleField::class.java,
                            FitmentVehicleField::class.java,
                            FitmentVehicleField::class.java,
                            MutableList::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                    )
                constructor = localConstructor
            }
            // mask0 tells the constructor which arguments to replace with their defaults. The null
            // fills the marker slot.
            localConstructor!!.newInstance(
                vehicleType,
                vehicleYear,
                vehicleMake,
                vehicleModel,
                additionalAttributes,
                mask0,
                null
            )!!
        }
    }

    override fun toJson(writer_: JsonWriter, value_: FitmentVehicle?) {
        // A null value is rejected. A caller that needs nulls wraps the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer_.beginObject()
        writer_.name("vehicleType")
        vehicleFieldAdapter.toJson(writer_, value_.vehicleType)
        writer_.name("vehicleYear")
        vehicleFieldAdapter.toJson(writer_, value_.vehicleYear)
        writer_.name("vehicleMake")
        vehicleFieldAdapter.toJson(writer_, value_.vehicleMake)
        writer_.name("vehicleModel")
        vehicleFieldAdapter.toJson(writer_, value_.vehicleModel)
        // The list key comes last, matching its position in options.
        writer_.name("additionalAttributes")
        additionalAttributesAdapter.toJson(writer_, value_.additionalAttributes)
        writer_.endObject()
    }

    /**
     * 36 = 20 + 1 + 14 + 1, the final length.
     */
    override fun toString(): String =
        StringBuilder(36)
            .append("GeneratedJsonAdapter")
            .append('(')
            .append("FitmentVehicle")
            .append(')').toString()
}
