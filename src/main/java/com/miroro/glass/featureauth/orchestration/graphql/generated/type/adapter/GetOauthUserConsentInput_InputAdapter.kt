/*
 * Writes a GetOauthUserConsentInput as a single required clientId string field inside an object
 * the caller has opened. Parsing it from JSON throws IllegalStateException.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetOauthUserConsentInput

public object GetOauthUserConsentInput_InputAdapter : Adapter<GetOauthUserConsentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOauthUserConsentInput {
    // Only toJson is usable for this type.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetOauthUserConsentInput,
  ) {
    // clientId has no Optional wrapper, so it is written through StringAdapter on every call.
    writer.name("clientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.clientId)
  }
}
