/*
 * Converts EGiftCard values to and from JSON objects keyed orderLimit, maxAmount and
 * recipientLimit, using nullable Double and Int adapters. Reading skips unknown keys and records
 * the keys it saw in a bit mask. If all three keys appeared, the public constructor is called;
 * otherwise a cached reflective constructor receives the mask so absent fields take their
 * constructor defaults. Writing always emits all three keys and rejects a null value_.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EGiftCardJsonAdapter(moshi: Moshi) : JsonAdapter<EGiftCard>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("orderLimit", "maxAmount", "recipientLimit")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "orderLimit")
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "recipientLimit")

  @Volatile
  private var cachedConstructor: Constructor<EGiftCard>? = null

  public override fun fromJson(reader: JsonReader): EGiftCard {
    var orderLimit0: Double? = null
    var maxAmount0: Double? = null
    var recipientLimit0: Int? = null
    // All bits start set, and each key clears its own bit (1, 2 or 4); a key holding an explicit
    // JSON null still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderLimit0 = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          maxAmount0 = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          recipientLimit0 = integerAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1, 2 and 4 cleared is -8, so every key was seen; e.g. if only orderLimit is
    // present the mask is -2, and the other two fields fall to their defaults.
    return if (mask0 == -8) {
      EGiftCard(
          orderLimit = orderLimit0,
          maxAmount = maxAmount0,
          recipientLimit = recipientLimit0
      )
    } else {
      val localConstructor: Constructor<EGiftCard> = this.cachedConstructor ?: EGiftCard::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      localConstructor.newInstance(orderLimit0, maxAmount0, recipientLimit0, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EGiftCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderLimit")
    doubleAdapter.toJson(writer, value_.orderLimit)
    writer.name("maxAmount")
    doubleAdapter.toJson(writer, value_.maxAmount)
    writer.name("recipientLimit")
    integerAdapter.toJson(writer, value_.recipientLimit)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("EGiftCard").append(')')
  }
}
