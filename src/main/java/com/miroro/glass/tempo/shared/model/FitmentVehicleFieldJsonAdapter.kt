/*
 * Reads and writes FitmentVehicleField, whose three string properties may each be absent, null or
 * set. fromJson clears one mask bit for each name seen. If all three were seen, it calls the
 * constructor directly. Otherwise it uses the Kotlin default-arguments constructor, which is found
 * by reflection once and cached in constructorRef.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FitmentVehicleFieldJsonAdapter(moshi: Moshi) : JsonAdapter<FitmentVehicleField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "label")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Volatile so a constructor cached by one thread is seen by others. Concurrent first uses may
   * each look it up, but each finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FitmentVehicleField>? = null

  override fun fromJson(reader: JsonReader): FitmentVehicleField {
    reader.beginObject()
    var id: String? = null
    var value: String? = null
    var label: String? = null
    // Each bit still set marks a property absent from the JSON.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the property becomes null rather than
          // taking its default.
          mask = mask and 1.inv()
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          label = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1 and clearing bits 1, 2 and 4 gives -8, meaning all three names were seen.
    if (mask == -8) {
      return FitmentVehicleField(
        id,
        value,
        label,
      )
    }
    // Absent properties go through the default-arguments constructor.
    val constructor = this.constructorRef ?: FitmentVehicleField::class.java.getDeclaredConstructor(
      String::class.java,
      String::class.java,
      String::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER,
    ).also { this.constructorRef = it }
    // Example: JSON with only "value" gives mask -1 and not 2 = -3. Bits 1 and 4 stay set, so id
    // and label take their defaults. The trailing null fills the marker slot.
    return constructor.newInstance(id, value, label, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: FitmentVehicleField?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString() = buildString(41) {
    append("GeneratedJsonAdapter(").append("FitmentVehicleField").append(')')
  }
}
