/*
 * Converts the getLoginOptions response between JSON and Kotlin objects, in both directions. Data
 * reads the top-level object and passes the getLoginOptions field to GetLoginOptions, which passes
 * each errors entry to Error and the loginOptions object to LoginOptions; toJson walks the same
 * chain in the same order. Each fromJson expects the reader to be inside its object already, loops
 * on selectName until no listed name is left, then builds the value. Each toJson expects an open
 * object on the writer. LoginOptions depends on its field being read through a buffered obj(true)
 * so that it can rewind.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityLoginOptionsErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentityLoginOptionsErrorCode_ResponseAdapter

public object GetLoginOptions_ResponseAdapter {
  public object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.Data> {
    /**
     * The order of this list fixes selectName's indices: index 0 is "getLoginOptions", so adding a
     * name needs a matching when branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getLoginOptions")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.Data {
      var _getLoginOptions: com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.GetLoginOptionsPayload? = null
      // Fields may arrive in any order; selectName returns the listed index of each known name it
      // reaches, skips unlisted ones, and returns -1 once the object ends, which takes the else
      // branch and stops the loop.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null; otherwise obj() opens and closes the
          // nested object around GetLoginOptions.fromJson.
          0 -> _getLoginOptions = GetLoginOptions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the field never appears, _getLoginOptions stays null, so a missing field gives the same
      // result as an explicit JSON null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.Data(
        getLoginOptions = _getLoginOptions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.Data,
    ) {
      // Writes the name and then the value into an object the caller must already have opened,
      // since nothing here calls beginObject.
      writer.name("getLoginOptions")
      GetLoginOptions.obj().nullable().toJson(writer, customScalarAdapters, value.getLoginOptions)
    }
  }

  public object GetLoginOptions : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.GetLoginOptionsPayload> {
    /**
     * Index 0 is errors and 1 is loginOptions, matching the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errors", "loginOptions")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.GetLoginOptionsPayload {
      var _errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.Error>? = null
      var _loginOptions: com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.LoginOptions? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and decodes each element with Error inside its own object;
          // with no nullable() wrapper, the value must be an array.
          0 -> _errors = Error.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole loginOptions object, which LoginOptions.fromJson needs
          // because it rewinds the reader to read the object a second time; dropping the true
          // breaks that rewind.
          1 -> _loginOptions = LoginOptions.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // errors is required: if it is absent, _errors stays null and !! throws
      // NullPointerException, while an empty array gives an empty list. For example,
      // {"loginOptions":null,"errors":[]} selects 1, then 0, then -1, giving an empty errors list
      // and a null loginOptions.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.GetLoginOptionsPayload(
        errors = _errors!!,
        loginOptions = _loginOptions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.GetLoginOptionsPayload,
    ) {
      writer.name("errors")
      Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("loginOptions")
      // A null loginOptions goes through nullable() and is written as JSON null.
      LoginOptions.obj(true).nullable().toJson(writer, customScalarAdapters, value.loginOptions)
    }
  }

  public object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.Error> {
    /**
     * Index 0 is code, 1 is message and 2 is version.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "message", "version")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.Error {
      var _code: IdentityLoginOptionsErrorCode? = null
      var _message: String? = null
      var _version: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code has no nullable() wrapper; decoding its enum value is left to
          // IdentityLoginOptionsErrorCode_ResponseAdapter.
          0 -> _code = IdentityLoginOptionsErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // code must be present or !! throws; message and version stay null when they are missing.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.Error(
        code = _code!!,
        message = _message,
        version = _version
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.Error,
    ) {
      writer.name("code")
      IdentityLoginOptionsErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
    }
  }

  public object LoginOptions : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.LoginOptions> {
    public val RESPONSE_NAMES: List<String> = listOf("hasPasskeyOnProfile")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.LoginOptions {
      // This stays nullable only until the loop ends; a JSON null for the field fails inside
      // BooleanAdapter rather than reaching this variable.
      var _hasPasskeyOnProfile: Boolean? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasPasskeyOnProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // After the rewind, the fragment adapter starts again at the object's first field and picks
      // out its own fields, so one JSON object feeds both hasPasskeyOnProfile and
      // loginOptionsFragment.
      val _loginOptionsFragment = LoginOptionsFragmentImpl_ResponseAdapter.LoginOptionsFragment.fromJson(reader, customScalarAdapters)
      // hasPasskeyOnProfile must be present, else !! throws, even though the fragment has already
      // been read by this point.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.LoginOptions(
        hasPasskeyOnProfile = _hasPasskeyOnProfile!!,
        loginOptionsFragment = _loginOptionsFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions.LoginOptions,
    ) {
      writer.name("hasPasskeyOnProfile")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPasskeyOnProfile)
      // The fragment writes its fields into the same open object right after hasPasskeyOnProfile,
      // with no name or nested object of its own, mirroring how both were read from one object.
      LoginOptionsFragmentImpl_ResponseAdapter.LoginOptionsFragment.toJson(writer,
          customScalarAdapters, value.loginOptionsFragment)
    }
  }
}
