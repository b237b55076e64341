/*
 * Serializes an AddressIAP value into the fields of a JSON request object; reading one back is
 * refused. toJson writes only name/value pairs and no braces, so the caller must open and close
 * the surrounding object. addressLine1 is always written, and each other field is written only
 * when it holds Optional.Present.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AddressIAP

public object AddressIAP_InputAdapter : Adapter<AddressIAP> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressIAP {
    // Parsing is not supported, so reaching this from a response fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddressIAP,
  ) {
    writer.name("addressLine1")
    StringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
    // Each optional field has three states. Optional.Absent omits the key, Present(null) writes
    // "city": null, and Present("Oslo") writes "city": "Oslo". present() unwraps the Optional
    // before NullableStringAdapter writes it.
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.city)
    }
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.countryCode)
    }
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.postalCode)
    }
    if (value.state is Optional.Present) {
      writer.name("state")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.state)
    }
  }
}
