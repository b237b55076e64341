/*
 * Converts the ApplicableAccountStatusSeller enum to and from its JSON string form for Apollo
 * responses. fromJson reads one string and maps it through safeValueOf, and toJson writes the
 * value's rawValue back.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ApplicableAccountStatusSeller

object ApplicableAccountStatusSeller_ResponseAdapter :
    Adapter<ApplicableAccountStatusSeller> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicableAccountStatusSeller {
    // The !! throws NullPointerException if the reader yields null for this token.
    val rawValue = reader.nextString()!!
    return ApplicableAccountStatusSeller.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApplicableAccountStatusSeller
  ) {
    writer.value(value.rawValue)
  }
}
