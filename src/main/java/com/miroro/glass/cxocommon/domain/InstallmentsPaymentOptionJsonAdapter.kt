/*
 * Reads and writes InstallmentsPaymentOption as a JSON object with term, selected and
 * monthlyPayment, each converted by a Moshi adapter for its boxed number or boolean type. fromJson
 * gathers the values into nullable locals in whatever order the keys arrive and constructs the
 * option after the object closes; toJson writes the three keys in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InstallmentsPaymentOptionJsonAdapter(moshi: Moshi) : JsonAdapter<InstallmentsPaymentOption>() {
  /**
   * Indices 0, 1 and 2 match the when branches in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("term", "selected", "monthlyPayment")
  val termAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "term")
  val selectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "selected")
  val monthlyPaymentAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "monthlyPayment")

  public override fun fromJson(reader: JsonReader): InstallmentsPaymentOption {
    var term: Int? = null
    var selected: Boolean? = null
    var monthlyPayment: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A null value throws unexpectedNull rather than falling back, since none of the three
      // properties is nullable; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> term = termAdapter.fromJson(reader) ?: throw unexpectedNull("term", "term",
            reader)
        1 -> selected = selectedAdapter.fromJson(reader) ?: throw unexpectedNull("selected",
            "selected", reader)
        2 -> monthlyPayment = monthlyPaymentAdapter.fromJson(reader) ?: throw unexpectedNull(
            "monthlyPayment", "monthlyPayment", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys throw missingProperty; for example, {"term":12,"selected":true} fails on
    // monthlyPayment.
    return InstallmentsPaymentOption(
        term = term ?: throw missingProperty("term", "term", reader),
        selected = selected ?: throw missingProperty("selected", "selected", reader),
        monthlyPayment = monthlyPayment ?: throw missingProperty("monthlyPayment",
            "monthlyPayment", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InstallmentsPaymentOption?) {
    // Null input is refused here; callers that need null written must wrap the adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("term")
    termAdapter.toJson(writer, value.term)
    writer.name("selected")
    selectedAdapter.toJson(writer, value.selected)
    writer.name("monthlyPayment")
    monthlyPaymentAdapter.toJson(writer, value.monthlyPayment)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
  append("GeneratedJsonAdapter(").append("InstallmentsPaymentOption").append(')')
  }
}
