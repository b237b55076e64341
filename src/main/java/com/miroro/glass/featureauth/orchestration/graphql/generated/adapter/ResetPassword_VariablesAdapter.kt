/*
 * Serializes the ResetPassword operation's variables as two named values, the input object and the
 * shouldFetchPhoneInfo flag, into an already open JSON object; reading them back is refused.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.ResetPasswordInput_InputAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.obj

object ResetPassword_VariablesAdapter : Adapter<ResetPassword> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPassword {
    // Variables are only written, so reading always throws IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResetPassword,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so the fields of value.input land inside their own JSON
    // object.
    ResetPasswordInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("shouldFetchPhoneInfo")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldFetchPhoneInfo)
  }
}
