package com.miroro.glass.cxocommon.domain

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2

internal class ServiceProviderJsonAdapter(
  moshi: G_2
) : r_2<ServiceProvider>() {
  private val options: u_2.a_2 = u_2.a_2.a("name",
      "displayMessage", "logoUrl")

  private val stringAdapter: r_2<String?> = moshi.c(String::class.java, emptySet(), "name")

  override fun fromJson(reader: u_2): ServiceProvider {
    reader.b()
    var name: String? = null
    var displayMessage: String? = null
    var logoUrl: String? = null
    while (reader.hasNext()) {
      // Options index follows the names list order: 0 name, 1 displayMessage, 2 logoUrl; -1 means
      // the name is not in the list.
      when (reader.v(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.x()
          reader.skipValue()
        }
        // A JSON null leaves the field null, since all three fields are nullable and nothing is
        // required.
        0 -> name = stringAdapter.fromJson(reader)
        1 -> displayMessage = stringAdapter.fromJson(reader)
        2 -> logoUrl = stringAdapter.fromJson(reader)
      }
    }
    reader.m()
    // Missing keys simply stay null; this adapter never fails for absent fields.
    return ServiceProvider(
        name = name,
        displayMessage = displayMessage,
        logoUrl = logoUrl
    )
  }

  /**
   * All three keys are always written, with null values included as JSON nulls.
   */
  override fun toJson(writer: C_2, value_: ServiceProvider?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.o("name")
    stringAdapter.toJson(writer, value_.name)
    writer.o("displayMessage")
    stringAdapter.toJson(writer, value_.displayMessage)
    writer.o("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.n()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ServiceProvider").append(')') }
}
