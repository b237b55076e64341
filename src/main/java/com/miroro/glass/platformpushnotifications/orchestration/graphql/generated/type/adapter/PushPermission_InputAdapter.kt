/*
 * Serializes PushPermission for a GraphQL request: an optional categories list, with each entry
 * written as a CommsCategory object, followed by the required statusEnabled boolean. Reading is
 * refused with an IllegalStateException.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.PushPermission

object PushPermission_InputAdapter : Adapter<PushPermission> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushPermission {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushPermission,
  ) {
    // Take categories = Optional.Present(listOf(a, b)): present() unwraps the list, nullable()
    // would write null for a null list, list() opens a JSON array, and obj() wraps each entry's
    // fields in braces, giving [{...},{...}]. Absent skips the key.
    if (value.categories is Optional.Present) {
      writer.name("categories")
      CommsCategory_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.categories)
    }

    writer.name("statusEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.statusEnabled)
  }
}
