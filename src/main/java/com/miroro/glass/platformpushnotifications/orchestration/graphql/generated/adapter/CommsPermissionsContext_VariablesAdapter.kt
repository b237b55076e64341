/*
 * Writes the variables of the commsPermissions operation as a single "input" entry, whose nested
 * object comes from the CommsPermissionsInput adapter wrapped in obj(). Variables are only ever
 * written, never read back, so fromJson throws.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsPermissionsContext
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.adapter.CommsPermissionsInput_InputAdapter

public object CommsPermissionsContext_VariablesAdapter :
    Adapter<CommsPermissionsContext> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommsPermissionsContext = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommsPermissionsContext
  ) {
    // This name matches CompiledVariable("input"), which the selections bind to the root field's
    // argument.
    writer.name("input")
    CommsPermissionsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
