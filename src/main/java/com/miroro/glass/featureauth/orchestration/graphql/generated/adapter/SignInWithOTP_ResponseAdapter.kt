/*
 * Converts the JSON response of the signInWithOTP operation into nested SignInWithOTP model
 * objects, and writes those objects back to JSON. Data reads the top-level field and hands its
 * object to SignInWithOTP. SignInWithOTP in turn passes errors to Error, wcpAuthCode to
 * WcpAuthCode, and auth and phoneInfo to Auth and PhoneInfo. Each field-based reader loops over
 * selectName against its RESPONSE_NAMES list, fills local nullable slots, and builds the model
 * once the loop ends. Auth and PhoneInfo instead rewind and let fragment adapters read the whole
 * object, so their caller must wrap them with obj(true).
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignInWithOTPErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentitySignInWithOTPErrorCode_ResponseAdapter

/**
 * Holds one adapter per selection set. None of them keeps mutable state, so the same instances
 * serve every read and write.
 */
object SignInWithOTP_ResponseAdapter {

    object Auth : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Auth> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Auth {
                // Rewinding returns the reader to the start of the current object so the fragment
                // adapter sees every field. This works only because SignInWithOTP wraps this
                // adapter with obj(true), which buffers the object before this runs.
                reader.rewind()
                val authFragment = AuthFragmentImpl_ResponseAdapter.AuthFragment.fromJson(reader, customScalarAdapters)
                return com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Auth(
                    authFragment = authFragment
                )
            }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Auth) {
                // Writes only the fragment's fields, because the wrapper contributes nothing of
                // its own to the JSON.
                AuthFragmentImpl_ResponseAdapter.AuthFragment.toJson(writer, customScalarAdapters, value.authFragment)
            }
    }

    object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Data> {
        /**
         * selectName returns an index into this list, and the when branches below match on that
         * index, so order and spelling must line up.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "signInWithOTP"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Data {
                var _signInWithOTP: com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.SignInWithOTPResult? = null
                loop@ while (true) {
                    // A result outside the listed indexes, which selectName gives at the end of
                    // the object, ends the loop.
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // obj() opens and closes the nested object around SignInWithOTP.fromJson.
                        // nullable() turns a JSON null into a null result instead of calling into
                        // it.
                        0 -> _signInWithOTP = SignInWithOTP_ResponseAdapter.SignInWithOTP.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // If signInWithOTP never appeared, the slot stays null and Data is still built
                // with that null.
                return com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Data(
                    signInWithOTP = _signInWithOTP
                )
            }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Data) {
                writer.name("signInWithOTP")
                SignInWithOTP_ResponseAdapter.SignInWithOTP.obj().nullable().toJson(writer, customScalarAdapters, value.signInWithOTP)
            }
    }

    object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Error> {
        val RESPONSE_NAMES: List<String> = listOf(
            "code",
            "message"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Error {
                var _code: IdentitySignInWithOTPErrorCode? = null
                var _message: String? = null
                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // code goes through the enum adapter for IdentitySignInWithOTPErrorCode,
                        // while message accepts JSON null through NullableStringAdapter.
                        0 -> _code = IdentitySignInWithOTPErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                        1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // code is required. An entry like {"message": "x"} leaves _code null, so the !!
                // throws NullPointerException, while a missing message simply stays null.
                return com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Error(
                    code = _code!!,
                    message = _message
                )
            }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Error) {
                // Fields are written in this fixed order whatever order they were read in, and a
                // null message is written as JSON null.
                writer.name("code")
                IdentitySignInWithOTPErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
                writer.name("message")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
            }
    }

    object PhoneInfo : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.PhoneInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.PhoneInfo {
                reader.rewind()
                val phoneInfoFragment = PhoneInfoFragmentImpl_ResponseAdapter.PhoneInfoFragment.fromJson(reader, customScalarAdapters)
                return com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.PhoneInfo(
                    phoneInfoFragment = phoneInfoFragment
                )
            }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.PhoneInfo) {
                PhoneInfoFragmentImpl_ResponseAdapter.PhoneInfoFragment.toJson(writer, customScalarAdapters, value.phoneInfoFragment)
            }
    }

    object SignInWithOTP : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.SignInWithOTPResult> {
        /**
         * Indexes 0 to 3 select errors, wcpAuthCode, auth and phoneInfo in the branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "errors",
            "wcpAuthCode",
            "auth",
            "phoneInfo"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.SignInWithOTPResult {
                var _errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Error>? = null
                var _wcpAuthCode: com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.WcpAuthCode? = null
                var _auth: com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.Auth? = null
                var _phoneInfo: com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.PhoneInfo? = null
                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // errors has no nullable() wrapper, so the list itself and each element
                        // must be real JSON values handled by list() and obj().
                        0 -> _errors = SignInWithOTP_ResponseAdapter.Error.obj().list().fromJson(reader, customScalarAdapters)
                        1 -> _wcpAuthCode = SignInWithOTP_ResponseAdapter.WcpAuthCode.obj().nullable().fromJson(reader, customScalarAdapters)
                        // obj(true) buffers the object in memory, which lets Auth and PhoneInfo
                        // call rewind and read it through their fragment adapters.
                        2 -> _auth = SignInWithOTP_ResponseAdapter.Auth.obj(true).nullable().fromJson(reader, customScalarAdapters)
                        3 -> _phoneInfo = SignInWithOTP_ResponseAdapter.PhoneInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // Only errors must be present; the other three may be absent or null. For example,
                // {"errors": [], "auth": null} yields an empty error list and null wcpAuthCode,
                // auth and phoneInfo.
                return com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.SignInWithOTPResult(
                    errors = _errors!!,
                    wcpAuthCode = _wcpAuthCode,
                    auth = _auth,
                    phoneInfo = _phoneInfo
                )
            }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.SignInWithOTPResult) {
                // Every field is written, and nullable() emits JSON null for absent optional
                // values rather than omitting the name.
                writer.name("errors")
                SignInWithOTP_ResponseAdapter.Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
                writer.name("wcpAuthCode")
                SignInWithOTP_ResponseAdapter.WcpAuthCode.obj().nullable().toJson(writer, customScalarAdapters, value.wcpAuthCode)
                writer.name("auth")
                // The same obj(true) wrappers as in fromJson are used here, so the fragment
                // adapters write straight into the nested object.
                SignInWithOTP_ResponseAdapter.Auth.obj(true).nullable().toJson(writer, customScalarAdapters, value.auth)
                writer.name("phoneInfo")
                SignInWithOTP_ResponseAdapter.PhoneInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.phoneInfo)
            }
    }

    object WcpAuthCode : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.WcpAuthCode> {
        val RESPONSE_NAMES: List<String> = listOf(
            "authCode"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.WcpAuthCode {
                var _authCode: String? = null
                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // StringAdapter, unlike the NullableStringAdapter used for message,
                        // expects a non-null string.
                        0 -> _authCode = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // A WcpAuthCode object that lacks authCode fails here via !! rather than producing
                // an empty code.
                return com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.WcpAuthCode(
                    authCode = _authCode!!
                )
            }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP.WcpAuthCode) {
                writer.name("authCode")
                StringAdapter.toJson(writer, customScalarAdapters, value.authCode)
            }
    }
}
