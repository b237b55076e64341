/*
 * Converts the JSON response of the getOauthUserConsent query into nested Kotlin result objects
 * and back. There is one adapter object per level: Data holds the nullable top-level result,
 * GetOauthUserConsent splits it into an optional consent and a required error list, and
 * OauthConsent and Error read the leaf fields. Each fromJson gathers fields into local nullables
 * in whatever order they arrive and stops when selectName yields anything other than a listed
 * index. It then builds the model, and a !! throws a NullPointerException when a required field
 * never appeared. Each toJson writes the same names in a fixed order, and the obj() wrapper at
 * each call site supplies the braces around a nested object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetOauthUserConsentResponseErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.GetOauthUserConsentResponseErrorCode_ResponseAdapter

object GetOauthUserConsent_ResponseAdapter {
  object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.Data> {
    /**
     * The position of each name here is the number matched by the when branches in fromJson, so
     * reordering this list means renumbering those branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("getOauthUserConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.Data {
      // Stays null if the key is absent, and no !! is applied below, so a missing result and a
      // JSON null both give a null field.
      var _getOauthUserConsent: com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.GetOauthUserConsentResult? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into Kotlin null before obj() would try to open an
          // object.
          0 -> _getOauthUserConsent = 
            GetOauthUserConsent_ResponseAdapter.GetOauthUserConsent.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.Data(
        getOauthUserConsent = _getOauthUserConsent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.Data,
    ) {
      writer.name("getOauthUserConsent")
      // A null result is written as an explicit JSON null; the name is still emitted.
      GetOauthUserConsent_ResponseAdapter.GetOauthUserConsent.obj().nullable()
          .toJson(writer, customScalarAdapters, value.getOauthUserConsent)
    }
  }

  object GetOauthUserConsent : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.GetOauthUserConsentResult> {
    /**
     * For {"errors":[],"oauthConsent":null}, selectName returns 1 and then 0, which gives errors
     * as an empty list and oauthConsent as null.
     */
    val RESPONSE_NAMES: List<String> = listOf("oauthConsent", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.GetOauthUserConsentResult {
      var _oauthConsent: com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.OauthConsent? = null
      var _errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.Error>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _oauthConsent = 
            GetOauthUserConsent_ResponseAdapter.OauthConsent.obj().nullable().fromJson(reader, customScalarAdapters)

          // errors has no nullable() wrapper, so a value is read only through the list adapter; an
          // empty array is valid and yields an empty list.
          1 -> _errors = 
            GetOauthUserConsent_ResponseAdapter.Error.obj().list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // errors!! throws when the object had no errors key, while a missing oauthConsent simply
      // leaves the consent null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.GetOauthUserConsentResult(
        oauthConsent = _oauthConsent,
        errors = _errors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.GetOauthUserConsentResult,
    ) {
      writer.name("oauthConsent")
      GetOauthUserConsent_ResponseAdapter.OauthConsent.obj().nullable()
          .toJson(writer, customScalarAdapters, value.oauthConsent)
      writer.name("errors")
      GetOauthUserConsent_ResponseAdapter.Error.obj().list()
          .toJson(writer, customScalarAdapters, value.errors)
    }
  }

  object OauthConsent : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.OauthConsent> {
    val RESPONSE_NAMES: List<String> = listOf("loginId", "hasConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.OauthConsent {
      // Both fields are required: if either key never arrives, the matching !! in the constructor
      // call throws.
      var _loginId: String? = null
      var _hasConsent: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _loginId = 
            StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _hasConsent = 
            BooleanAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.OauthConsent(
        loginId = _loginId!!,
        hasConsent = _hasConsent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.OauthConsent,
    ) {
      writer.name("loginId")
      StringAdapter.toJson(writer, customScalarAdapters, value.loginId)
      writer.name("hasConsent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasConsent)
    }
  }

  object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.Error {
      // code is required and is read through the error-code enum adapter; message may be null or
      // absent.
      var _code: GetOauthUserConsentResponseErrorCode? = null
      var _message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = 
            GetOauthUserConsentResponseErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)

          // NullableStringAdapter accepts a JSON null here, unlike the StringAdapter used for
          // loginId.
          1 -> _message = 
            NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.Error(
        code = _code!!,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetOauthUserConsent.Error,
    ) {
      // code is written first and message second, and a null message is written as JSON null.
      writer.name("code")
      GetOauthUserConsentResponseErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
