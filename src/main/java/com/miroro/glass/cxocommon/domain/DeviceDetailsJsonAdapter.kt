/*
 * Converts DeviceDetails to and from a JSON object with the keys deviceName, deviceLocation and
 * keypadCode. fromJson accepts the keys in any order and skips unknown ones. It clears one bit of
 * a mask for each known key it reads, then builds the result either through the plain constructor,
 * when all three keys were present, or through a reflectively found defaults constructor that is
 * cached in a volatile field shared across calls. toJson writes the three keys in a fixed order,
 * handing each value to the nested String or DeviceLocation2 adapter.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.DeviceLocation2
import java.lang.reflect.Constructor

class DeviceDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDetails>() {
  /**
   * The index of each name here is what selectName returns, so the order must match the when
   * branches 0 to 2; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceName", "deviceLocation",
      "keypadCode")

  /**
   * Serves both deviceName and keypadCode, since both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deviceName")

  private val deviceLocationAdapter: JsonAdapter<DeviceLocation2?> =
      moshi.adapter(DeviceLocation2::class.java, emptySet(), "deviceLocation")

  /**
   * Looked up lazily on the first partial object; two threads racing here may both look it up, and
   * either result is the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DeviceDetails>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DeviceDetails").append(')') }

  override fun fromJson(reader: JsonReader): DeviceDetails {
    var deviceName: String? = null
    var deviceLocation: DeviceLocation2? = null
    var keypadCode: String? = null
    // Starts with every bit set; reading deviceName, deviceLocation or keypadCode clears bit 1, 2
    // or 4, so a key that appears twice just keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          deviceLocation = deviceLocationAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          keypadCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown keys are dropped together with their whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the low three bits cleared, so every key was seen; if keypadCode is missing,
    // mask0 is -1 & ~1 & ~2 = -4, bit 4 stays set, and the defaults constructor fills keypadCode.
    return if (mask0 == -8) {
      DeviceDetails(deviceName, deviceLocation, keypadCode)
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: DeviceDetails::class.java.getDeclaredConstructor(
              String::class.java,
              DeviceLocation2::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that only distinguishes this constructor's
      // signature.
      localConstructor.newInstance(deviceName, deviceLocation, keypadCode, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: DeviceDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in declaration order whatever order they were read in.
    writer.beginObject()
    writer.name("deviceName")
    stringAdapter.toJson(writer, value.deviceName)
    writer.name("deviceLocation")
    deviceLocationAdapter.toJson(writer, value.deviceLocation)
    writer.name("keypadCode")
    stringAdapter.toJson(writer, value.keypadCode)
    writer.endObject()
  }
}
