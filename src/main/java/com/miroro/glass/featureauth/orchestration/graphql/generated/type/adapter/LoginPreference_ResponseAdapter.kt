/*
 * Maps the LoginPreference enum to and from its string form in GraphQL JSON. The incoming text
 * goes through safeValueOf, and output is the enum's rawValue, written as a bare scalar.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginPreference

object LoginPreference_ResponseAdapter : Adapter<LoginPreference> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginPreference {
    // A JSON null makes !! throw a NullPointerException, so this adapter expects a value every
    // time.
    val rawValue = reader.nextString()!!
    return LoginPreference.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginPreference
  ) {
    writer.value(value.rawValue)
  }
}
