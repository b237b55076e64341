/*
 * Writes the variables of the get_messages_conversationList operation into the request's JSON
 * variables. The adapter works in one direction only, so parsing variables back is refused.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter.ConversationListInput_InputAdapter

object Get_messages_conversationList_VariablesAdapter : Adapter<Get_messages_conversationList> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Get_messages_conversationList {
        // fromJson always throws an IllegalStateException through error(), so this adapter cannot
        // read JSON.
        error("Input type used in output position")
    }
    
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Get_messages_conversationList
    ) {
        // An Absent payload leaves the key out entirely, while Present(null) writes payload: null.
        // present() unwraps the Optional before the nullable input-object adapter writes it.
        if (value.payload is Optional.Present) {
            writer.name("payload")
            ConversationListInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.payload)
        }
    }
}
