/*
 * Serializes LiveActivityPermission as two required boolean fields of a GraphQL input object and
 * refuses deserialization.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.LiveActivityPermission

object LiveActivityPermission_InputAdapter : Adapter<LiveActivityPermission> {
  /**
   * Throws on any read, since this type is only written into requests.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveActivityPermission {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LiveActivityPermission,
  ) {
    // There is no beginObject or endObject here. CommsPermissionsInput_InputAdapter wraps this
    // adapter in obj(), which supplies the braces, so calling toJson directly yields bare
    // name/value pairs.
    writer.name("frequentUpdatesEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.frequentUpdatesEnabled)
    writer.name("statusEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.statusEnabled)
  }
}
