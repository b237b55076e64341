/*
 * Converts the JSON response of the passkey sign-in operation into nested value objects and writes
 * them back. The nesting runs from Data to a required passkey object, then to a nullable signIn
 * object with a required list of errors and an optional result. That result holds an optional
 * wcpAuthCode and an optional auth. Each fromJson gathers fields by their index in RESPONSE_NAMES
 * and then asserts the required ones. Auth reads its object twice: first for its own field, then,
 * after a rewind, for the shared auth fragment. Its toJson writes both sets of fields into one
 * object.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeySignIn
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.PasskeySignInErrorCode_ResponseAdapter

object PasskeySignIn_ResponseAdapter {
  object Data : Adapter<PasskeySignIn.Data> {
    val RESPONSE_NAMES: List<String> = listOf("passkey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeySignIn.Data {
      var _passkey: PasskeySignIn.Passkey? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Passkey is required. If the key is missing, the !! below throws.
          0 -> _passkey = Passkey.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeySignIn.Data(
        passkey = _passkey!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeySignIn.Data) {
      writer.name("passkey")
      Passkey.obj().toJson(writer, customScalarAdapters, value.passkey)
    }
  }

  object Passkey : Adapter<PasskeySignIn.Passkey> {
    val RESPONSE_NAMES: List<String> = listOf("signIn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeySignIn.Passkey {
      var _signIn: PasskeySignIn.SignIn? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null signIn. An absent key gives the same result.
          0 -> _signIn = SignIn.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeySignIn.Passkey(
        signIn = _signIn
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeySignIn.Passkey) {
      writer.name("signIn")
      SignIn.obj().nullable().toJson(writer, customScalarAdapters, value.signIn)
    }
  }

  object SignIn : Adapter<PasskeySignIn.SignIn> {
    /**
     * Here errors comes first, so in the when below index 0 is errors and index 1 is result, the
     * reverse of the registration adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("errors", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeySignIn.SignIn {
      var _errors: List<PasskeySignIn.Error>? = null
      var _result: PasskeySignIn.Result? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For "errors": [] this gives an empty list, which passes the !! below. Only an absent
          // key fails.
          0 -> _errors = Error.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _result = Result.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeySignIn.SignIn(
        errors = _errors!!,
        result = _result
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeySignIn.SignIn) {
      writer.name("errors")
      Error.obj().list().toJson(writer, customScalarAdapters, value.errors)

      writer.name("result")
      Result.obj().nullable().toJson(writer, customScalarAdapters, value.result)
    }
  }

  object Result : Adapter<PasskeySignIn.Result> {
    val RESPONSE_NAMES: List<String> = listOf("wcpAuthCode", "auth")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeySignIn.Result {
      var _wcpAuthCode: PasskeySignIn.WcpAuthCode? = null
      var _auth: PasskeySignIn.Auth? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _wcpAuthCode = WcpAuthCode.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole auth object before reading it. That buffer is what allows
          // Auth.fromJson to call rewind and read the object a second time.
          1 -> _auth = Auth.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeySignIn.Result(
        wcpAuthCode = _wcpAuthCode,
        auth = _auth
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeySignIn.Result) {
      writer.name("wcpAuthCode")
      WcpAuthCode.obj().nullable().toJson(writer, customScalarAdapters, value.wcpAuthCode)

      writer.name("auth")
      // Writing uses the same obj(true) wrapper as reading, so both directions treat auth the same
      // way.
      Auth.obj(true).nullable().toJson(writer, customScalarAdapters, value.auth)
    }
  }

  object WcpAuthCode : Adapter<PasskeySignIn.WcpAuthCode> {
    val RESPONSE_NAMES: List<String> = listOf("authCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeySignIn.WcpAuthCode {
      var _authCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The auth code is a required string. If it is missing, the !! below throws.
          0 -> _authCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeySignIn.WcpAuthCode(
        authCode = _authCode!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeySignIn.WcpAuthCode) {
      writer.name("authCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.authCode)
    }
  }

  object Auth : Adapter<PasskeySignIn.Auth> {
    /**
     * Only clientConsentRequired is matched directly. The remaining auth fields are read by the
     * fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("clientConsentRequired")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeySignIn.Auth {
      var _clientConsentRequired: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _clientConsentRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind returns the reader to the start of the auth object. Without it, the fragment
      // adapter would begin at the end of the object and find no fields.
      reader.rewind()
      // The fragment adapter reads the same object again, so one JSON object supplies both
      // clientConsentRequired and the fragment's fields.
      val __authFragment = AuthFragmentImpl_ResponseAdapter.AuthFragment.fromJson(reader, customScalarAdapters)
      return PasskeySignIn.Auth(
        clientConsentRequired = _clientConsentRequired!!,
        authFragment = __authFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeySignIn.Auth) {
      writer.name("clientConsentRequired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.clientConsentRequired)

      // The fragment is written with no name of its own, so its fields land in the same object
      // right after clientConsentRequired.
      AuthFragmentImpl_ResponseAdapter.AuthFragment.toJson(writer, customScalarAdapters, value.authFragment)
    }
  }

  object Error : Adapter<PasskeySignIn.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeySignIn.Error {
      var _code: PasskeySignInErrorCode? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code is decoded by its enum adapter and is required. The message may be null or
          // absent.
          0 -> _code = PasskeySignInErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeySignIn.Error(
        code = _code!!,
        message = _message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeySignIn.Error) {
      // The write order follows RESPONSE_NAMES, so reading the output back matches each field.
      writer.name("code")
      PasskeySignInErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
