/*
 * Converts AddOnServiceData to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed name table, decodes its value through a per-type delegate
 * adapter and clears one mask bit per property seen, skipping unknown keys. If every property
 * appeared, the primary constructor is called directly; otherwise a cached reflective constructor
 * receives the mask so absent properties take their defaults.
 */
package com.miroro.glass.tempo.shared.model.support.product.addOnService

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.product.ProductPrice
import com.miroro.glass.tempo.shared.model.support.product.UnifiedBadges
import java.lang.reflect.Constructor

class AddOnServiceDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddOnServiceData>() {
  /**
   * The index in this table is what selectName returns, so the when branches and mask bits 0 to 9
   * rely on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "displayName", "productId", "usItemId", "offerId", "currentPrice", "selectedDisplayName",
      "manufacturerName", "giftEligible", "badges")

  /**
   * One nullable String adapter serves all seven string properties, not only name.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val productPriceAdapter: JsonAdapter<ProductPrice?> =
      moshi.adapter(ProductPrice::class.java, emptySet(), "currentPrice")

  /**
   * javaObjectType requests boxed java.lang.Boolean, matching the nullable Boolean? property.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "giftEligible")

  private val badgesAdapter: JsonAdapter<UnifiedBadges?> =
      moshi.adapter(UnifiedBadges::class.java, emptySet(), "badges")

  @Volatile
  private var constructorRef: Constructor<AddOnServiceData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AddOnServiceData)"

  override fun fromJson(reader: JsonReader): AddOnServiceData {
    reader.beginObject()
    // Each bit still set marks a property absent from the JSON, left to its default.
    var mask: Int = -1
    var name: String? = null
    var displayName: String? = null
    var productId: String? = null
    var usItemId: String? = null
    var offerId: String? = null
    var currentPrice: ProductPrice? = null
    var selectedDisplayName: String? = null
    var manufacturerName: String? = null
    var giftEligible: Boolean? = null
    var badges: UnifiedBadges? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped with its whole value, so the reader stays on the next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // present.
          mask = mask and 1.inv()
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          productId = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          usItemId = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          offerId = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          currentPrice = productPriceAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          selectedDisplayName = stringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          manufacturerName = stringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          giftEligible = booleanAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          badges = badgesAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // Clearing all ten low bits of -1 leaves -1024; with only name and offerId present the mask is
    // -1 & ~1 & ~0x10 = -18, and the else branch runs.
    return if (mask == -1024) {
      AddOnServiceData(
          name = name,
          displayName = displayName,
          productId = productId,
          usItemId = usItemId,
          offerId = offerId,
          currentPrice = currentPrice,
          selectedDisplayName = selectedDisplayName,
          manufacturerName = manufacturerName,
          giftEligible = giftEligible,
          badges = badges
      )
    } else {
      // The ten property types, then the Int mask and DefaultConstructorMarker, match the
      // synthetic constructor Kotlin emits for default arguments.
      val localConstructor: Constructor<AddOnServiceData> = constructorRef ?: AddOnServiceData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, ProductPrice::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, UnifiedBadges::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing null fills the marker slot; the constructor reads the mask bits to fill in
      // defaults for absent properties.
      localConstructor.newInstance(name, displayName, productId, usItemId, offerId, currentPrice,
          selectedDisplayName, manufacturerName, giftEligible, badges, mask, null)
    }
  }

  /**
   * All ten names are written; null values pass through the delegates, so whether they appear
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AddOnServiceData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("usItemId")
    stringAdapter.toJson(writer, value_.usItemId)
    writer.name("offerId")
    stringAdapter.toJson(writer, value_.offerId)
    writer.name("currentPrice")
    productPriceAdapter.toJson(writer, value_.currentPrice)
    writer.name("selectedDisplayName")
    stringAdapter.toJson(writer, value_.selectedDisplayName)
    writer.name("manufacturerName")
    stringAdapter.toJson(writer, value_.manufacturerName)
    writer.name("giftEligible")
    booleanAdapter.toJson(writer, value_.giftEligible)
    writer.name("badges")
    badgesAdapter.toJson(writer, value_.badges)
    writer.endObject()
  }
}
