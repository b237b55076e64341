/*
 * Writes the SkipResetPassword operation's variables as JSON: toJson emits the input object and
 * the shouldFetchPhoneInfo flag as name/value pairs inside an object that the caller opens.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.SkipResetPasswordInput_InputAdapter

public object SkipResetPassword_VariablesAdapter : Adapter<SkipResetPassword> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkipResetPassword {
      // Variables are only written, never parsed, so reading always throws.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SkipResetPassword) {
      writer.name("input")
      // obj() writes the braces around the input fields from SkipResetPasswordInput_InputAdapter.
      SkipResetPasswordInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
      writer.name("shouldFetchPhoneInfo")
      // Not wrapped in nullable(), so the flag is always sent as true or false.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldFetchPhoneInfo)
    }
}
