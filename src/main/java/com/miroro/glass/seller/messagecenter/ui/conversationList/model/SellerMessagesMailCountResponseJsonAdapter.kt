package com.miroro.glass.seller.messagecenter.ui.conversationList.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes the unread count for the response cache, as Moshi's code generation writes it.
 */
class SellerMessagesMailCountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerMessagesMailCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unreadCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "unreadCount")

  override fun toString(): String = "GeneratedJsonAdapter(SellerMessagesMailCountResponse)"

  override fun fromJson(reader: JsonReader): SellerMessagesMailCountResponse {
    var unreadCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unreadCount = intAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SellerMessagesMailCountResponse(
        unreadCount = unreadCount ?: throw JsonDataException("Required value 'unreadCount' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: SellerMessagesMailCountResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unreadCount")
    intAdapter.toJson(writer, value.unreadCount)
    writer.endObject()
  }
}
