/*
 * Maps TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType to and from a JSON string.
 * fromJson feeds the read string to safeValueOf, and toJson emits rawValue, so the two directions
 * mirror each other.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType

public object TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType_ResponseAdapter :
    Adapter<TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType {
    // The !! throws when the reader yields no string, so an optional field of this type relies on
    // a nullable() wrapper to turn JSON null into Kotlin null before this line runs.
    val rawValue = reader.nextString()!!
    return TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TempoWM_GLASSMobileSignUpConfigsInputFieldsGroupInputFieldType,
  ) {
    writer.value(value.rawValue)
    }
}
