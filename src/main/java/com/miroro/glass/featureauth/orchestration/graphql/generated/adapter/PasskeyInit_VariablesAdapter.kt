/*
 * Serializes the PasskeyInit operation's variables. toJson writes a single "initInput" field
 * through the input type's adapter wrapped in obj(). fromJson always throws, so this adapter can
 * only write.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "UNUSED_PARAMETER",
  "unused",
  "USELESS_CAST",
  "RemoveRedundantQualifierName",
)

package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyInit
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.PasskeyInitInput_InputAdapter

object PasskeyInit_VariablesAdapter : Adapter<PasskeyInit> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only the field name and its value; the enclosing object must already be open on the
   * writer.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit) {
    writer.name("initInput")
    PasskeyInitInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.initInput)
  }
}
