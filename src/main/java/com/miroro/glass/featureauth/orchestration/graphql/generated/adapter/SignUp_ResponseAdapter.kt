/*
 * Converts the JSON payload of the SignUp operation to and from the generated SignUp model
 * classes. Data reads the top-level signUp field and hands its object to the SignUp adapter. That
 * adapter passes errors, wcpAuthCode, auth and generateOtpResult to the nested adapters, and
 * GenerateOtpResult passes its action to Action. Each fromJson gathers fields into local nullable
 * variables in whatever order they arrive, then builds the model once the loop ends. Each toJson
 * writes the same field names back in a fixed order.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignUpErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OtpActionTypes
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentitySignUpErrorCode_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.OtpActionTypes_ResponseAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SignUp_ResponseAdapter {
  object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Data> {
    /**
     * Field names matched by selectName; a name's index in this list picks the when branch in
     * fromJson, so list order and branch numbers must stay in step.
     */
    val RESPONSE_NAMES = listOf("signUp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Data {
      var _signUp: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.SignUpPayload? = null
      while (true) {
        // selectName returns the position in RESPONSE_NAMES of the next wanted field; any other
        // result ends the loop, so signUp stays null if the field never appears.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) opens and closes the nested JSON object around the SignUp adapter's read,
          // and nullable() turns a JSON null into a null payload.
          0 -> _signUp = SignUp.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Data(
        signUp = _signUp
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Data
    ) {
      // The name is written even when signUp is null, and nullable() then emits an explicit JSON
      // null.
      writer.name("signUp")
      SignUp.obj(false).nullable().toJson(writer, customScalarAdapters, value.signUp)
    }

  }

  object SignUp : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.SignUpPayload> {
    /**
     * Indices 0 to 3 select the four branches of the when below, in this order.
     */
    val RESPONSE_NAMES = listOf("errors", "wcpAuthCode", "auth", "generateOtpResult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.SignUpPayload {
      var _errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Error>? = null
      var _wcpAuthCode: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.WcpAuthCode? = null
      var _auth: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Auth? = null
      var _generateOtpResult: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.GenerateOtpResult? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // errors is a non-null list of non-null entries, unlike its three optional siblings, so
          // it gets no nullable() wrapper.
          0 -> _errors = Error.obj(false).list().fromJson(reader, customScalarAdapters)
          1 -> _wcpAuthCode = WcpAuthCode.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // Auth is the only child passed obj(true), because its fromJson calls rewind, which
          // needs the object buffered so the reader can return to its start.
          2 -> _auth = Auth.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _generateOtpResult = GenerateOtpResult.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errors!! throws if the response lacked the errors field; the other three fields may be
      // absent and simply stay null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.SignUpPayload(
        errors = _errors!!,
        wcpAuthCode = _wcpAuthCode,
        auth = _auth,
        generateOtpResult = _generateOtpResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.SignUpPayload
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, each name immediately before its
      // value.
      writer.name("errors")
      Error.obj(false).list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("wcpAuthCode")
      WcpAuthCode.obj(false).nullable().toJson(writer, customScalarAdapters, value.wcpAuthCode)
      writer.name("auth")
      Auth.obj(true).nullable().toJson(writer, customScalarAdapters, value.auth)
      writer.name("generateOtpResult")
      GenerateOtpResult.obj(false).nullable().toJson(writer, customScalarAdapters, value.generateOtpResult)
    }

  }

  /**
   * Maps one entry of the errors list; the list() wrapper in SignUp calls it once per element.
   */
  object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Error> {
    val RESPONSE_NAMES = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Error {
      var _code: IdentitySignUpErrorCode? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code uses the non-null enum adapter, while message on the next branch accepts JSON
          // null.
          0 -> _code = IdentitySignUpErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing code throws on !!, so every Error that is built carries a code.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Error(
        code = _code!!,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Error
    ) {
      writer.name("code")
      IdentitySignUpErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

  }

  object WcpAuthCode : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.WcpAuthCode> {
    val RESPONSE_NAMES = listOf("authCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.WcpAuthCode {
      var _authCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _authCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // authCode is required; if it is absent, !! throws instead of building a WcpAuthCode.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.WcpAuthCode(
        authCode = _authCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.WcpAuthCode
    ) {
      writer.name("authCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.authCode)
    }

  }

  object Auth : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Auth> {
    /**
     * Auth has no fields of its own; it only wraps the shared fragment model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Auth {
      // Moves the buffered reader back to the first field of this object so the fragment adapter
      // reads every field from the start.
      reader.rewind()
      val authFragment = AuthFragmentImpl_ResponseAdapter.AuthFragment.fromJson(reader,
          customScalarAdapters)
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Auth(
    authFragment = authFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Auth
    ) {
      // Writes the fragment's fields directly into the current object with no extra name,
      // mirroring how fromJson reads them from that same object.
      AuthFragmentImpl_ResponseAdapter.AuthFragment.toJson(writer, customScalarAdapters, value.authFragment)
    }
  }

  object GenerateOtpResult : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.GenerateOtpResult> {
    /**
     * selectName's returned index, not the field's position in the JSON, decides which variable is
     * set, so fields may arrive in any order.
     */
    val RESPONSE_NAMES = listOf("action", "otherAccountsWithPhone", "otpOperation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.GenerateOtpResult {
      var _action: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Action? = null
      var _otherAccountsWithPhone: Int? = null
      var _otpOperation: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _action = Action.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // otherAccountsWithPhone may be JSON null, whereas otpOperation on the next branch must
          // be a string.
          1 -> _otherAccountsWithPhone = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _otpOperation = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // otpOperation!! throws if that field was absent, while action and otherAccountsWithPhone
      // default to null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.GenerateOtpResult(
        action = _action,
        otherAccountsWithPhone = _otherAccountsWithPhone,
        otpOperation = _otpOperation!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.GenerateOtpResult
    ) {
      writer.name("action")
      Action.obj(false).nullable().toJson(writer, customScalarAdapters, value.action)
      writer.name("otherAccountsWithPhone")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.otherAccountsWithPhone)
      writer.name("otpOperation")
      StringAdapter.toJson(writer, customScalarAdapters, value.otpOperation)
    }
  }

  object Action : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Action> {
    val RESPONSE_NAMES = listOf("currentOption", "nextFactor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Action {
      var _currentOption: OtpActionTypes? = null
      var _nextFactor: OtpActionTypes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currentOption = OtpActionTypes_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // currentOption uses the plain enum adapter, but nextFactor is wrapped with nullable()
          // so a JSON null maps to null.
          1 -> _nextFactor = OtpActionTypes_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only currentOption is required here; if it is missing, !! throws.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Action(
        currentOption = _currentOption!!,
        nextFactor = _nextFactor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp.Action
    ) {
      writer.name("currentOption")
      OtpActionTypes_ResponseAdapter.toJson(writer, customScalarAdapters, value.currentOption)
      writer.name("nextFactor")
      OtpActionTypes_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.nextFactor)
    }
  }
}
