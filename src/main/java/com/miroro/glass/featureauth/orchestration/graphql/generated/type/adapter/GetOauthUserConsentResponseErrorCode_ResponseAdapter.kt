/*
 * Translates GetOauthUserConsentResponseErrorCode between its JSON string and the enum. fromJson
 * reads one string and resolves it through safeValueOf, and toJson writes rawValue.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetOauthUserConsentResponseErrorCode

public object GetOauthUserConsentResponseErrorCode_ResponseAdapter :
    Adapter<GetOauthUserConsentResponseErrorCode> {
  /**
   * A null from nextString fails the !! assertion with NullPointerException before safeValueOf is
   * reached.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOauthUserConsentResponseErrorCode = GetOauthUserConsentResponseErrorCode.Companion.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetOauthUserConsentResponseErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
