/*
 * Converts the JSON payload of the validateToken response into the nested classes of ValidateToken
 * and writes them back out. Data reads validateToken through the ValidateToken adapter, which
 * collects an errors array through Error and an optional auth object through Auth. Auth reads no
 * keys of its own: it rewinds the buffered object and hands all of it to the AuthFragment adapter,
 * which is why auth is wrapped with obj(true). Each fromJson gathers keys in any order into
 * nullable locals before building its result, and each toJson writes fields by name into an object
 * opened by its caller.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityValidateTokenErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentityValidateTokenErrorCode_ResponseAdapter

object ValidateToken_ResponseAdapter {
  object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Data> {
    /**
     * validateToken is index 0 for selectName, the only branch in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("validateToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Data {
      var _validateToken: com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.ValidateTokenResult? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing key both leave validateToken null, which Data accepts.
          0 -> _validateToken = ValidateToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Data(
        validateToken = _validateToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Data,
    ) {
      writer.name("validateToken")
      // A null value is written as an explicit JSON null under the validateToken key.
      ValidateToken.obj().nullable().toJson(writer, customScalarAdapters, value.validateToken)
    }
  }

  object ValidateToken : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.ValidateTokenResult> {
    /**
     * errors maps to index 0 and auth to index 1, matching the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("errors", "auth")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.ValidateTokenResult {
      var _errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Error>? = null
      var _auth: com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Auth? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the array element by element through Error; an empty array yields an
          // empty list.
          0 -> _errors = com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.ValidateToken_ResponseAdapter.Error.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the auth object so that Auth.fromJson can rewind it and let the
          // fragment adapter read it from its first key.
          1 -> _auth = Auth.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errors is required and auth optional: {"auth":null} ends the loop with _errors null and
      // the !! throws NullPointerException, while {"errors":[]} gives an empty list and a null
      // auth.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.ValidateTokenResult(
        errors = _errors!!,
        auth = _auth
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.ValidateTokenResult,
    ) {
      writer.name("errors")
      com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.ValidateToken_ResponseAdapter.Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("auth")
      Auth.obj(true).nullable().toJson(writer, customScalarAdapters, value.auth)
    }
  }

  object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Error {
      var _code: IdentityValidateTokenErrorCode? = null
      var _message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code goes through the enum type's adapter, while message on the next branch accepts a
          // JSON null.
          0 -> _code = IdentityValidateTokenErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing code makes !! throw NullPointerException; a missing or null message just leaves
      // message null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Error(
        code = _code!!,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Error,
    ) {
      writer.name("code")
      IdentityValidateTokenErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object Auth : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Auth> {
    /**
     * Reads no key itself; the rewind below only has something to replay because
     * ValidateToken.fromJson wraps this adapter in obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Auth {
      // The fragment reads the same object again from the start
      reader.rewind()
      // The whole auth object becomes one AuthFragment, stored as the only field of Auth.
      val authFragment: AuthFragment =
          AuthFragmentImpl_ResponseAdapter.AuthFragment.fromJson(reader, customScalarAdapters)

      return com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Auth(
        authFragment = authFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken.Auth,
    ) {
      // Writes the fragment's fields straight into the object that obj(true) opened in
      // ValidateToken.toJson, with no key of its own.
      AuthFragmentImpl_ResponseAdapter.AuthFragment.toJson(writer, customScalarAdapters, value.authFragment)
    }
  }
}
