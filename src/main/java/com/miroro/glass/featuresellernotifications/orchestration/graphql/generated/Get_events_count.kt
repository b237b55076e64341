/*
 * Defines the argument-free get_events_count query. The client sends the document or its id, and
 * adapter() reads the data object into Data, which holds a single nullable count. rootField()
 * exposes the compiled selections used for cache normalization. Because there are no variables,
 * all instances are equal and hash alike.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.Get_events_count_ResponseAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections.Get_events_countSelections

class Get_events_count : Query<Get_events_count.Data> {
    override fun equals(other: Any?): Boolean = other != null && other::class == Get_events_count::class

    override fun hashCode(): Int = Get_events_count::class.hashCode()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * No variables are declared, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = Get_events_count_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField  = CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Query.type
    ).selections(
        selections = Get_events_countSelections.__root
    ).build()

    /**
     * Both the wrapper and count are nullable, so an absent getEventsCount yields null rather than
     * zero.
     */
    data class Data (
        val getEventsCount: GetEventsCount?
    ) : Query.Data

    data class GetEventsCount (
        val count: Int?
    )

    companion object {
        const val OPERATION_ID: String = "b337c69a242df50cff93bd2bb3185d3d2cf9932954f053e730333b8e7318d1ac"

        /**
         * This text must match the fields read by Get_events_countSelections and the response
         * adapter, and changing one without the others breaks parsing.
         */
        val OPERATION_DOCUMENT: String
            get() = "query get_events_count { getEventsCount { count } }"

        const val OPERATION_NAME: String = "get_events_count"
    }
}
