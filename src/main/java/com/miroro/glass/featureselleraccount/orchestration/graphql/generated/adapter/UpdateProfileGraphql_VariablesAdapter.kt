/*
 * Writes the profile-update mutation's variables as JSON, and refuses to read them back because
 * they only travel outward. The only variable is data, written under the key that the selection
 * trees bind to the input argument.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.UpdateProfileGraphql
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.adapter.PersonalInfoInput_InputAdapter

internal object UpdateProfileGraphql_VariablesAdapter : Adapter<UpdateProfileGraphql> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProfileGraphql {
    // fromJson always throws, so this adapter cannot be used to parse a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateProfileGraphql,
  ) {
    // Only a present optional is written
    if (value.data is Optional.Present) {
      // An Absent optional leaves the key out entirely, while Present(null) still reaches the next
      // line.
      writer.name("data")
      // present() unwraps the Optional, and nullable() writes null for a Present(null). obj()
      // writes the value as a nested JSON object using PersonalInfoInput_InputAdapter's fields.
      PersonalInfoInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.data)
    }
  }
}
