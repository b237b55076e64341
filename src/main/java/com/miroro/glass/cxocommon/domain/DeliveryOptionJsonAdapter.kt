/*
 * Converts DeliveryOption to and from a JSON object through Moshi, delegating each property to an
 * adapter obtained from the Moshi instance when the adapter is constructed. fromJson reads fields
 * in any order into local nullables and skips unknown names. It builds the object only after
 * endObject, so all required fields are checked together at the end. toJson writes all seven names
 * in a fixed order. id, shippingMethod, price, label and isSelected are required, while
 * deliveryDate and slaTier may be absent or null.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import cxo.fulfillment.SlaTier

internal class DeliveryOptionJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryOption>() {

  /**
   * selectName returns the position of a matched name in this list, so this order fixes the branch
   * numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "shippingMethod",
      "deliveryDate", "price", "label", "isSelected", "slaTier")

  /**
   * id and shippingMethod share this adapter, and a null it returns is turned into unexpectedNull
   * in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val deliveryDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryDate")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "price")

  private val labelAdapter: JsonAdapter<DeliveryLabel> = moshi.adapter(DeliveryLabel::class.java,
      emptySet(), "label")

  private val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSelected")

  private val slaTierAdapter: JsonAdapter<SlaTier?> = moshi.adapter(SlaTier::class.java,
      emptySet(), "slaTier")

  /**
   * The capacity of 36 is exactly the built length: 21 for the prefix, 14 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("DeliveryOption").append(')')
  }

  override fun fromJson(reader: JsonReader): DeliveryOption {
    var id: String? = null
    var shippingMethod: String? = null
    var deliveryDate: String? = null
    var price: Price? = null
    var label: DeliveryLabel? = null
    var isSelected: Boolean? = null
    var slaTier: SlaTier? = null
    return reader.run {
      beginObject()
      while (hasNext()) {
        // A JSON null on a required field fails at once with unexpectedNull, while a name that
        // never appears is caught after the loop by missingProperty. A repeated name overwrites
        // the earlier value.
        when (selectName(options)) {
          0 -> id = stringAdapter.fromJson(this)
              ?: throw unexpectedNull("id", "id", this)
          1 -> shippingMethod = stringAdapter.fromJson(this)
              ?: throw unexpectedNull("shippingMethod", "shippingMethod", this)
          2 -> deliveryDate = deliveryDateAdapter.fromJson(this)
          3 -> price = priceAdapter.fromJson(this)
              ?: throw unexpectedNull("price", "price", this)
          4 -> label = labelAdapter.fromJson(this)
              ?: throw unexpectedNull("label", "label", this)
          5 -> isSelected = isSelectedAdapter.fromJson(this)
              ?: throw unexpectedNull("isSelected", "isSelected", this)
          6 -> slaTier = slaTierAdapter.fromJson(this)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // deliveryDate and slaTier are not checked, so omitting them or sending null both give null.
      DeliveryOption(
          id = id ?: throw missingProperty("id", "id", this),
          shippingMethod = shippingMethod ?: throw missingProperty("shippingMethod",
              "shippingMethod", this),
          deliveryDate = deliveryDate,
          price = price ?: throw missingProperty("price", "price", this),
          label = label ?: throw missingProperty("label", "label", this),
          isSelected = isSelected ?: throw missingProperty("isSelected", "isSelected", this),
          slaTier = slaTier
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeliveryOption?): Unit = writer.run {
    // The adapter refuses null itself, and callers who need nulls wrap it with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("id")
    stringAdapter.toJson(this, value.id)
    name("shippingMethod")
    stringAdapter.toJson(this, value.shippingMethod)
    name("deliveryDate")
    deliveryDateAdapter.toJson(this, value.deliveryDate)
    name("price")
    priceAdapter.toJson(this, value.price)
    name("label")
    labelAdapter.toJson(this, value.label)
    name("isSelected")
    isSelectedAdapter.toJson(this, value.isSelected)
    name("slaTier")
    slaTierAdapter.toJson(this, value.slaTier)
    endObject()
  }
}
