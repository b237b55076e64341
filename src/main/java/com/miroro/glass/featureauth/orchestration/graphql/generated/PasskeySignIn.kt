package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.PasskeySignIn_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.PasskeySignIn_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.PasskeySignInSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInInput

data class PasskeySignIn(
    val signInInput: PasskeySignInInput
) : Mutation<PasskeySignIn.Data> {
    data class Data(
        val passkey: Passkey
    ) : Mutation.Data

    data class Passkey(
        val signIn: SignIn?
    )

    /**
     * Errors and result come from the same payload, so a response can carry errors with a null
     * result.
     */
    data class SignIn(
        val errors: List<Error>,
        val result: Result?
    )

    data class Error(
        val code: PasskeySignInErrorCode,
        val message: String?
    )

    data class Result(
        val wcpAuthCode: WcpAuthCode?,
        val auth: Auth?
    )

    data class WcpAuthCode(
        val authCode: String
    )

    data class Auth(
        val clientConsentRequired: Boolean,
        val authFragment: AuthFragment
    )

    companion object {
        /**
         * This id identifies the operation document. If the document text changes, this id has to
         * change with it.
         */
        const val OPERATION_ID: String = "fdb1c2743dc6eb4f740ff414216d13fcc079bba41be82a73435602700e4b9cf0"
        const val OPERATION_NAME: String = "PasskeySignIn"
        
        /**
         * The document aliases authCode as wcpAuthCode, so the response field maps to WcpAuthCode
         * and leaves AuthFragment's own authCode field separate. The document has to match the
         * selections in PasskeySignInSelections and the response adapter, or parsing fails.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation PasskeySignIn(\$signInInput: PasskeySignInInput!) { passkey { signIn(input: \$signInInput) { errors { code message } result { wcpAuthCode: authCode { authCode } auth { ...AuthFragment clientConsentRequired } } } } }  fragment AuthFragment on AuthResult { loginId loginIdType emailId cid authCode identityToken phoneNumber { countryCode number isoCountryCode } firstName lastName isAssociate }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The response adapter is wrapped with obj(), so the response JSON is read as an object into
     * Data rather than as a scalar.
     */
    override fun adapter(): Adapter<Data> = PasskeySignIn_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        // The root field is typed as the schema Mutation type, not this class. The fully qualified
        // name avoids the clash with the imported Apollo Mutation interface.
        return CompiledField.Builder("data", com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type)
            .selections(PasskeySignInSelections.__root)
            .build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PasskeySignIn_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
}
