package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

// The generated operation class shares its name with the nested adapter below, so it is referenced by its full name.
public object Get_messages_mailCount_ResponseAdapter {
  /**
   * Reads and writes the top-level data object of the mail count query, whose only field is
   * get_messages_mailCount.
   */
  public object Data : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("get_messages_mailCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount.Data {
      var _get_messages_mailCount: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount.Get_messages_mailCount_2? = null

      // selectName returns the index of the next key in RESPONSE_NAMES, so the order of that list
      // must match the branch numbers. Any other result, including the end of the object, stops
      // the loop.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This field is read without nullable(), so a JSON null here goes straight to the object
          // adapter instead of giving a null field.
          0 ->
              _get_messages_mailCount =
                  Get_messages_mailCount_ResponseAdapter.Get_messages_mailCount.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If the key never appears, the field stays null rather than failing.
      return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount.Data(
          get_messages_mailCount = _get_messages_mailCount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount.Data
    ) {
      writer.name("get_messages_mailCount")
      // The value is nullable but is passed to a non-nullable object adapter, so writing depends
      // on it being set.
      Get_messages_mailCount_ResponseAdapter.Get_messages_mailCount.obj().toJson(writer, customScalarAdapters, value.get_messages_mailCount!!)
    }
  }

  public object Get_messages_mailCount : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount.Get_messages_mailCount_2>
      {
    /**
     * Index 0 is unreadCount and index 1 is totalCount, matching the branches below. Reordering
     * one without the other swaps the counts.
     */
    public val RESPONSE_NAMES: List<String> = listOf("unreadCount", "totalCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount.Get_messages_mailCount_2 {
      var _unreadCount: Int? = null
      var _totalCount: Int? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Either count may be absent or null and is then kept as null, never zero.
          0 -> _unreadCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount.Get_messages_mailCount_2(
          unreadCount = _unreadCount,
          totalCount = _totalCount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount.Get_messages_mailCount_2
    ) {
      // Writes both counts every time, so null values are written out rather than skipped.
      writer.name("unreadCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadCount)

      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
