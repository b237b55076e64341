/*
 * Converts InstallmentsPaymentDetails to and from a JSON object with the keys installmentType,
 * cartItems and terms, handing each value to an adapter obtained from Moshi for its type. Reading
 * collects the three values in locals while scanning the keys in any order, and builds the object
 * only after the object closes; writing emits the keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import fulfillment.InstallmentType

class InstallmentsPaymentDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<InstallmentsPaymentDetails>() {
  /**
   * The positions of these keys are the indices selectName returns, so they must stay in step with
   * the when branches in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("installmentType", "cartItems", "terms")
  val installmentTypeAdapter: JsonAdapter<InstallmentType> = moshi.adapter(InstallmentType::class.java, emptySet(), "installmentType")
  val cartItemsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cartItems")
  val termsAdapter: JsonAdapter<List<PaymentInstallmentTerm>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentInstallmentTerm::class.java), emptySet(), "terms")

  public override fun fromJson(reader: JsonReader): InstallmentsPaymentDetails {
    var installmentType: InstallmentType? = null
    var cartItems: List<String>? = null
    var terms: List<PaymentInstallmentTerm>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any key throws at once; a repeated key overwrites the earlier
      // value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> installmentType = installmentTypeAdapter.fromJson(reader) ?: throw unexpectedNull("installmentType",
            "installmentType", reader)
        1 -> cartItems = cartItemsAdapter.fromJson(reader) ?: throw unexpectedNull("cartItems",
            "cartItems", reader)
        2 -> terms = termsAdapter.fromJson(reader) ?: throw unexpectedNull("terms", "terms",
            reader)
        else -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty; for example, an
    // object holding only terms fails on installmentType.
    return InstallmentsPaymentDetails(
        installmentType = installmentType ?: throw missingProperty("installmentType",
            "installmentType", reader),
        cartItems = cartItems ?: throw missingProperty("cartItems", "cartItems", reader),
        terms = terms ?: throw missingProperty("terms", "terms", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InstallmentsPaymentDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("installmentType")
    installmentTypeAdapter.toJson(writer, value.installmentType)
    writer.name("cartItems")
    cartItemsAdapter.toJson(writer, value.cartItems)
    writer.name("terms")
    termsAdapter.toJson(writer, value.terms)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
  append("GeneratedJsonAdapter(").append("InstallmentsPaymentDetails").append(')')
  }
}
