/*
 * Converts PriceDetails.CheckoutPaypalBillingAgreementDetails to and from a JSON object with four
 * required fields. Both string fields share one stringAdapter, while paymentType and cardType go
 * through the adapters Moshi supplies for PaymentType and CardType2. fromJson collects values into
 * locals while looping over names, and skips unknown keys together with their values. It checks
 * for absent fields only after endObject. toJson writes the four names in the same order as
 * options.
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

class
PriceDetails_CheckoutPaypalBillingAgreementDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceDetails.CheckoutPaypalBillingAgreementDetails>() {
  // The order of these names sets the indices that selectName returns below, so reordering them
  // means renumbering the when branches in fromJson.
  private val options: JsonReader.Options = JsonReader.Options.of("paymentPreferenceId",
      "paymentType", "cardType", "email")

  // Used for both paymentPreferenceId and email. The name argument does not limit which field the
  // adapter serves.
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "paymentPreferenceId")

  private val paymentTypeAdapter: JsonAdapter<PaymentType> =
      moshi.adapter<PaymentType>(PaymentType::class.java, emptySet(), "paymentType")

  private val cardTypeAdapter: JsonAdapter<CardType2> =
      moshi.adapter<CardType2>(CardType2::class.java, emptySet(), "cardType")

  override fun toString(): String =
      "GeneratedJsonAdapter(PriceDetails.CheckoutPaypalBillingAgreementDetails)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader):
      PriceDetails.CheckoutPaypalBillingAgreementDetails {
    var paymentPreferenceId: String? = null
    var paymentType: PaymentType? = null
    var cardType: CardType2? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentPreferenceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentPreferenceId", "paymentPreferenceId", reader)
        1 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentType", "paymentType", reader)
        2 -> cardType = cardTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardType", "cardType", reader)
        // If a key repeats, the later value overwrites the earlier one, because each branch simply
        // reassigns its local.
        3 -> email = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceDetails.CheckoutPaypalBillingAgreementDetails(
        paymentPreferenceId ?: throw Util.missingProperty("paymentPreferenceId",
        "paymentPreferenceId", reader),
        paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
        cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
        email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter,
      value: PriceDetails.CheckoutPaypalBillingAgreementDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentPreferenceId")
    stringAdapter.toJson(writer, value.paymentPreferenceId)
    writer.name("paymentType")
    paymentTypeAdapter.toJson(writer, value.paymentType)
    writer.name("cardType")
    cardTypeAdapter.toJson(writer, value.cardType)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
