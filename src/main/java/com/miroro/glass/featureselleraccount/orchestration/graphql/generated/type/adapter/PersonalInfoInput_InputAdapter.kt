/*
 * Writes a PersonalInfoInput as the fields of a GraphQL input object, emitting each of firstName,
 * lastName and profilePictureURL only when its Optional is Present.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.PersonalInfoInput

object PersonalInfoInput_InputAdapter : Adapter<PersonalInfoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PersonalInfoInput {
    // Any attempt to parse this input type from a response fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits only name/value pairs and no object braces, so the writer must already be positioned
   * inside an object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PersonalInfoInput,
  ) {
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      // present() unwraps the Optional.Present before delegating to the nullable string adapter,
      // so a present null is written as JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
    }
    if (value.profilePictureURL is Optional.Present) {
      writer.name("profilePictureURL")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profilePictureURL)
    }
  }
}
