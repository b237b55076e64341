/*
 * Converts the JSON response of the SkipResetPassword operation into its Kotlin models and back.
 * Data reads the top-level skipResetPassword field and passes it to the SkipResetPassword adapter.
 * That adapter sends errors, wcpAuthCode, auth and phoneInfo to the Error, WcpAuthCode, Auth and
 * PhoneInfo adapters. Each fromJson keeps one local per field and fills it in a selectName loop,
 * in whatever order the keys arrive, then builds the model once the loop ends, so required fields
 * are checked only at construction. Auth and PhoneInfo have no fields of their own and hand the
 * whole buffered object to fragment adapters.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySkipResetPasswordErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentitySkipResetPasswordErrorCode_ResponseAdapter

// Operation models are referenced by full name because the nested adapter object SkipResetPassword shadows the operation class.
public object SkipResetPassword_ResponseAdapter {
    public object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Data> {
        /**
         * The position of each name in this list is the index selectName returns, so the when
         * branches below depend on this order; adding a name means adding a branch with the
         * matching index.
         */
        public val RESPONSE_NAMES: List<String> = listOf("skipResetPassword")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Data {
            var _skipResetPassword: com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.SkipResetPasswordResult? = null
            // selectName returns the index of the next key it finds in RESPONSE_NAMES; any other
            // result ends the loop, and a key that never appears leaves its local null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // An absent key and a JSON null both give a null skipResetPassword; obj()
                    // reads the braces of the nested object around the SkipResetPassword adapter's
                    // fields.
                    0 -> _skipResetPassword = SkipResetPassword_ResponseAdapter.SkipResetPassword.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Data(skipResetPassword = _skipResetPassword)
        }

        /**
         * Writes only this name/value pair, not the braces of the object that contains it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Data) {
            writer.name("skipResetPassword")
            SkipResetPassword_ResponseAdapter.SkipResetPassword.obj().nullable().toJson(writer, customScalarAdapters, value.skipResetPassword)
        }
    }

    public object SkipResetPassword : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.SkipResetPasswordResult> {
        public val RESPONSE_NAMES: List<String> = listOf("errors", "wcpAuthCode", "auth", "phoneInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.SkipResetPasswordResult {
            var _errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Error>? = null
            var _wcpAuthCode: com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.WcpAuthCode? = null
            var _auth: com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Auth? = null
            var _phoneInfo: com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.PhoneInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // errors is wrapped in list() but not nullable(), so the response must hold an
                    // array here; an empty array gives an empty list.
                    0 -> _errors = SkipResetPassword_ResponseAdapter.Error.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> _wcpAuthCode = SkipResetPassword_ResponseAdapter.WcpAuthCode.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole auth object before Auth.fromJson runs, which
                    // lets Auth rewind the reader and replay the object to the fragment adapter;
                    // plain obj() would not give a rewindable reader.
                    2 -> _auth = SkipResetPassword_ResponseAdapter.Auth.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> _phoneInfo = SkipResetPassword_ResponseAdapter.PhoneInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // errors is the only required field here: if its key was absent, _errors!! throws
            // NullPointerException, while the other three stay null. For example, {"errors": []}
            // yields an empty error list with null wcpAuthCode, auth and phoneInfo.
            return com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.SkipResetPasswordResult(errors = _errors!!, wcpAuthCode = _wcpAuthCode, auth = _auth, phoneInfo = _phoneInfo)
        }

        /**
         * Always writes all four keys in this fixed order; nullable() writes JSON null for a
         * missing value, so the output has the shape fromJson reads back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.SkipResetPasswordResult) {
            writer.name("errors")
            SkipResetPassword_ResponseAdapter.Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
            writer.name("wcpAuthCode")
            SkipResetPassword_ResponseAdapter.WcpAuthCode.obj().nullable().toJson(writer, customScalarAdapters, value.wcpAuthCode)
            writer.name("auth")
            SkipResetPassword_ResponseAdapter.Auth.obj(true).nullable().toJson(writer, customScalarAdapters, value.auth)
            writer.name("phoneInfo")
            SkipResetPassword_ResponseAdapter.PhoneInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.phoneInfo)
        }
    }

    public object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Error> {
        public val RESPONSE_NAMES: List<String> = listOf("code", "message")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Error {
            var _code: IdentitySkipResetPasswordErrorCode? = null
            var _message: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The enum adapter turns the code value into an
                    // IdentitySkipResetPasswordErrorCode.
                    0 -> _code = IdentitySkipResetPasswordErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // code is required, so _code!! throws if the key was missing; message may be absent or
            // null.
            return com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Error(code = _code!!, message = _message)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Error) {
            writer.name("code")
            IdentitySkipResetPasswordErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }

    public object WcpAuthCode : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.WcpAuthCode> {
        public val RESPONSE_NAMES: List<String> = listOf("authCode")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.WcpAuthCode {
            var _authCode: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _authCode = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // authCode is required: a missing key makes _authCode!! throw, and StringAdapter is
            // not wrapped in nullable(), so a JSON null is not accepted either.
            return com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.WcpAuthCode(authCode = _authCode!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.WcpAuthCode) {
            writer.name("authCode")
            StringAdapter.toJson(writer, customScalarAdapters, value.authCode)
        }
    }

    public object Auth : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Auth> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Auth {
            // Auth has no keys of its own, so it has no selectName loop; rewind moves the buffered
            // reader back to the start of the auth object so AuthFragment reads every field
            // itself. This depends on the obj(true) reader from SkipResetPassword.
            reader.rewind()
            val authFragment = AuthFragmentImpl_ResponseAdapter.AuthFragment.fromJson(reader, customScalarAdapters)
            return com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Auth(authFragment = authFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.Auth) {
            // Writes the fragment's fields straight into the current object, with no wrapping key,
            // which matches how fromJson reads them.
            AuthFragmentImpl_ResponseAdapter.AuthFragment.toJson(writer, customScalarAdapters, value.authFragment)
        }
    }

    public object PhoneInfo : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.PhoneInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.PhoneInfo {
            // Same rewind-and-delegate step as Auth, and it depends on obj(true) in the same way.
            reader.rewind()
            val phoneInfoFragment = PhoneInfoFragmentImpl_ResponseAdapter.PhoneInfoFragment.fromJson(reader, customScalarAdapters)
            return com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.PhoneInfo(phoneInfoFragment = phoneInfoFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword.PhoneInfo) {
            // The fragment fields go directly into the phoneInfo object, with no key of their own.
            PhoneInfoFragmentImpl_ResponseAdapter.PhoneInfoFragment.toJson(writer, customScalarAdapters, value.phoneInfoFragment)
        }
    }
}
