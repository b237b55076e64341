/*
 * Converts the GetSubscription response between JSON and its Kotlin model through three nested
 * adapters: Data reads the top-level events list, Get_notification_getEvent reads each element of
 * that list, and it in turn reads its subscription list with Subscription. Each level builds its
 * object from local nullable variables that are filled as field names are matched, so missing keys
 * leave fields null rather than failing. Writing mirrors reading and emits every field, nulls
 * included, in the fixed order of each RESPONSE_NAMES list.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetSubscription

object GetSubscription_ResponseAdapter {
  object Data : Adapter<GetSubscription.Data> {
    /**
     * The index of each name in this list is the branch number in fromJson, so reordering the list
     * without changing the when branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("get_notification_getEvents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSubscription.Data {
      var _get_notification_getEvents: List<GetSubscription.Get_notification_getEvent?>? = null
      // The loop runs until selectName returns an index that has no branch here, and a key seen
      // twice overwrites its earlier value. This adapter does not open or close the JSON object
      // itself, so the caller must already have opened it.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads a nullable array whose elements are nullable objects: [null, {...}]
          // yields a two-entry list whose first entry is null, and a JSON null for the whole key
          // yields a null list.
          0 -> _get_notification_getEvents =
              Get_notification_getEvent.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSubscription.Data(
        get_notification_getEvents = _get_notification_getEvents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSubscription.Data
    ) {
      // Writes only the key and its value, without beginning or ending an object, which matches
      // fromJson working inside an object that the caller opened.
      writer.name("get_notification_getEvents")
      Get_notification_getEvent.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.get_notification_getEvents)
    }
  }

  object Get_notification_getEvent : Adapter<GetSubscription.Get_notification_getEvent> {
    /**
     * The position of each name must match its branch number in fromJson below, and toJson writes
     * the same names in this same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("resourceName", "resourceNameFormatted",
        "eventType", "eventTypeFormatted", "eventVersion", "description", "subscription",
        "supportedFrequency", "channelTypes", "isSubscribed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSubscription.Get_notification_getEvent {
      var _resourceName: String? = null
      var _resourceNameFormatted: String? = null
      var _eventType: String? = null
      var _eventTypeFormatted: String? = null
      var _eventVersion: String? = null
      var _description: String? = null
      var _subscription: List<GetSubscription.Subscription?>? = null
      // NullableAnyAdapter keeps whatever JSON shape arrives, whether a string, number, object or
      // array, as an untyped Any?.
      var _supportedFrequency: Any? = null
      var _channelTypes: List<String?>? = null
      var _isSubscribed: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _resourceName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _resourceNameFormatted = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _eventType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _eventTypeFormatted = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _eventVersion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each subscription element is parsed by the Subscription adapter below, and the obj()
          // wrapper opens and closes that element's JSON object.
          6 -> _subscription =
              Subscription.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _supportedFrequency = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // The array itself and each of its entries may be null, so ["a", null] gives a
          // two-element list.
          8 -> _channelTypes =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _isSubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Any field that is never matched in the input stays null, so an empty object {} produces a
      // model with all ten fields null.
      return GetSubscription.Get_notification_getEvent(
        resourceName = _resourceName,
        resourceNameFormatted = _resourceNameFormatted,
        eventType = _eventType,
        eventTypeFormatted = _eventTypeFormatted,
        eventVersion = _eventVersion,
        description = _description,
        subscription = _subscription,
        supportedFrequency = _supportedFrequency,
        channelTypes = _channelTypes,
        isSubscribed = _isSubscribed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSubscription.Get_notification_getEvent
    ) {
      // Every field is written even when it is null, which produces an explicit JSON null rather
      // than omitting the key.
      writer.name("resourceName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.resourceName)
      writer.name("resourceNameFormatted")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.resourceNameFormatted)
      writer.name("eventType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventType)
      writer.name("eventTypeFormatted")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventTypeFormatted)
      writer.name("eventVersion")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventVersion)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("subscription")
      Subscription.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.subscription)
      writer.name("supportedFrequency")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.supportedFrequency)
      writer.name("channelTypes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.channelTypes)
      writer.name("isSubscribed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscribed)
    }
  }

  /**
   * Handles one element of the subscription array and is reached only through obj(), which
   * supplies the object boundaries around it.
   */
  object Subscription : Adapter<GetSubscription.Subscription> {
    val RESPONSE_NAMES: List<String> = listOf("subscriptionId", "channelType",
        "channelName", "status", "frequency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSubscription.Subscription {
      var _subscriptionId: String? = null
      var _channelType: String? = null
      var _channelName: String? = null
      var _status: String? = null
      var _frequency: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subscriptionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _channelType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _channelName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _frequency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Missing keys leave their fields null; for example, {"status": "x"} selects index 3, so
      // only status is set.
      return GetSubscription.Subscription(
        subscriptionId = _subscriptionId,
        channelType = _channelType,
        channelName = _channelName,
        status = _status,
        frequency = _frequency
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSubscription.Subscription
    ) {
      // Fields are written in RESPONSE_NAMES order, and a field with no value is written as an
      // explicit null.
      writer.name("subscriptionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionId)
      writer.name("channelType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelType)
      writer.name("channelName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelName)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("frequency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.frequency)
    }
  }
}
