/*
 * Converts PriceDetails.PaymentInstallmentPlan to and from a JSON object of nine fields. type,
 * description and imageUrl are required and non-null; the rest may be absent or null. Required
 * fields are checked twice: a JSON null fails inside the loop, and an absent key fails after
 * endObject. Optional fields are assigned straight from their adapters, so an absent key and an
 * explicit null both end up as a null property. toJson visits every field in the same order as
 * options.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import cxo.fulfillment.Frequency
import fulfillment.InstallmentType
import java.io.IOException

class PriceDetails_PaymentInstallmentPlanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceDetails.PaymentInstallmentPlan>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "description",
      "termsUrl", "imageUrl", "monthlyPayment", "termLength", "frequency", "payment", "isZeroAPR")

  private val typeAdapter: JsonAdapter<InstallmentType> =
      moshi.adapter<InstallmentType>(InstallmentType::class.java, emptySet(), "type")

  /**
   * Serves description and imageUrl, the two required strings. The other string fields use
   * nullableStringAdapter.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "description")

  /**
   * Shared by termsUrl, monthlyPayment, termLength and payment. It accepts JSON null, so those
   * branches have no null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "termsUrl")

  private val frequencyAdapter: JsonAdapter<Frequency> =
      moshi.adapter<Frequency>(Frequency::class.java, emptySet(), "frequency")

  /**
   * Uses the boxed Boolean class so the adapter can return null for isZeroAPR.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isZeroAPR")

  override fun toString(): String = "GeneratedJsonAdapter(PriceDetails.PaymentInstallmentPlan)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PriceDetails.PaymentInstallmentPlan {
    var type: InstallmentType? = null
    var description: String? = null
    var termsUrl: String? = null
    var imageUrl: String? = null
    var monthlyPayment: String? = null
    var termLength: String? = null
    var frequency: Frequency? = null
    var payment: String? = null
    var isZeroAPR: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        2 -> termsUrl = nullableStringAdapter.fromJson(reader)
        3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imageUrl", "imageUrl", reader)
        4 -> monthlyPayment = nullableStringAdapter.fromJson(reader)
        5 -> termLength = nullableStringAdapter.fromJson(reader)
        // frequency is optional here: the adapter result is stored without a null check, so a null
        // value and an absent key both leave frequency null.
        6 -> frequency = frequencyAdapter.fromJson(reader)
        7 -> payment = nullableStringAdapter.fromJson(reader)
        8 -> isZeroAPR = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only type, description and imageUrl can throw missingProperty. The named arguments make the
    // call independent of the constructor's parameter order.
    return PriceDetails.PaymentInstallmentPlan(type = type ?: throw Util.missingProperty("type",
        "type", reader), description = description ?: throw Util.missingProperty("description",
        "description", reader), termsUrl = termsUrl, imageUrl = imageUrl ?: throw
        Util.missingProperty("imageUrl", "imageUrl", reader), monthlyPayment = monthlyPayment,
        termLength = termLength, frequency = frequency, payment = payment, isZeroAPR = isZeroAPR)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PriceDetails.PaymentInstallmentPlan?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("termsUrl")
    nullableStringAdapter.toJson(writer, value.termsUrl)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("monthlyPayment")
    nullableStringAdapter.toJson(writer, value.monthlyPayment)
    writer.name("termLength")
    nullableStringAdapter.toJson(writer, value.termLength)
    writer.name("frequency")
    frequencyAdapter.toJson(writer, value.frequency)
    writer.name("payment")
    nullableStringAdapter.toJson(writer, value.payment)
    writer.name("isZeroAPR")
    booleanAdapter.toJson(writer, value.isZeroAPR)
    writer.endObject()
  }
}
