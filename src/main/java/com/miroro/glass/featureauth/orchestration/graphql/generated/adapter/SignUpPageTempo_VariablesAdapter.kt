/*
 * Writes the variables of the SignUpPageTempo operation as JSON fields named layoutId, p13n, tempo
 * and tenant. It only works in one direction, so fromJson raises an error whenever it is called.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignUpPageTempo
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "PrivatePropertyName", "REDUNDANT_PROJECTION",
    "RemoveRedundantBackticks")
public object SignUpPageTempo_VariablesAdapter : Adapter<SignUpPageTempo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpPageTempo {
    // Variables have no reading path, so every call throws IllegalStateException through error().
    error("Input type used in output position")
  }

  /**
   * Only names and values are written here, so the caller must open the enclosing JSON object
   * before this call and close it afterwards.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignUpPageTempo
  ) {
    writer.name("layoutId")
    // layoutId and tenant go through the non-null StringAdapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.layoutId)

    writer.name("p13n")
    // p13n and tempo are untyped, and AnyAdapter writes each one in whatever JSON shape it holds.
    AnyAdapter.toJson(writer, customScalarAdapters, value.p13n)

    writer.name("tempo")
    AnyAdapter.toJson(writer, customScalarAdapters, value.tempo)

    writer.name("tenant")
    StringAdapter.toJson(writer, customScalarAdapters, value.tenant)
  }
}
