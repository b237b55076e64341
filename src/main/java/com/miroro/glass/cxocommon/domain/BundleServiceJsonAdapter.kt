/*
 * Converts BundleService to and from a JSON object with six keys. The five strings go through one
 * nullable string adapter and quantity through a boxed Int adapter, so an explicit JSON null is
 * accepted for every key. fromJson clears one mask bit per key met. When any key was missing, it
 * hands the mask to a reflective constructor that fills the missing properties from
 * BundleService's defaults, all of which are null. That constructor is found once and kept in
 * constructorRef, and toJson always writes every key.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BundleServiceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BundleService>() {
  /**
   * The position of each name here is the index selectName returns, and it decides which mask bit
   * the key clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "displayName",
      "shortDescription", "usItemId", "offerId", "quantity")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Uses the boxed Integer type because quantity is nullable.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  @Volatile
  private var constructorRef: Constructor<BundleService>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BundleService").append(')') }

  override fun fromJson(reader: JsonReader): BundleService {
    // Bits 0x1 to 0x20 follow the key order above; a key seen twice keeps its last value and
    // clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    var name: String? = null
    var displayName: String? = null
    var shortDescription: String? = null
    var usItemId: String? = null
    var offerId: String? = null
    var quantity: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          shortDescription = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          usItemId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          offerId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          quantity = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Six cleared bits give 0xFFFFFFC0. JSON holding only name and quantity leaves 0xFFFFFFDE,
    // whose set bits 0x2 through 0x10 mark the four absent strings for defaulting.
    return if (mask0 == 0xFFFFFFC0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      BundleService(
        name = name,
        displayName = displayName,
        shortDescription = shortDescription,
        usItemId = usItemId,
        offerId = offerId,
        quantity = quantity,
      )
    } else {
      // Some properties were absent: let the synthetic constructor apply their defaults.
      val localConstructor: Constructor<BundleService> = this.constructorRef ?:
          BundleService::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Argument order mirrors the signature above: the six properties, then the mask as a
      // primitive int, then a null marker.
      localConstructor.newInstance(
          /* name = */ name,
          /* displayName = */ displayName,
          /* shortDescription = */ shortDescription,
          /* usItemId = */ usItemId,
          /* offerId = */ offerId,
          /* quantity = */ quantity,
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker = */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BundleService?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("shortDescription")
    stringAdapter.toJson(writer, value.shortDescription)
    writer.name("usItemId")
    stringAdapter.toJson(writer, value.usItemId)
    writer.name("offerId")
    stringAdapter.toJson(writer, value.offerId)
    writer.name("quantity")
    integerAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }
}
