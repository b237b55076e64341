/*
 * Converts the JSON response of the passkey registration operation into nested value objects and
 * writes those objects back as JSON. The nesting runs from Data to a required passkey object, then
 * to a nullable register object, which holds an optional result with an id and a required list of
 * errors. In each fromJson, a loop matches field names against RESPONSE_NAMES and stores each
 * value in a local variable. The value object is built only after the loop ends. toJson writes the
 * same fields in a fixed order.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyRegister
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegisterErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.PasskeyRegisterErrorCode_ResponseAdapter

object PasskeyRegister_ResponseAdapter {
  object Data : Adapter<PasskeyRegister.Data> {
    /**
     * selectName returns the position of the matched name in this list, so the when branches
     * depend on this order; reordering the list without the branches would put values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("passkey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyRegister.Data {
      var _passkey: PasskeyRegister.Passkey? = null
      // The loop ends when selectName returns an index that has no branch, which the else branch
      // turns into a break. Fields can arrive in any order, and a repeated name overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it consumes the braces of the passkey object
          // itself.
          0 -> _passkey = Passkey.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if passkey never appeared, so a response without it fails here instead of
      // producing a partial Data.
      return PasskeyRegister.Data(
        passkey = _passkey!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyRegister.Data) {
      // Only a name and a value are written here, never the braces of Data, so an object must
      // already be open when this runs.
      writer.name("passkey")
      Passkey.obj().toJson(writer, customScalarAdapters, value.passkey)
    }
  }

  object Passkey : Adapter<PasskeyRegister.Passkey> {
    val RESPONSE_NAMES: List<String> = listOf("register")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyRegister.Passkey {
      var _register: PasskeyRegister.Register? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Through nullable(), a JSON null becomes null instead of an error. An absent register
          // key also leaves null, because nothing is asserted below.
          0 -> _register = Register.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeyRegister.Passkey(
        register = _register
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyRegister.Passkey) {
      writer.name("register")
      Register.obj().nullable().toJson(writer, customScalarAdapters, value.register)
    }
  }

  object Register : Adapter<PasskeyRegister.Register> {
    /**
     * For {"result": null, "errors": []}, selectName yields 0 and then 1, so _result stays null
     * and _errors is an empty list. Both are accepted.
     */
    val RESPONSE_NAMES: List<String> = listOf("result", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyRegister.Register {
      var _result: PasskeyRegister.Result? = null
      var _errors: List<PasskeyRegister.Error>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _result = Result.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list itself is required, but an empty one passes, because the assertion below only
          // rejects a key that never appeared.
          1 -> _errors = Error.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeyRegister.Register(
        result = _result,
        errors = _errors!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyRegister.Register) {
      writer.name("result")
      Result.obj().nullable().toJson(writer, customScalarAdapters, value.result)

      writer.name("errors")
      Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  object Result : Adapter<PasskeyRegister.Result> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyRegister.Result {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter takes a non-null string, and the !! below also rejects a missing id.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeyRegister.Result(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyRegister.Result) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Error : Adapter<PasskeyRegister.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyRegister.Error {
      var _code: PasskeyRegisterErrorCode? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code is decoded by its own enum adapter and is required. The message may be null
          // or absent.
          0 -> _code = PasskeyRegisterErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeyRegister.Error(
        code = _code!!,
        message = _message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyRegister.Error) {
      // The write order matches RESPONSE_NAMES, so a write followed by a read keeps every field in
      // place.
      writer.name("code")
      PasskeyRegisterErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
