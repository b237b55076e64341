/*
 * Converts PinDropDetails to and from a JSON object with the keys pinLat, pinLong,
 * isPinLatLongInvalid and pinLatLongSource, passing each value to an adapter taken from the Moshi
 * instance. fromJson gathers the fields into locals and records in a bit mask which defaulted
 * fields appeared. It then calls the plain constructor when both appeared, or a defaults
 * constructor found by reflection otherwise, and caches that constructor for later calls. toJson
 * writes all four keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.PinLatLongSource
import java.lang.reflect.Constructor

internal class PinDropDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PinDropDetails>() {
  /**
   * Each name's index is the case matched in fromJson's when, so the order here must stay in step
   * with those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pinLat",
      "pinLong", "isPinLatLongInvalid", "pinLatLongSource")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "pinLat")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPinLatLongInvalid")

  private val sourceAdapter: JsonAdapter<PinLatLongSource?> =
      moshi.adapter(PinLatLongSource::class.java, emptySet(), "pinLatLongSource")

  /**
   * Volatile so a constructor found on one thread is seen by others; concurrent first calls may
   * each look it up, and the last write is kept.
   */
  @Volatile
  private var cachedConstructor: Constructor<PinDropDetails>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PinDropDetails)"

  override fun fromJson(reader: JsonReader): PinDropDetails {
    var pinLat: Double? = null
    var pinLong: Double? = null
    var isPinLatLongInvalid: Boolean? = null
    var pinLatLongSource: PinLatLongSource? = null
    // Starts with every bit set. Bit 2 stands for isPinLatLongInvalid and bit 3 for
    // pinLatLongSource, matching their parameter positions, and a bit left set tells the defaults
    // constructor to use that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // A JSON null for a required coordinate fails here at once, while a key that never appears
      // is only caught after the loop by missingProperty.
      0 -> pinLat = doubleAdapter.fromJson(reader)
      .takeUnless { it == null } ?: throw Util.unexpectedNull("pinLat", "pinLat",
          reader)
      1 -> pinLong = doubleAdapter.fromJson(reader)
      .takeUnless { it == null } ?: throw Util.unexpectedNull("pinLong",
          "pinLong", reader)
      2 -> {
        isPinLatLongInvalid = booleanAdapter.fromJson(reader)
        // $mask is inverted, so we flip the bit off
        mask = mask and 0x00000004.inv()
      }
      3 -> {
        pinLatLongSource = sourceAdapter.fromJson(reader)
        // $mask is inverted, so we flip the bit off
        mask = mask and 0x00000008.inv()
      }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so this holds only when both optional keys
    // appeared. With only isPinLatLongInvalid present, the mask is 0xfffffffb, and the else branch
    // lets pinLatLongSource take its default of null.
    return if (mask == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PinDropDetails(
          pinLat = pinLat ?: throw Util.missingProperty("pinLat",
              "pinLat", reader),
          pinLong = pinLong ?: throw Util.missingProperty("pinLong",
              "pinLong", reader),
          isPinLatLongInvalid = isPinLatLongInvalid,
          pinLatLongSource = pinLatLongSource
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which takes a mask
      val localConstructor: Constructor<PinDropDetails> = this.cachedConstructor ?:
          PinDropDetails::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Boolean::class.javaObjectType,
              PinLatLongSource::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it
            }
      localConstructor.newInstance(
          pinLat ?: throw Util.missingProperty("pinLat", "pinLat",
              reader),
          pinLong ?: throw Util.missingProperty("pinLong", "pinLong",
              reader),
          isPinLatLongInvalid,
          pinLatLongSource,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PinDropDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pinLat")
    doubleAdapter.toJson(writer, value.pinLat)
    writer.name("pinLong")
    doubleAdapter.toJson(writer, value.pinLong)
    writer.name("isPinLatLongInvalid")
    booleanAdapter.toJson(writer, value.isPinLatLongInvalid)
    writer.name("pinLatLongSource")
    sourceAdapter.toJson(writer, value.pinLatLongSource)
    writer.endObject()
  }
}
