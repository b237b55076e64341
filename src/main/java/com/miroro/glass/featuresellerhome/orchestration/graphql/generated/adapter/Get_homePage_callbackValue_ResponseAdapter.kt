/*
 * Reads and writes the JSON response of the get_homePage_callbackValue operation as
 * Get_homePage_callbackValue.Data. Data handles the root key and passes the nested object to the
 * inner Get_homePage_callbackValue adapter. That adapter is wrapped in obj(), which opens and
 * closes the object's braces around it, and in nullable(), which turns a JSON null into a null
 * field. At both levels every field is optional, so a missing or null key leaves null in the
 * result instead of failing.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object Get_homePage_callbackValue_ResponseAdapter {
  object Data :
      Adapter<com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue.Data> {
    /**
     * A name's position in this list is the index selectName returns, so when branch 0 below must
     * stay paired with this entry.
     */
    val RESPONSE_NAMES: List<String> = listOf("get_homePage_callbackValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue.Data {
      var _get_homePage_callbackValue:
          com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue.Get_homePage_callbackValue_2? =
          null

      // Fields may arrive in any order, and a repeated key overwrites the earlier value. Any
      // result other than 0 ends the loop, and a key that never appears leaves the variable at its
      // starting null.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _get_homePage_callbackValue = Get_homePage_callbackValue.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue.Data(
          get_homePage_callbackValue = _get_homePage_callbackValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue.Data
    ) {
      // The key is written even when the value is null, so the output always has
      // get_homePage_callbackValue, either as null or as an object.
      writer.name("get_homePage_callbackValue")
      Get_homePage_callbackValue.obj().nullable().toJson(writer, customScalarAdapters,
          value.get_homePage_callbackValue)
    }
  }

  object Get_homePage_callbackValue :
      Adapter<com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue.Get_homePage_callbackValue_2>
      {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue.Get_homePage_callbackValue_2 {
      var _value: String? = null

      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter turns a JSON null into a Kotlin null, so both {"value": null}
          // and {} give value = null.
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue.Get_homePage_callbackValue_2(
          value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue.Get_homePage_callbackValue_2
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
