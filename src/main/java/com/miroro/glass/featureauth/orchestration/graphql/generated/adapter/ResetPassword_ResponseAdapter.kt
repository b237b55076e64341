/*
 * Converts the JSON response of the ResetPassword operation into its model classes and back. Data
 * reads the top-level resetPassword field through the ResetPassword adapter. That adapter hands
 * its four fields to Error, WcpAuthCode, Auth and PhoneInfo, and the last two pass the whole
 * object on to fragment adapters. Each fromJson collects fields into local nullable variables
 * while selectName matches names, then builds the model, where !! throws a NullPointerException if
 * a required field (errors, code, authCode) never appeared. Each toJson that has a RESPONSE_NAMES
 * list writes its fields in that list's order.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityResetPasswordErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentityResetPasswordErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Model types are referenced by full name because the nested adapter object ResetPassword shadows the operation class.
object ResetPassword_ResponseAdapter {
    /**
     * Adapter for the operation's root object; if resetPassword is missing or JSON null,
     * Data.resetPassword stays null.
     */
    object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Data {
            var _resetPassword: com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.ResetPasswordResult? = null
            while(true) {
                // selectName yields the position of the next field name within RESPONSE_NAMES and
                // any other result ends the loop, so the numeric cases must stay in step with the
                // list's order.
                when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads the nested object straight from the stream without buffering,
                // and nullable() turns a JSON null into a Kotlin null.
                0 -> _resetPassword = ResetPassword.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
                }
            }
            return com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Data(
              resetPassword = _resetPassword
            )
        }

        /**
         * No beginObject or endObject is called here, so the caller must already have opened the
         * enclosing JSON object before this name/value pair is written.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Data) {
            writer.name("resetPassword")
            ResetPassword.obj(false).nullable().toJson(writer, customScalarAdapters, value.resetPassword)
          }

        /**
         * A name's index in this list is the number matched by the when cases in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("resetPassword")
    }

    object ResetPassword : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.ResetPasswordResult> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.ResetPasswordResult {
            var _errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Error>? = null
            var _wcpAuthCode: com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.WcpAuthCode? = null
            var _auth: com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Auth? = null
            var _phoneInfo: com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.PhoneInfo? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                // Without nullable() the field must be a JSON array: [] gives an empty list, and
                // an array of two objects gives two Error values.
                0 -> _errors = Error.obj(false).list().fromJson(reader, customScalarAdapters)
                1 -> _wcpAuthCode = WcpAuthCode.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the auth object so that Auth.fromJson can rewind it; phoneInfo
                // below is buffered for the same reason.
                2 -> _auth = Auth.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> _phoneInfo = PhoneInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
                }
            }
            // errors is the only required field here: a response without it leaves _errors null
            // and the !! throws, while the other three may be absent and stay null.
            return com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.ResetPasswordResult(
              errors = _errors!!,
              wcpAuthCode = _wcpAuthCode,
              auth = _auth,
              phoneInfo = _phoneInfo
            )
        }

        /**
         * All four fields are written, including explicit nulls for absent optional values, using
         * the same buffering flags as fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.ResetPasswordResult) {
            writer.name("errors")
            Error.obj(false).list().toJson(writer, customScalarAdapters, value.errors)

            writer.name("wcpAuthCode")
            WcpAuthCode.obj(false).nullable().toJson(writer, customScalarAdapters, value.wcpAuthCode)

            writer.name("auth")
            Auth.obj(true).nullable().toJson(writer, customScalarAdapters, value.auth)

            writer.name("phoneInfo")
            PhoneInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.phoneInfo)
          }

        val RESPONSE_NAMES: List<String> = listOf("errors", "wcpAuthCode", "auth", "phoneInfo")
    }

    object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Error> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Error {
            var _code: IdentityResetPasswordErrorCode? = null
            var _message: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _code = IdentityResetPasswordErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
                }
            }
            // code must have been read or the !! throws, whereas message may be missing or null.
            return com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Error(
              code = _code!!,
              message = _message
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Error) {
            writer.name("code")
            IdentityResetPasswordErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)

            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
          }

        val RESPONSE_NAMES: List<String> = listOf("code", "message")
    }

    object WcpAuthCode : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.WcpAuthCode> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.WcpAuthCode {
            var _authCode: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _authCode = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
                }
            }
            // authCode goes through the non-null StringAdapter, and a response that lacks it makes
            // the !! throw.
            return com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.WcpAuthCode(
              authCode = _authCode!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.WcpAuthCode) {
            writer.name("authCode")
            StringAdapter.toJson(writer, customScalarAdapters, value.authCode)
          }

        val RESPONSE_NAMES: List<String> = listOf("authCode")
    }

    object Auth : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Auth> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Auth {
            // rewind moves the reader back to the start of the auth object so the fragment adapter
            // reads every field from the beginning; this needs the buffered reader that obj(true)
            // in ResetPassword provides.
            reader.rewind()
            val authFragment = AuthFragmentImpl_ResponseAdapter.AuthFragment.fromJson(reader, customScalarAdapters)

            return com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Auth(
              authFragment = authFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.Auth) {
            // The fragment adapter writes its fields directly into the object opened around Auth,
            // so Auth adds no fields of its own.
            AuthFragmentImpl_ResponseAdapter.AuthFragment.toJson(writer, customScalarAdapters, value.authFragment)
          }
    }

    object PhoneInfo : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.PhoneInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.PhoneInfo {
            // Same rewind-and-delegate step as Auth, relying on the obj(true) wrapping of
            // phoneInfo.
            reader.rewind()
            val phoneInfoFragment = PhoneInfoFragmentImpl_ResponseAdapter.PhoneInfoFragment.fromJson(reader, customScalarAdapters)

            return com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.PhoneInfo(
              phoneInfoFragment = phoneInfoFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword.PhoneInfo) {
            PhoneInfoFragmentImpl_ResponseAdapter.PhoneInfoFragment.toJson(writer, customScalarAdapters, value.phoneInfoFragment)
          }
    }
}
