/*
 * Converts MetaDataDetailsErrorCode between the enum and the plain string the GraphQL JSON
 * carries. fromJson looks the text up with safeValueOf, and toJson writes rawValue.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetaDataDetailsErrorCode

object MetaDataDetailsErrorCode_ResponseAdapter : Adapter<MetaDataDetailsErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MetaDataDetailsErrorCode {
    // A null here throws a NullPointerException at !!, before any lookup happens.
    val rawValue = reader.nextString()!!
    return MetaDataDetailsErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MetaDataDetailsErrorCode
  ) {
    // Writes the scalar only, so the caller must already have written the field name or opened the
    // array.
    writer.value(value.rawValue)
  }
}
