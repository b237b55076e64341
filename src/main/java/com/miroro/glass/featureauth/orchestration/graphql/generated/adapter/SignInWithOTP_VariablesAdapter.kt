/*
 * Writes the variables of a SignInWithOTP operation as the input object followed by the
 * shouldFetchPhoneInfo flag, and refuses to read them back.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.SignInWithOTPInput_InputAdapter

object SignInWithOTP_VariablesAdapter : Adapter<SignInWithOTP> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithOTP {
        // Reading is rejected outright, since this adapter serves only to write variables.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SignInWithOTP) {
        // Only names and values are written, with no beginObject, so the caller must already have
        // opened the enclosing JSON object.
        writer.name("input")
        SignInWithOTPInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
        writer.name("shouldFetchPhoneInfo")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldFetchPhoneInfo)
    }
}
