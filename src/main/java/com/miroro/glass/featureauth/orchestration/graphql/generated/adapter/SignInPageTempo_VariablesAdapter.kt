/*
 * Writes the sign-in page query's variables as JSON fields and serves only the outgoing direction.
 * layoutId and tenant go out as strings, and p13n and tempo go out as untyped values.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignInPageTempo

object SignInPageTempo_VariablesAdapter : Adapter<SignInPageTempo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInPageTempo {
      // Variables are only ever sent, so reading them back is rejected with IllegalStateException.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInPageTempo) {
        writer.name("layoutId")
        StringAdapter.toJson(writer, customScalarAdapters, value.layoutId)
        writer.name("p13n")
        // AnyAdapter writes whatever map, list or scalar p13n holds without a typed schema; the
        // same applies to tempo below.
        AnyAdapter.toJson(writer, customScalarAdapters, value.p13n)
        writer.name("tempo")
        AnyAdapter.toJson(writer, customScalarAdapters, value.tempo)
        writer.name("tenant")
        StringAdapter.toJson(writer, customScalarAdapters, value.tenant)
    }
}
