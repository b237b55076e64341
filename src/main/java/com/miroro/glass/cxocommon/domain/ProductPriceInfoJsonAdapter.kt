/*
 * Converts ProductPriceInfo to and from JSON objects with Moshi. fromJson reads the eight nested
 * objects through three shared adapters, skips unknown names and tracks the properties present in
 * a bit mask. A complete object goes straight to the constructor; a partial one goes through the
 * cached Kotlin defaults constructor so absent fields take their defaults. toJson writes all eight
 * names in the order of the options list.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPriceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPriceInfo>() {
  /**
   * selectName returns a name's index in this list, and the when branches in fromJson use that
   * index, so reordering the names requires matching changes to the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "priceDisplayCodes",
    "currentPrice",
    "wasPrice",
    "unitPrice",
    "listPrice",
    "linePrice",
    "shipPrice",
    "subscriptionThresholdPrice"
  )
  private val priceDisplayCodesAdapter: JsonAdapter<PriceDisplayCodes?> = moshi.adapter(PriceDisplayCodes::class.java, emptySet(), "priceDisplayCodes")
  /**
   * A single ProductPrice adapter serves all six ProductPrice properties.
   */
  private val priceAdapter: JsonAdapter<ProductPrice?> = moshi.adapter(ProductPrice::class.java, emptySet(), "currentPrice")
  private val thresholdPriceInfoAdapter: JsonAdapter<SubscriptionThresholdPriceInfo?> = moshi.adapter(SubscriptionThresholdPriceInfo::class.java, emptySet(), "subscriptionThresholdPrice")
  /**
   * Filled on the first partial object and then reused. Volatile makes a value set by one thread
   * visible to the others.
   */
  @Volatile private var constructorRef: Constructor<ProductPriceInfo>? = null

  override fun fromJson(reader: JsonReader): ProductPriceInfo {
    var priceDisplayCodes: PriceDisplayCodes? = null
    var currentPrice: ProductPrice? = null
    var wasPrice: ProductPrice? = null
    var unitPrice: ProductPrice? = null
    var listPrice: ProductPrice? = null
    var linePrice: ProductPrice? = null
    var shipPrice: ProductPrice? = null
    var subscriptionThresholdPrice: SubscriptionThresholdPriceInfo? = null
    // Each property read clears its bit; a mask of -256 means all eight properties were present
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Names that match nothing give -1 and are skipped along with their values, so extra fields
      // do not fail parsing. If a name repeats, it is read again and the later value wins.
      when (reader.selectName(options)) {
        // Every property here is nullable, so an explicit JSON null is stored as null and no
        // unexpectedNull check is needed.
        0 -> { priceDisplayCodes = priceDisplayCodesAdapter.fromJson(reader); mask = mask and 1.inv() }
        1 -> { currentPrice = priceAdapter.fromJson(reader); mask = mask and 2.inv() }
        2 -> { wasPrice = priceAdapter.fromJson(reader); mask = mask and 4.inv() }
        3 -> { unitPrice = priceAdapter.fromJson(reader); mask = mask and 8.inv() }
        4 -> { listPrice = priceAdapter.fromJson(reader); mask = mask and 16.inv() }
        5 -> { linePrice = priceAdapter.fromJson(reader); mask = mask and 32.inv() }
        6 -> { shipPrice = priceAdapter.fromJson(reader); mask = mask and 64.inv() }
        7 -> { subscriptionThresholdPrice = thresholdPriceInfoAdapter.fromJson(reader); mask = mask and 128.inv() }
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    if (mask == -256) return ProductPriceInfo(priceDisplayCodes, currentPrice, wasPrice, unitPrice, listPrice, linePrice, shipPrice, subscriptionThresholdPrice)
    // Missing properties fall back to their defaults through the synthetic defaults constructor
    val ctor = constructorRef ?: ProductPriceInfo::class.java.getDeclaredConstructor(
      PriceDisplayCodes::class.java, ProductPrice::class.java, ProductPrice::class.java,
      ProductPrice::class.java, ProductPrice::class.java, ProductPrice::class.java,
      ProductPrice::class.java, SubscriptionThresholdPriceInfo::class.java,
      Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it }
    // With only listPrice and shipPrice absent, the mask is -256 or 16 or 64 = -176. Bits 4 and 6
    // make the constructor use the null defaults for those two fields, and the final null fills
    // the marker parameter.
    return ctor.newInstance(priceDisplayCodes, currentPrice, wasPrice, unitPrice, listPrice, linePrice, shipPrice, subscriptionThresholdPrice, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: ProductPriceInfo?) {
    // A null top-level value is refused instead of being written as JSON null. Null nested fields
    // are passed on to their property adapters.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("priceDisplayCodes"); priceDisplayCodesAdapter.toJson(writer, value.priceDisplayCodes)
    writer.name("currentPrice"); priceAdapter.toJson(writer, value.currentPrice)
    writer.name("wasPrice"); priceAdapter.toJson(writer, value.wasPrice)
    writer.name("unitPrice"); priceAdapter.toJson(writer, value.unitPrice)
    writer.name("listPrice"); priceAdapter.toJson(writer, value.listPrice)
    writer.name("linePrice"); priceAdapter.toJson(writer, value.linePrice)
    writer.name("shipPrice"); priceAdapter.toJson(writer, value.shipPrice)
    writer.name("subscriptionThresholdPrice"); thresholdPriceInfoAdapter.toJson(writer, value.subscriptionThresholdPrice)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ProductPriceInfo").append(')')
  }
}
