/*
 * Serializes a PasswordInput into GraphQL request JSON, writing each field only when its Optional
 * is Present; reading this type back from JSON is refused with an exception.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.PasswordInput

object PasswordInput_InputAdapter : Adapter<PasswordInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasswordInput {
    // Always throws, because this adapter only handles input values sent to the server.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PasswordInput) {
    // An Absent field is skipped, while Present(null) still writes the key with a JSON null; e.g.
    // password Present(null) with newPassword Absent yields only password: null.
    if (value.password is Optional.Present) {
      writer.name("password")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.password)
    }
    if (value.newPassword is Optional.Present) {
      writer.name("newPassword")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.newPassword)
    }
  }
}
