/*
 * Writes PasskeySignInParams as the fields of a JSON object, the nested params of a passkey
 * sign-in request. authenticatorData, clientDataJSON, credentialId, signature and userHandle are
 * always written as strings, and rawId is written only when set. The caller must open and close
 * the object, as obj() does in PasskeySignInInput_InputAdapter.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInParams

object PasskeySignInParams_InputAdapter : Adapter<PasskeySignInParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeySignInParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeySignInParams,
  ) {
    // Required fields go through the non-null StringAdapter with no Optional check, so every call
    // writes them.
    writer.name("authenticatorData")
    StringAdapter.toJson(writer, customScalarAdapters, value.authenticatorData)
    writer.name("clientDataJSON")
    StringAdapter.toJson(writer, customScalarAdapters, value.clientDataJSON)
    writer.name("credentialId")
    StringAdapter.toJson(writer, customScalarAdapters, value.credentialId)
    // rawId sits between credentialId and signature, which keeps the keys in alphabetical order.
    // Absent omits it, and Present(null) writes null.
    if (value.rawId is Optional.Present) {
      writer.name("rawId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rawId)
    }
    writer.name("signature")
    StringAdapter.toJson(writer, customScalarAdapters, value.signature)
    writer.name("userHandle")
    StringAdapter.toJson(writer, customScalarAdapters, value.userHandle)
  }
}
