/*
 * Converts between a JSON object with an fcName key and ShipToAddress, skipping any other keys.
 * One bit of mask0 records whether fcName was present, and that bit chooses between the plain
 * constructor and a cached synthetic one that applies the default. toJson always writes fcName.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ShipToAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ShipToAddress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fcName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "fcName")

  @Volatile
  private var constructorRef: Constructor<ShipToAddress>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ShipToAddress").append(')') }

  override fun fromJson(reader: JsonReader): ShipToAddress {
    var mask0 = -1
    reader.beginObject()
    var fcName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fcName = stringAdapter.fromJson(reader)
          // -2 clears bit 0, the only property bit.
          mask0 = mask0 and (-2)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves -1, so the reflective path runs with bit 0 set and fcName takes its
    // default; {"fcName":"A"} gives -2.
    return if (mask0 == -2) {// Every property with a default was read, so no defaults are needed.
        ShipToAddress(
            fcName = fcName
        )
    } else {
      val localConstructor: Constructor<ShipToAddress> = this.constructorRef ?:
          ShipToAddress::class.java.getDeclaredConstructor(String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The arguments are fcName, the mask, then null for the marker, matching the types passed to
      // getDeclaredConstructor.
      localConstructor.newInstance(fcName, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ShipToAddress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fcName")
    stringAdapter.toJson(writer, value.fcName)
    writer.endObject()
  }
}
