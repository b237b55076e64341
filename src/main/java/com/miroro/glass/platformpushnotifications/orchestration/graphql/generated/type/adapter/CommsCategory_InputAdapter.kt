/*
 * Serializes a CommsCategory as the fields of a GraphQL input object, writing its name as a string
 * and its status as a boolean. Reading one back from JSON is refused with an
 * IllegalStateException.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsCategory

object CommsCategory_InputAdapter : Adapter<CommsCategory> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommsCategory {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommsCategory,
  ) {
    // Both fields are always written, in this order. The enclosing object braces come from the
    // caller, such as the obj() wrapper in PushPermission_InputAdapter.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("status")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
