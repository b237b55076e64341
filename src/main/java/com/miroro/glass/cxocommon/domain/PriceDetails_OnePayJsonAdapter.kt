/*
 * Converts PriceDetails.OnePay to and from JSON, where paymentPreferenceId and paymentType are
 * required and lastFour, isSelectable and cardType have constructor defaults. fromJson clears one
 * bit in mask0 for each defaulted field it reads. After endObject, if all three were read it calls
 * the primary constructor. Otherwise it calls the constructor that also takes the mask and a
 * marker, so the class fills in its own defaults for the missing fields. That constructor is
 * looked up by reflection once and cached in constructorRef. toJson always writes all five fields.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import cxo.fulfillment.CardType2
import cxo.fulfillment.PaymentType
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class PriceDetails_OnePayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceDetails.OnePay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentPreferenceId",
      "paymentType", "lastFour", "isSelectable", "cardType")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "paymentPreferenceId")

  private val paymentTypeAdapter: JsonAdapter<PaymentType> =
      moshi.adapter<PaymentType>(PaymentType::class.java, emptySet(), "paymentType")

  /**
   * Nullable String adapter. Unlike stringAdapter it accepts a JSON null, which is why the
   * lastFour branch has no unexpectedNull check.
   */
  private val lastFourAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "lastFour")

  private val isSelectableAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isSelectable")

  private val cardTypeAdapter: JsonAdapter<CardType2> =
      moshi.adapter<CardType2>(CardType2::class.java, emptySet(), "cardType")

  @Volatile
  private var constructorRef: Constructor<PriceDetails.OnePay>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PriceDetails.OnePay)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PriceDetails.OnePay {
    var paymentPreferenceId: String? = null
    var paymentType: PaymentType? = null
    var lastFour: String? = null
    // The initial false is only a placeholder. When the key is absent, its bit stays set and the
    // constructor's own default is used instead.
    var isSelectable: Boolean? = false
    var cardType: CardType2? = null
    // A cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentPreferenceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentPreferenceId", "paymentPreferenceId", reader)
        1 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentType", "paymentType", reader)
        2 -> {
          lastFour = lastFourAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2 (value 4), the position of lastFour. The bit is cleared even
          // when the JSON value is null, so an explicit null replaces the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isSelectable = isSelectableAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSelectable", "isSelectable", reader)
          // Clears bit 3 (value 8) for isSelectable. A JSON null throws first, so the bit is never
          // cleared for a null.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cardType = cardTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cardType", "cardType", reader)
          // Clears bit 4 (value 16) for cardType, again only after a non-null value was read.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared (0xffffffff - (4 + 8 + 16) = 0xffffffe3), so
    // this branch runs only when all three defaulted keys appeared. For example, JSON carrying
    // only lastFour among them leaves mask0 at 0xfffffffb and falls to the else branch.
    return if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults were provided, so the primary constructor is called directly.
      @Suppress("UNCHECKED_CAST")
      PriceDetails.OnePay(
          paymentPreferenceId = paymentPreferenceId ?: throw
              Util.missingProperty("paymentPreferenceId", "paymentPreferenceId", reader),
          paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType",
              reader),
          lastFour = lastFour,
          isSelectable = isSelectable!!,
          cardType = cardType!!
      )
    } else {
      // Some defaults are needed: use the synthetic constructor that takes the mask.
      @Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
      val localConstructor: Constructor<PriceDetails.OnePay> = this.constructorRef ?:
          PriceDetails.OnePay::class.java.getDeclaredConstructor(String::class.java,
          PaymentType::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          CardType2::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the parameter list given to getDeclaredConstructor: the five values,
      // then the mask that says which parameters to default, then null for the marker. The
      // required fields are still checked before the call.
      localConstructor.newInstance(
          paymentPreferenceId ?: throw Util.missingProperty("paymentPreferenceId",
          "paymentPreferenceId", reader),
          paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
          lastFour,
          isSelectable,
          cardType,
          mask0,
          null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PriceDetails.OnePay?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentPreferenceId")
    stringAdapter.toJson(writer, value.paymentPreferenceId)
    writer.name("paymentType")
    paymentTypeAdapter.toJson(writer, value.paymentType)
    writer.name("lastFour")
    lastFourAdapter.toJson(writer, value.lastFour)
    writer.name("isSelectable")
    isSelectableAdapter.toJson(writer, value.isSelectable)
    writer.name("cardType")
    cardTypeAdapter.toJson(writer, value.cardType)
    writer.endObject()
  }
}
