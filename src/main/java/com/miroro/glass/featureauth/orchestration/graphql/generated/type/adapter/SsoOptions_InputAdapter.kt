/*
 * Writes an SsoOptions value as the inner fields of a JSON object; the enclosing braces come from
 * the obj() wrapper that callers put around this adapter. callbackUrl, clientId and scope are
 * always written in key order, interleaved with the optional challenge, nonce, state and
 * wasConsentCaptured, which appear only when present.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SsoOptions

object SsoOptions_InputAdapter : Adapter<SsoOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoOptions {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SsoOptions,
  ) {
    // Required fields are written in alphabetical position among the optional ones, not grouped
    // first.
    writer.name("callbackUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.callbackUrl)
    // When challenge is absent the key is left out, so the output goes straight from callbackUrl
    // to clientId.
    if (value.challenge is Optional.Present) {
      writer.name("challenge")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.challenge)
    }
    writer.name("clientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.clientId)
    if (value.nonce is Optional.Present) {
      writer.name("nonce")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nonce)
    }
    writer.name("scope")
    StringAdapter.toJson(writer, customScalarAdapters, value.scope)
    if (value.state is Optional.Present) {
      writer.name("state")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state)
    }
    // wasConsentCaptured is a nullable boolean. Present(false) writes false, Present(null) writes
    // null, and Absent writes nothing.
    if (value.wasConsentCaptured is Optional.Present) {
      writer.name("wasConsentCaptured")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.wasConsentCaptured)
    }
  }
}
