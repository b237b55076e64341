/*
 * Moshi adapter for DeliveryStore, whose four properties all have defaults, so any of them may be
 * missing from the JSON. fromJson records each name it sees as a cleared bit in mask0. If every
 * field was seen, it calls the constructor directly. Otherwise it passes the mask to Kotlin's
 * synthetic defaults constructor, which is looked up by reflection and cached in constructorRef.
 * toJson always writes all four names.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

internal class DeliveryStoreJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryStore>() {

  private val options: JsonReader.Options = JsonReader.Options.of("storeId",
      "isExpressDeliveryOnly", "storeFeeTier", "timezone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val isExpressDeliveryOnlyAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpressDeliveryOnly")

  private val storeFeeTierAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeFeeTier")

  @Volatile
  private var constructorRef: Constructor<DeliveryStore>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("DeliveryStore").append(')')
  }

  override fun fromJson(reader: JsonReader): DeliveryStore {
    var storeId: String? = null
    var isExpressDeliveryOnly: Boolean? = null
    var storeFeeTier: String? = null
    var timezone: String? = null
    // All bits start set, and each read clears its own bit: storeId 1, isExpressDeliveryOnly 2,
    // storeFeeTier 4, timezone 8.
    var mask0 = -1
    reader.run {
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            storeId = stringAdapter.fromJson(this)
                ?: throw unexpectedNull("storeId", "storeId", this)
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            isExpressDeliveryOnly = isExpressDeliveryOnlyAdapter.fromJson(this)
            mask0 = mask0 and 2.inv()
          }
          2 -> {
            storeFeeTier = storeFeeTierAdapter.fromJson(this)
            mask0 = mask0 and 4.inv()
          }
          3 -> {
            // timezone is read with the same nullable String adapter as storeFeeTier.
            timezone = storeFeeTierAdapter.fromJson(this)
            mask0 = mask0 and 8.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
    }
    // 0xfffffff0 means bits 1 through 8 are all cleared, which also makes the storeId cast hold,
    // since a null storeId throws before its bit is cleared. For example, JSON with only storeId
    // and timezone leaves 0xfffffff6. The bits for 2 and 4 stay set, so the defaults constructor
    // uses null for isExpressDeliveryOnly and storeFeeTier.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are present, invoke the constructor directly
      DeliveryStore(
          storeId = storeId as String,
          isExpressDeliveryOnly = isExpressDeliveryOnly,
          storeFeeTier = storeFeeTier,
          timezone = timezone
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          DeliveryStore::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The reference is volatile, so a stored constructor is visible to other threads.
          // Concurrent first calls may each look it up and store an equivalent constructor.
          this.constructorRef = it
        }
      // A field still null here keeps its bit set, so the passed null is ignored and the declared
      // default is used, such as an empty storeId. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          storeId,
          isExpressDeliveryOnly,
          storeFeeTier,
          timezone,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeliveryStore?): Unit = writer.run {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("storeId")
    stringAdapter.toJson(this, value.storeId)
    name("isExpressDeliveryOnly")
    isExpressDeliveryOnlyAdapter.toJson(this, value.isExpressDeliveryOnly)
    name("storeFeeTier")
    storeFeeTierAdapter.toJson(this, value.storeFeeTier)
    name("timezone")
    storeFeeTierAdapter.toJson(this, value.timezone)
    endObject()
  }
}
