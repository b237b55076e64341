/*
 * Converts CommsResponseStatus to and from its raw GraphQL enum string. It reads through
 * safeValueOf and writes rawValue, so both directions use the same string form.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsResponseStatus

public object CommsResponseStatus_ResponseAdapter : Adapter<CommsResponseStatus> {
  /**
   * The !! makes a JSON null status fail with a NullPointerException rather than reach
   * safeValueOf.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommsResponseStatus = CommsResponseStatus.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommsResponseStatus,
  ) {
    writer.value(value.rawValue)
  }
}
