/*
 * Converts the JSON response of Create_subscription to and from its Kotlin model classes. Data
 * reads the single create_notification_createSubscription field and passes its object, wrapped by
 * obj().nullable(), to the nested adapter, which reads one status string. Both fromJson methods
 * loop over selectName, assign each known field by its index, and build the model once the loop
 * stops, so any key not met stays null. Neither nested method opens or closes braces itself; the
 * obj() wrapper does that. Both toJson methods write every field in a fixed order, with nulls
 * written out.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Create_subscription

object Create_subscription_ResponseAdapter {
  public object Create_notification_createSubscription :
      Adapter<Create_subscription.Create_notification_createSubscription> {
    /**
     * The position in this list is the number selectName returns, so it must stay aligned with the
     * when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Create_subscription.Create_notification_createSubscription {
      var status: String? = null
      // Loops until selectName returns anything but 0; if status occurs twice it is read again and
      // the later value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Create_subscription.Create_notification_createSubscription(
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Create_subscription.Create_notification_createSubscription,
    ) {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  public object Data : Adapter<Create_subscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("create_notification_createSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Create_subscription.Data {
      var create_notification_createSubscription: Create_subscription.Create_notification_createSubscription?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the braces of the nested object, and nullable() turns a JSON null into a
          // null field without calling the inner adapter.
          0 -> create_notification_createSubscription =
              Create_notification_createSubscription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Create_subscription.Data(
        create_notification_createSubscription = create_notification_createSubscription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Create_subscription.Data,
    ) {
      writer.name("create_notification_createSubscription")
      Create_notification_createSubscription.obj().nullable().toJson(writer,
          customScalarAdapters, value.create_notification_createSubscription)
    }
  }
}
