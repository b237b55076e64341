/*
 * Converts IdentitySetCompromisedErrorCode to and from a single JSON string token, separately in
 * each direction.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySetCompromisedErrorCode

object IdentitySetCompromisedErrorCode_ResponseAdapter : Adapter<IdentitySetCompromisedErrorCode> {
  /**
   * A JSON null throws at !!; any other text goes straight to safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentitySetCompromisedErrorCode = IdentitySetCompromisedErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IdentitySetCompromisedErrorCode,
  ) {
    // Only rawValue reaches the writer, so that property alone decides the text on the wire.
    writer.value(value.rawValue)
  }
}
