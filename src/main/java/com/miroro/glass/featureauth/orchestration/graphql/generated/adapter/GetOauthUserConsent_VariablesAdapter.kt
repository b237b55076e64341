/*
 * Writes the variables of the getOauthUserConsent operation as a single "input" field, whose value
 * is the operation's input object serialized by its input adapter inside obj() braces. Reading
 * variables back is refused.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.GetOauthUserConsentInput_InputAdapter

object GetOauthUserConsent_VariablesAdapter : Adapter<GetOauthUserConsent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOauthUserConsent {
    // This adapter only writes variables; every call to parse them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetOauthUserConsent,
  ) {
    writer.name("input")
    GetOauthUserConsentInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
