/*
 * Converts the Attestation enum to and from its JSON string form. fromJson reads one string and
 * maps it through safeValueOf, and toJson writes the value's rawValue.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.Attestation

public object Attestation_ResponseAdapter : Adapter<Attestation> {
  /**
   * The !! turns a null result from nextString into a NullPointerException rather than a null
   * enum.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Attestation = Attestation.Companion.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Attestation,
  ) {
    writer.value(value.rawValue)
  }
}
