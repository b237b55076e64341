/*
 * Converts the profile-update mutation's JSON response to and from Kotlin objects. Data reads the
 * one top-level field and hands the nested object to Update_myProfile_personalInfo. That adapter
 * is wrapped in obj().nullable(), so a JSON null becomes a null property instead of a parse. Both
 * fromJson methods loop on selectName, which matches the next key against RESPONSE_NAMES and
 * returns its index. Each matched value is stored, and any other result ends the loop. Fields
 * never matched stay null, and toJson writes keys in RESPONSE_NAMES order.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.UpdateProfileGraphql

internal object UpdateProfileGraphql_ResponseAdapter {
  object Data : Adapter<UpdateProfileGraphql.Data> {
    /**
     * The position of each name is the number the when in fromJson branches on, so list order and
     * branch numbers must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("update_myProfile_personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProfileGraphql.Data {
      // Starts null so that a response without this key still builds Data, with a null property.
      var _update_myProfile_personalInfo: UpdateProfileGraphql.Update_myProfile_personalInfo? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object through the adapter below, and nullable() returns
          // null for a JSON null without calling it.
          0 -> _update_myProfile_personalInfo = Update_myProfile_personalInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UpdateProfileGraphql.Data(
        update_myProfile_personalInfo = _update_myProfile_personalInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateProfileGraphql.Data,
    ) {
      writer.name("update_myProfile_personalInfo")
      // The same wrapper chain as in fromJson, so a null property is written as JSON null under
      // the name.
      Update_myProfile_personalInfo.obj().nullable().toJson(writer, customScalarAdapters, value.update_myProfile_personalInfo)
    }
  }

  object Update_myProfile_personalInfo : Adapter<UpdateProfileGraphql.Update_myProfile_personalInfo> {
    /**
     * Index 0 is profilePictureURL and index 1 is status, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("profilePictureURL", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProfileGraphql.Update_myProfile_personalInfo {
      var _profilePictureURL: String? = null
      var _status: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Assignment replaces any earlier value, so if a key repeats, the last value read wins.
          0 -> _profilePictureURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Keys absent from the object leave their property null rather than failing.
      return UpdateProfileGraphql.Update_myProfile_personalInfo(
        profilePictureURL = _profilePictureURL,
        status = _status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateProfileGraphql.Update_myProfile_personalInfo,
    ) {
      // Both names are always written, even when their values are null.
      writer.name("profilePictureURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePictureURL)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
