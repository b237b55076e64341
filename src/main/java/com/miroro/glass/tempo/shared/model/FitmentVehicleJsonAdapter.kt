/*
 * Reads and writes FitmentVehicle. Four nested FitmentVehicleField objects share one field
 * adapter, and the additionalAttributes list uses an adapter built from a parameterized List type.
 * fromJson records which of the five names appeared in a bitmask. It uses that mask to choose
 * between the plain constructor and the cached default-arguments constructor. toJson always writes
 * all five names, in order.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/* ktlint-disable */
class FitmentVehicleJsonAdapter(moshi: Moshi) : JsonAdapter<FitmentVehicle>() {
  /**
   * Each position here is the index selectName returns, so reordering this list must be matched in
   * the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicleType", "vehicleYear", "vehicleMake", "vehicleModel", "additionalAttributes")

  /**
   * One adapter serves all four single-field properties. The "vehicleType" name passed here only
   * labels it in error messages.
   */
  private val vehicleFieldAdapter: JsonAdapter<FitmentVehicleField?> =
    moshi.adapter(FitmentVehicleField::class.java, emptySet(), "vehicleType")

  /**
   * The element type comes from Types.newParameterizedType, since List::class.java alone carries
   * no element type.
   */
  private val listAdapter: JsonAdapter<List<FitmentVehicleField>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, FitmentVehicleField::class.java), emptySet(), "additionalAttributes")

  @Volatile
  private var constructorRef: Constructor<FitmentVehicle>? = null

  override fun fromJson(reader: JsonReader): FitmentVehicle {
    reader.beginObject()
    var vehicleType: FitmentVehicleField? = null
    var vehicleYear: FitmentVehicleField? = null
    var vehicleMake: FitmentVehicleField? = null
    var vehicleModel: FitmentVehicleField? = null
    var additionalAttributes: List<FitmentVehicleField>? = null
    // Each bit still set marks a property absent from the JSON.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          vehicleType = vehicleFieldAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }

        1 -> {
          vehicleYear = vehicleFieldAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }

        2 -> {
          vehicleMake = vehicleFieldAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }

        3 -> {
          vehicleModel = vehicleFieldAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }

        4 -> {
          additionalAttributes = listAdapter.fromJson(reader)
          // 0x10 is bit 4, the fifth property. Clearing all five bits from -1 gives -32, the value
          // tested below.
          mask = mask and 0x10.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name must be skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only vehicleMake gives mask -1 and not 4 = -5. That is not -32, so
    // construction takes the reflective path below.
    if (mask == -32) {
      return FitmentVehicle(
        vehicleType,
        vehicleYear,
        vehicleMake,
        vehicleModel,
        additionalAttributes,
      )
    }
    // Absent properties go through the default-arguments constructor.
    val constructor = this.constructorRef ?: FitmentVehicle::class.java.getDeclaredConstructor(
      FitmentVehicleField::class.java,
      FitmentVehicleField::class.java,
      FitmentVehicleField::class.java,
      FitmentVehicleField::class.java,
      List::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER,
    ).also { this.constructorRef = it }
    // The mask is passed so that each still-set bit makes its parameter use the default. The final
    // null fills the marker parameter.
    return constructor.newInstance(vehicleType, vehicleYear, vehicleMake, vehicleModel, additionalAttributes, mask, null)
  }

  /**
   * A null FitmentVehicle is rejected here; callers that need nulls must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: FitmentVehicle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicleType")
    vehicleFieldAdapter.toJson(writer, value.vehicleType)
    writer.name("vehicleYear")
    vehicleFieldAdapter.toJson(writer, value.vehicleYear)
    writer.name("vehicleMake")
    vehicleFieldAdapter.toJson(writer, value.vehicleMake)
    writer.name("vehicleModel")
    vehicleFieldAdapter.toJson(writer, value.vehicleModel)
    writer.name("additionalAttributes")
    listAdapter.toJson(writer, value.additionalAttributes)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of the built text: 21 + 14 + 1.
   */
  override fun toString() = buildString(36) {
    append("GeneratedJsonAdapter(").append("FitmentVehicle").append(')')
  }
}
