package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.adapter.LocationInput_InputAdapter

// @generated
//  This file was automatically generated and should not be edited.

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "MemberVisibilityCanBePrivate",
    "CanBeVal", "PrivatePropertyName")
object Location_VariablesAdapter : Adapter<Location> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Location
  ) {
    writer.name("input")
    LocationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
