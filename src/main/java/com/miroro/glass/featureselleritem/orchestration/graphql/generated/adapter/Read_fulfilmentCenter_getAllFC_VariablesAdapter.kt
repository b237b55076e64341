/*
 * Serializes the operation's variables by writing a single data key that holds the request object,
 * and rejects any attempt to read variables back from JSON.
 */
package com.miroro.glass.featureselleritem.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.type.adapter.GetSellerShipNodesRequest_InputAdapter

public object Read_fulfilmentCenter_getAllFC_VariablesAdapter : Adapter<Read_fulfilmentCenter_getAllFC> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Read_fulfilmentCenter_getAllFC {
        // Variables are only ever written, so every call here throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Read_fulfilmentCenter_getAllFC,
    ) {
        writer.name("data")
        // The obj() wrapper writes the braces around the nested request object; the key data must
        // match the variable that the selections bind to the request argument.
        GetSellerShipNodesRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.`data`)
    }
}
