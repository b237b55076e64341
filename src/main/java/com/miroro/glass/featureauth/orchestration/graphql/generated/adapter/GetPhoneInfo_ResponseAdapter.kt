/*
 * Converts the JSON response of the getPhoneInfo query into nested Kotlin objects and back, using
 * one adapter per level. The top-level getPhoneInfo result is required, so a missing key makes
 * Data.fromJson throw through !!. Phone information is not read field by field. It is read through
 * a buffered obj(true) wrapper, and PhoneInfo then rewinds the reader and hands the whole object
 * to the PhoneInfoFragment adapter. The fragment model comes back wrapped in this operation's own
 * PhoneInfo type. Errors carry a required code and an optional message, and every toJson writes
 * its names in a fixed order.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGetPhoneInfoErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentityGetPhoneInfoErrorCode_ResponseAdapter

object GetPhoneInfo_ResponseAdapter {
  object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.Data> {
    /**
     * Index 0 is the only branch, so any other selectName result ends the reading loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("getPhoneInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.Data {
      var _getPhoneInfo: com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.GetPhoneInfoResult? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() in this chain, so a JSON null for getPhoneInfo is not turned
          // into a Kotlin null.
          0 -> _getPhoneInfo = 
            GetPhoneInfo_ResponseAdapter.GetPhoneInfo.obj().fromJson(reader,
            customScalarAdapters)

          else -> break
        }
      }
      // Throws NullPointerException when getPhoneInfo never appeared in the object.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.Data(
        getPhoneInfo = _getPhoneInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.Data,
    ) {
      writer.name("getPhoneInfo")
      GetPhoneInfo_ResponseAdapter.GetPhoneInfo.obj().toJson(writer, customScalarAdapters, value.getPhoneInfo)
    }
  }

  object GetPhoneInfo : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.GetPhoneInfoResult> {
    val RESPONSE_NAMES: List<String> = listOf("phoneInfo", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.GetPhoneInfoResult {
      var _phoneInfo: com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.PhoneInfo? = null
      var _errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.Error>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole phoneInfo object before PhoneInfo.fromJson runs, and the
          // rewind() in that method relies on this; nullable() still maps JSON null to null.
          0 -> _phoneInfo = 
            GetPhoneInfo_ResponseAdapter.PhoneInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)

          1 -> _errors = 
            GetPhoneInfo_ResponseAdapter.Error.obj().list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // For {"phoneInfo":null,"errors":[]}, this gives phoneInfo as null and errors as an empty
      // list; without an errors key, _errors!! throws.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.GetPhoneInfoResult(
        phoneInfo = _phoneInfo,
        errors = _errors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.GetPhoneInfoResult,
    ) {
      writer.name("phoneInfo")
      // Writing goes through the same obj(true).nullable() chain, so a null phoneInfo becomes JSON
      // null and otherwise the fragment's fields are placed inside one object.
      GetPhoneInfo_ResponseAdapter.PhoneInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.phoneInfo)
      writer.name("errors")
      GetPhoneInfo_ResponseAdapter.Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  /**
   * Has no RESPONSE_NAMES of its own: every field of the phoneInfo object is read and written by
   * the fragment adapter.
   */
  object PhoneInfo : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.PhoneInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.PhoneInfo {
      // rewind() returns the reader to the first field of the buffered object, so the fragment
      // adapter sees every field from the start.
      reader.rewind()
      val phoneInfoFragment = PhoneInfoFragmentImpl_ResponseAdapter.PhoneInfoFragment.fromJson(reader, customScalarAdapters)
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.PhoneInfo(
        phoneInfoFragment = phoneInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.PhoneInfo,
    ) {
      // The fragment writes its fields straight into the object opened by the caller's obj(true)
      // wrapper, without adding a name of its own.
      PhoneInfoFragmentImpl_ResponseAdapter.PhoneInfoFragment.toJson(writer, customScalarAdapters, value.phoneInfoFragment)
    }
  }

  object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.Error {
      var _code: IdentityGetPhoneInfoErrorCode? = null
      var _message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = 
            IdentityGetPhoneInfoErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)

          1 -> _message = 
            NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // An error object with only a code yields message = null, while an object without a code
      // throws at _code!!.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.Error(
        code = _code!!,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo.Error,
    ) {
      writer.name("code")
      IdentityGetPhoneInfoErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
