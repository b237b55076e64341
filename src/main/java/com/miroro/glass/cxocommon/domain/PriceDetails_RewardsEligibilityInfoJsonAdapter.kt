/*
 * Converts PriceDetails.RewardsEligibilityInfo to and from a JSON object whose four fields are all
 * required and non-null, with balance handed to the adapter Moshi provides for Price. fromJson
 * loops over names, rejects a JSON null as soon as it is read, and skips unknown keys with their
 * values. After endObject it throws for any field never seen. The object is built with positional
 * arguments, so their order must match the constructor's parameter order. toJson writes the fields
 * in the same order as options.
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

class PriceDetails_RewardsEligibilityInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceDetails.RewardsEligibilityInfo>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson match on
   * it. -1 means an unrecognised name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentType", "cardType",
      "preferenceId", "balance")

  private val paymentTypeAdapter: JsonAdapter<PaymentType> =
      moshi.adapter<PaymentType>(PaymentType::class.java, emptySet(), "paymentType")

  private val cardTypeAdapter: JsonAdapter<CardType2> =
      moshi.adapter<CardType2>(CardType2::class.java, emptySet(), "cardType")

  private val preferenceIdAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "preferenceId")

  private val balanceAdapter: JsonAdapter<Price> =
      moshi.adapter<Price>(Price::class.java, emptySet(), "balance")

  override fun toString(): String = "GeneratedJsonAdapter(PriceDetails.RewardsEligibilityInfo)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PriceDetails.RewardsEligibilityInfo {
    var paymentType: PaymentType? = null
    var cardType: CardType2? = null
    var preferenceId: String? = null
    var balance: Price? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentType", "paymentType", reader)
        1 -> cardType = cardTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardType", "cardType", reader)
        2 -> preferenceId = preferenceIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("preferenceId", "preferenceId", reader)
        3 -> balance = balanceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("balance", "balance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The positional arguments are paymentType, cardType, preferenceId and balance. The checks run
    // left to right, so when several fields are missing the error names paymentType first.
    return PriceDetails.RewardsEligibilityInfo(paymentType ?: throw
        Util.missingProperty("paymentType", "paymentType", reader), cardType ?: throw
        Util.missingProperty("cardType", "cardType", reader),
        preferenceId ?: throw Util.missingProperty("preferenceId", "preferenceId", reader),
        balance ?: throw Util.missingProperty("balance", "balance", reader))
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PriceDetails.RewardsEligibilityInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentType")
    paymentTypeAdapter.toJson(writer, value.paymentType)
    writer.name("cardType")
    cardTypeAdapter.toJson(writer, value.cardType)
    writer.name("preferenceId")
    preferenceIdAdapter.toJson(writer, value.preferenceId)
    writer.name("balance")
    balanceAdapter.toJson(writer, value.balance)
    writer.endObject()
  }
}
