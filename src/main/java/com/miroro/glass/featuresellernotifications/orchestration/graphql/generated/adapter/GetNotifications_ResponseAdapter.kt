/*
 * Converts the JSON response of GetNotifications to and from Kotlin models through a chain of
 * nested adapters. Data reads get_notification_getPullEvents and passes it to
 * Get_notification_getPullEvents, which splits it into one Meta object and a nullable list of
 * nullable Event objects; each Event in turn may hold a Payload with one msg string. Every
 * fromJson loops on selectName, assigns each known field by its position in RESPONSE_NAMES, and
 * builds the model when the loop stops, so missing keys stay null. Every toJson writes all fields
 * in list order and writes nulls explicitly, and the obj() wrappers supply the braces of each
 * nested object.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetNotifications

object GetNotifications_ResponseAdapter {
  public object Data : Adapter<GetNotifications.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("get_notification_getPullEvents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotifications.Data {
      // Stays null when the key is missing or holds a JSON null, since obj().nullable() returns
      // null for a JSON null.
      var get_notification_getPullEvents: GetNotifications.Get_notification_getPullEvents? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> get_notification_getPullEvents =
              Get_notification_getPullEvents.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built only after the loop, once selectName reports no further known field.
      return GetNotifications.Data(
        get_notification_getPullEvents = get_notification_getPullEvents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotifications.Data,
    ) {
      writer.name("get_notification_getPullEvents")
      Get_notification_getPullEvents.obj().nullable().toJson(writer,
          customScalarAdapters, value.get_notification_getPullEvents)
    }
  }

  public object Get_notification_getPullEvents : Adapter<GetNotifications.Get_notification_getPullEvents> {
    /**
     * meta is index 0 and events is index 1, and the when branches in fromJson rely on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("meta", "events")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotifications.Get_notification_getPullEvents {
      // Both start null and stay null if their keys never appear in the object.
      var meta: GetNotifications.Meta? = null
      var events: List<GetNotifications.Event?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> meta = Meta.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The outer nullable() accepts a null events array and the inner one a null entry, so [
          // {...}, null ] gives a two-element list whose second item is null.
          1 -> events =
              Event.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotifications.Get_notification_getPullEvents(
        meta = meta,
        events = events
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotifications.Get_notification_getPullEvents,
    ) {
      // Writes meta before events, the same order as RESPONSE_NAMES, with null values emitted as
      // JSON nulls.
      writer.name("meta")
      Meta.obj().nullable().toJson(writer, customScalarAdapters,
          value.meta)
      writer.name("events")
      Event.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.events)
    }
  }

  public object Meta : Adapter<GetNotifications.Meta> {
    /**
     * Holds nine names at indexes 0 to 8. For example, hasNextPage sits at index 7 and so lands in
     * the 7 branch, so reordering this list without the branches would put values into the wrong
     * fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("application", "subscriberId", "channelName",
        "count", "totalCount", "page", "totalPage", "hasNextPage", "markAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotifications.Meta {
      var application: String? = null
      var subscriberId: String? = null
      var channelName: String? = null
      // count, totalCount, page and totalPage are typed Any? and read by NullableAnyAdapter, so
      // any JSON value is kept as read, and callers must check its runtime type before use.
      var count: Any? = null
      var totalCount: Any? = null
      var page: Any? = null
      var totalPage: Any? = null
      var hasNextPage: Boolean? = null
      var markAsRead: Boolean? = null
      // A key that occurs twice is assigned twice, and the later value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> application = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> subscriberId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> channelName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> count = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> totalCount = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> page = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          6 -> totalPage = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          // hasNextPage and markAsRead go through NullableBooleanAdapter, so each stays null when
          // absent or null rather than defaulting to false.
          7 -> hasNextPage = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> markAsRead = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetNotifications.Meta(
        application = application,
        subscriberId = subscriberId,
        channelName = channelName,
        count = count,
        totalCount = totalCount,
        page = page,
        totalPage = totalPage,
        hasNextPage = hasNextPage,
        markAsRead = markAsRead
      )
    }

    /**
     * Writes all nine fields in RESPONSE_NAMES order, and the Any? values go back through
     * NullableAnyAdapter, which writes whatever value fromJson stored.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotifications.Meta,
    ) {
      writer.name("application")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.application)
      writer.name("subscriberId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriberId)
      writer.name("channelName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelName)
      writer.name("count")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.count)
      writer.name("totalCount")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.totalCount)
      writer.name("page")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.page)
      writer.name("totalPage")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.totalPage)
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("markAsRead")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.markAsRead)
    }
  }

  public object Event : Adapter<GetNotifications.Event> {
    /**
     * Holds fourteen names at indexes 0 to 13, matching the when branches in fromJson; for
     * example, eventIdList is index 9 and payload is index 13.
     */
    public val RESPONSE_NAMES: List<String> = listOf("eventId", "subscriberId", "tenant",
        "resourceName", "resourceNameFormatted", "redirectUrl", "eventTypeFormatted", "eventType",
        "priority", "eventIdList", "status", "eventTime", "eventDate", "payload")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotifications.Event {
      var eventId: String? = null
      var subscriberId: String? = null
      var tenant: String? = null
      var resourceName: String? = null
      var resourceNameFormatted: String? = null
      var redirectUrl: String? = null
      var eventTypeFormatted: String? = null
      var eventType: String? = null
      // priority is the only Int field, and eventTime and eventDate are untyped Any? values read
      // by NullableAnyAdapter, not parsed into date types.
      var priority: Int? = null
      var eventIdList: List<String?>? = null
      var status: String? = null
      var eventTime: Any? = null
      var eventDate: Any? = null
      var payload: GetNotifications.Payload? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> eventId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> subscriberId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> tenant = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> resourceName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> resourceNameFormatted =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> redirectUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          6 -> eventTypeFormatted = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> eventType = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> priority = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Reads a nullable list of nullable strings: a JSON null gives a null list, while ["a",
          // null] gives a two-element list with a null second entry.
          9 -> eventIdList =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          10 -> status = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          11 -> eventTime = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          12 -> eventDate = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          // payload is a nested object read through obj(), so Payload.fromJson sees only its own
          // fields, and a JSON null leaves payload null.
          13 -> payload = Payload.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetNotifications.Event(
        eventId = eventId,
        subscriberId = subscriberId,
        tenant = tenant,
        resourceName = resourceName,
        resourceNameFormatted = resourceNameFormatted,
        redirectUrl = redirectUrl,
        eventTypeFormatted = eventTypeFormatted,
        eventType = eventType,
        priority = priority,
        eventIdList = eventIdList,
        status = status,
        eventTime = eventTime,
        eventDate = eventDate,
        payload = payload
      )
    }

    /**
     * Writes all fourteen fields in list order, and eventIdList and payload use the same wrapped
     * adapters as fromJson so the two directions mirror each other.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotifications.Event,
    ) {
      writer.name("eventId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventId)
      writer.name("subscriberId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriberId)
      writer.name("tenant")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tenant)
      writer.name("resourceName")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.resourceName)
      writer.name("resourceNameFormatted")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.resourceNameFormatted)
      writer.name("redirectUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.redirectUrl)
      writer.name("eventTypeFormatted")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.eventTypeFormatted)
      writer.name("eventType")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.eventType)
      writer.name("priority")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.priority)
      writer.name("eventIdList")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.eventIdList)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("eventTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.eventTime)
      writer.name("eventDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.eventDate)
      writer.name("payload")
      Payload.obj().nullable().toJson(writer, customScalarAdapters,
          value.payload)
    }
  }

  public object Payload : Adapter<GetNotifications.Payload> {
    /**
     * msg is the only field this adapter keeps.
     */
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotifications.Payload {
      var msg: String? = null
      // Leaves msg null when the key is absent or holds a JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotifications.Payload(
        msg = msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotifications.Payload,
    ) {
      // A null msg is still written, as "msg": null.
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }
}
