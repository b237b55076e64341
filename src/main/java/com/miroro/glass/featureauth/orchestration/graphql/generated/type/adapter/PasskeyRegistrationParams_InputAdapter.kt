/*
 * Writes PasskeyRegistrationParams as JSON object fields: attestationObject, clientDataJSON and
 * credentialId are always written, and rawId only when set. The adapter writes names and values
 * only, so its caller must already have opened the object, as obj() does where
 * PasskeyRegisterInput_InputAdapter nests it.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegistrationParams

object PasskeyRegistrationParams_InputAdapter : Adapter<PasskeyRegistrationParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PasskeyRegistrationParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeyRegistrationParams,
  ) {
    // These three keys are written unconditionally through the non-null StringAdapter, so each
    // must hold a string.
    writer.name("attestationObject")
    StringAdapter.toJson(writer, customScalarAdapters, value.attestationObject)
    writer.name("clientDataJSON")
    StringAdapter.toJson(writer, customScalarAdapters, value.clientDataJSON)
    writer.name("credentialId")
    StringAdapter.toJson(writer, customScalarAdapters, value.credentialId)
    // An Absent rawId omits the key, and Present(null) writes "rawId": null.
    if (value.rawId is Optional.Present) {
      writer.name("rawId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rawId)
    }
  }
}
