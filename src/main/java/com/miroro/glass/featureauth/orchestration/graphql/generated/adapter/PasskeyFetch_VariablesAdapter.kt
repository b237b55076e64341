/*
 * Writes the variables of the PasskeyFetch query as JSON and does not support reading them back.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyFetch
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.PasskeyRequestInput_InputAdapter

// This file was automatically generated

object PasskeyFetch_VariablesAdapter : Adapter<PasskeyFetch> {
    /**
     * Every call throws IllegalStateException, because variables are handled only in the write
     * direction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyFetch {
      throw IllegalStateException("Input type used in output position")
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyFetch) {
      // fetchInput is an Optional. When it is Absent nothing is written and the key is left out of
      // the variables entirely, whereas Present, even holding null, always writes the key.
      if(value.fetchInput is Optional.Present) {
        writer.name("fetchInput")
        // present() unwraps the Optional, nullable() writes a null value as JSON null, and obj()
        // places braces around a non-null input, so Present(null) produces "fetchInput": null.
        PasskeyRequestInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.fetchInput)
      }
    }
}
