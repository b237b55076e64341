/*
 * Maps the JSON response of GenerateOauthAuthzCode to typed objects and back through four nested
 * adapters. Data wraps an optional payload, the payload pairs an optional Oauth holding the
 * authCode with a required list of Error entries, and each Error holds only an enum code. Parsing
 * in each adapter loops over selectName with its RESPONSE_NAMES and fills locals for recognized
 * fields. It leaves the loop through the else branch, then builds the object, and a
 * NullPointerException from !! is thrown when a required key never appeared. Writing emits every
 * field in RESPONSE_NAMES order, with nulls written explicitly.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateOauthAuthzCodeErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentityGenerateOauthAuthzCodeErrorCode_ResponseAdapter

object GenerateOauthAuthzCode_ResponseAdapter {
  object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Data> {
    /**
     * Each name's position is the index that selectName returns and that the when branches test,
     * so this list and the branch numbers must change together.
     */
    val RESPONSE_NAMES = listOf(
      "generateOauthAuthzCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Data {
      var generateOauthAuthzCode: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.GenerateOauthAuthzCodePayload? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads a nested JSON object and nullable() maps a JSON null to a null payload, so
          // an absent key and a null value both give a Data with a null payload.
          0 -> generateOauthAuthzCode =
              GenerateOauthAuthzCode_ResponseAdapter.GenerateOauthAuthzCode.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Data(
        generateOauthAuthzCode = generateOauthAuthzCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Data,
    ) {
      // The key is written even when the payload is null, producing an explicit JSON null.
      writer.name("generateOauthAuthzCode")
      GenerateOauthAuthzCode_ResponseAdapter.GenerateOauthAuthzCode.obj()
          .nullable().toJson(writer, customScalarAdapters, value.generateOauthAuthzCode)
    }
  }

  object GenerateOauthAuthzCode : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.GenerateOauthAuthzCodePayload> {
    val RESPONSE_NAMES = listOf(
      "oauth",
      "errors"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.GenerateOauthAuthzCodePayload {
      // Locals start as null so that the checks after the loop can tell which keys were seen.
      var oauth: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Oauth? = null
      var errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Error>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> oauth = GenerateOauthAuthzCode_ResponseAdapter.Oauth.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          // Unlike oauth, errors goes through list() without nullable(), so the key must hold a
          // JSON array, and each element decodes through the Error adapter below.
          1 -> errors = GenerateOauthAuthzCode_ResponseAdapter.Error.obj()
              .list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"oauth": {"authCode": "x"}, "errors": []} yields a payload with an Oauth and
      // an empty list, while omitting errors throws here.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.GenerateOauthAuthzCodePayload(
        oauth = oauth,
        errors = errors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.GenerateOauthAuthzCodePayload,
    ) {
      writer.name("oauth")
      GenerateOauthAuthzCode_ResponseAdapter.Oauth.obj().nullable().toJson(writer,
          customScalarAdapters, value.oauth)
      writer.name("errors")
      // An empty list is still written as [], which keeps the errors key present for a later
      // fromJson.
      GenerateOauthAuthzCode_ResponseAdapter.Error.obj().list().toJson(writer,
          customScalarAdapters, value.errors)
    }
  }

  object Oauth : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Oauth> {
    val RESPONSE_NAMES = listOf(
      "authCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Oauth {
      var authCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> authCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // authCode is the only field of Oauth and is required, so an oauth object without it throws
      // here even though the enclosing oauth field itself may be null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Oauth(
        authCode = authCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Oauth,
    ) {
      writer.name("authCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.authCode)
    }
  }

  object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Error> {
    val RESPONSE_NAMES = listOf(
      "code"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Error {
      var code: IdentityGenerateOauthAuthzCodeErrorCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code =
              IdentityGenerateOauthAuthzCodeErrorCode_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An errors element without a code key makes the whole payload, and so the whole Data, fail
      // to decode, since no adapter here catches the exception.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode.Error,
    ) {
      writer.name("code")
      IdentityGenerateOauthAuthzCodeErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.code)
    }
  }
}
