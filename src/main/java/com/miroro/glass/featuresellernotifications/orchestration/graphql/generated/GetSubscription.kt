/*
 * Defines the argument-free getSubscription query for the Apollo client. The client sends
 * document() or id(), then parses the reply's data object through adapter() into Data, a list of
 * notification events that each carry a nested list of channel subscriptions. rootField() supplies
 * the compiled selection tree used when the response is written to or read from a normalized
 * cache. The query has no variables, so every instance stands for the same request.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.GetSubscription_ResponseAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections.GetSubscriptionSelections

class GetSubscription : Query<GetSubscription.Data> {
    /**
     * Equality depends only on the runtime class because there are no variables to compare, and
     * hashCode hashes that same class so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetSubscription::class

    override fun hashCode(): Int = GetSubscription::class.hashCode()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Writes nothing because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * obj() wraps the generated data adapter so that it also handles the enclosing JSON object
     * around the fields.
     */
    override fun adapter(): Adapter<Data> = GetSubscription_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField  = CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Query.type
    ).selections(
        selections = GetSubscriptionSelections.__root
    ).build()

    /**
     * Every field is nullable and the list may hold null items, so callers must handle a missing
     * list as well as missing entries.
     */
    data class Data (
        val get_notification_getEvents: List<Get_notification_getEvent?>?
    ) : Query.Data

    data class Subscription (
        val subscriptionId: String?,
        val channelType: String?,
        val channelName: String?,
        val status: String?,
        val frequency: String?
    )

    /**
     * supportedFrequency is typed Any?, so its shape is whatever the response adapter decodes, and
     * callers must check its runtime type before use.
     */
    data class Get_notification_getEvent (
        val resourceName: String?,
        val resourceNameFormatted: String?,
        val eventType: String?,
        val eventTypeFormatted: String?,
        val eventVersion: String?,
        val description: String?,
        val subscription: List<Subscription?>?,
        val supportedFrequency: Any?,
        val channelTypes: List<String?>?,
        val isSubscribed: Boolean?
    )

    companion object {
        const val OPERATION_ID: String = "e14dccb4ef97f379bcb792f5b49a1e4f8a2734259a535d34575fbd61d06c0edd"

        /**
         * The query text must stay in step with the data classes and the response adapter, or
         * parsing the reply fails.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getSubscription { get_notification_getEvents { resourceName resourceNameFormatted eventType eventTypeFormatted eventVersion description subscription { subscriptionId channelType channelName status frequency } supportedFrequency channelTypes isSubscribed } }"

        const val OPERATION_NAME: String = "getSubscription"
    }
}
