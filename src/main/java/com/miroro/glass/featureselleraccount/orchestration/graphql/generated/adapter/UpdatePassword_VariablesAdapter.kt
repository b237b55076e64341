/*
 * Writes the UpdatePassword operation's variables as JSON, emitting the data variable through
 * PasswordInput_InputAdapter; reading variables back is rejected.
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
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.UpdatePassword
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.adapter.PasswordInput_InputAdapter

object UpdatePassword_VariablesAdapter : Adapter<UpdatePassword> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePassword {
        // Every call throws, so these variables can be written but never parsed back.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePassword) {
        // With Optional.Absent the "data" key is left out entirely, while Optional.Present(null)
        // writes "data": null; present() unwraps the Optional and nullable() permits the null.
        if (value.data is Optional.Present) {
            writer.name("data")
            PasswordInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.data)
        }

    }
}
