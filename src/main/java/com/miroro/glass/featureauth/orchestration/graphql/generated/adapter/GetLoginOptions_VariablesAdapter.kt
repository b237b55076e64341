/*
 * Writes the GetLoginOptions variables as JSON: the operation's input goes under the name "input",
 * encoded through UserOptionsInput_InputAdapter wrapped in obj(), inside an object the caller has
 * already opened. Reading these variables back is not supported, because fromJson always throws
 * IllegalStateException.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.UserOptionsInput_InputAdapter

public object GetLoginOptions_VariablesAdapter : Adapter<GetLoginOptions> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      GetLoginOptions {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLoginOptions,
  ) {
    writer.name("input")
    UserOptionsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
