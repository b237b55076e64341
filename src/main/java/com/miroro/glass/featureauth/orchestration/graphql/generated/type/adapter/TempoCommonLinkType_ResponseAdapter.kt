/*
 * Converts TempoCommonLinkType to and from a JSON string: the read string goes to safeValueOf, and
 * toJson writes rawValue.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoCommonLinkType

public object TempoCommonLinkType_ResponseAdapter : Adapter<TempoCommonLinkType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TempoCommonLinkType {
    // A null result fails on !!, so a nullable field has to be wrapped with nullable(), which
    // handles JSON null before delegating here.
    val rawValue = reader.nextString()!!
    return TempoCommonLinkType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TempoCommonLinkType,
  ) {
    writer.value(value.rawValue)
    }
}
