package app.auth2

import apollo.request.ApolloRequestBuilder
import app.apirequest.ApiRequestBase
import app.module3.ApiRegistry
import app.providers.AccountGraphQlConfig
import app.registry.Identifiable
import app.result.ApiError
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.miroro.glass.auth.service.wire.GetQuestionsResponse
import com.miroro.glass.auth.service.wire.SessionStateRequest
import com.miroro.glass.auth.service.wire.StepUpResponse
import com.miroro.glass.auth.service.wire.SubmitAnswerRequest
import com.squareup.moshi.Moshi
import cookies.SessionFlowProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import networkdefaults.DefaultsConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.domain.rest.ServerError
import com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetResetOptions
import com.miroro.glass.featureauth.orchestration.graphql.generated.Logout
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyDelete
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyFetch
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyInit
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyRegister
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeySignIn
import com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignInPageTempo
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignInV2
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignInWithOTP
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails
import com.miroro.glass.featureauth.orchestration.graphql.generated.Consent3PPageTempo
import com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateOauthAuthzCodeInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SsoOptions
import com.miroro.glass.featureauth.orchestration.graphql.generated.IapAssurancePageTempo
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignUpPageTempo
import com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword
import com.miroro.glass.featureauth.orchestration.graphql.generated.SubmitPersonalInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateOtpGraphQL
import com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateToken
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateOTPInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityPhoneNumberInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetaDataDetailsInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SubmitPersonalInfoInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInitInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegisterInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegistrationParams
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRequestInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInParams
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ResetPasswordInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignInV2Input
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignInWithOTPInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignUpInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SkipResetPasswordInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.UserOptionsInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateOTPInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateTokenInput

/**
 * The identity service of the customer account graph, called with the app's own GraphQL client at
 * the account endpoint ([AccountGraphQlConfig]). Each call sends one operation and returns its data;
 * GraphQL errors and a response without data throw [IdentityRequestException].
 */
class IdentityApi(endpoint: Identifiable = Identifiable { AccountGraphQlConfig().url }) : ApiRequestBase(endpoint) {

    private val moshi = Moshi.Builder().build()

    private suspend fun <D : Operation.Data> send(operation: Operation<D>): D {
        val response = ApolloRequestBuilder(buildDefaultRequest(this), operation).execute()
        val errors = response.errors.orEmpty()
        if (errors.isNotEmpty()) {
            // An error that names its code (an expired token, for one) is the auth service's refusal.
            val message = errors.joinToString { it.message }
            val code = errors.firstNotNullOfOrNull { it.extensions?.get("code") as? String }
            throw IdentityRequestException(message, code?.let(::AuthError) ?: ServerError(message))
        }
        return response.data ?: throw IdentityRequestException("${operation.name()} returned no data")
    }

    suspend fun signIn(identifier: IdentityLoginIdentifier, password: String): SignInV2.Data =
        send(
            SignInV2(
                SignInV2Input(
                    loginId = identifier.loginId(),
                    loginIdType = Optional.present(identifier.loginType()),
                    password = password,
                    rememberMe = Optional.present(true)
                ),
                shouldFetchLoginOption = true,
                shouldFetchPhoneInfo = true
            )
        )

    suspend fun signInWithOtp(identifier: IdentityLoginIdentifier, code: String, operation: GraphQlOtpOperation): SignInWithOTP.Data =
        send(
            SignInWithOTP(
                SignInWithOTPInput(
                    loginId = identifier.loginId(),
                    loginIdType = identifier.loginType(),
                    otpCode = code,
                    otpOperation = Optional.present(operation.otpOperation),
                    rememberMe = Optional.present(true)
                ),
                shouldFetchPhoneInfo = true
            )
        )

    suspend fun generateOtp(identifier: IdentityLoginIdentifier, phoneNumber: IdentityPhoneNumber?, operation: GraphQlOtpOperation): GenerateOTP.Data =
        send(
            GenerateOTP(
                GenerateOTPInput(
                    loginId = Optional.present(identifier.loginId()),
                    loginIdType = Optional.present(identifier.loginType()),
                    nonProfilePhoneNumber = Optional.presentIfNotNull(phoneNumber?.toInput()),
                    otpOperation = Optional.present(operation.otpOperation)
                )
            )
        )

    suspend fun validateOtp(
        identifier: IdentityLoginIdentifier,
        phoneNumber: IdentityPhoneNumber?,
        code: String,
        operation: GraphQlOtpOperation
    ): ValidateOtpGraphQL.Data =
        send(
            ValidateOtpGraphQL(
                ValidateOTPInput(
                    loginId = Optional.present(identifier.loginId()),
                    loginIdType = Optional.present(identifier.loginType()),
                    nonProfilePhoneNumber = Optional.presentIfNotNull(phoneNumber?.toInput()),
                    otpCode = code,
                    otpOperation = Optional.present(operation.otpOperation)
                )
            )
        )

    suspend fun loginOptions(identifier: IdentityLoginIdentifier): GetLoginOptions.Data =
        send(GetLoginOptions(identifier.optionsInput()))

    suspend fun resetOptions(identifier: IdentityLoginIdentifier): GetResetOptions.Data =
        send(GetResetOptions(identifier.optionsInput()))

    suspend fun resetPassword(identifier: IdentityLoginIdentifier, password: String, operation: GraphQlOtpOperation): ResetPassword.Data =
        send(
            ResetPassword(
                ResetPasswordInput(
                    loginId = identifier.loginId(),
                    loginIdType = identifier.loginType(),
                    otpOperation = Optional.present(operation.otpOperation),
                    password = password,
                    rememberMe = Optional.present(true)
                ),
                shouldFetchPhoneInfo = true
            )
        )

    suspend fun skipResetPassword(identifier: IdentityLoginIdentifier, operation: GraphQlOtpOperation): SkipResetPassword.Data =
        send(
            SkipResetPassword(
                SkipResetPasswordInput(
                    loginId = identifier.loginId(),
                    loginIdType = identifier.loginType(),
                    otpOperation = Optional.present(operation.otpOperation),
                    rememberMe = Optional.present(true)
                ),
                shouldFetchPhoneInfo = true
            )
        )

    suspend fun signUp(request: SignUpRequest): SignUp.Data =
        send(
            SignUp(
                SignUpInput(
                    emailId = Optional.presentIfNotNull(request.email),
                    firstName = request.firstName,
                    lastName = request.lastName,
                    loginId = request.identifier.loginId(),
                    loginIdType = request.identifier.loginType(),
                    marketingEmailsAccepted = Optional.present(request.marketingOptIn),
                    nonProfilePhoneNumber = Optional.presentIfNotNull(request.phoneNumber?.toInput()),
                    password = request.password,
                    rememberMe = Optional.present(true)
                )
            )
        )

    /** The create-account screen's sign-up page: its layout and form module. */
    suspend fun signUpPage(layoutId: String, tenant: String): SignUpPageTempo.Data =
        send(SignUpPageTempo(layoutId, emptyMap<String, Any>(), emptyMap<String, Any>(), tenant))

    /** The second sign-in screen's page: its layout and sign-in module. */
    suspend fun signInPage(layoutId: String, tenant: String): SignInPageTempo.Data =
        send(SignInPageTempo(layoutId, emptyMap<String, Any>(), emptyMap<String, Any>(), tenant))

    /** The third-party consent screen's page: its layout and consent module. */
    suspend fun consentPage(layoutId: String, tenant: String): Consent3PPageTempo.Data =
        send(Consent3PPageTempo(layoutId, emptyMap<String, Any>(), emptyMap<String, Any>(), tenant))

    /** The consent to a third-party client's sign-in request: the authorization code that the client gets. */
    suspend fun generateOauthAuthzCode(ssoOptions: SsoOptions): GenerateOauthAuthzCode.Data =
        send(GenerateOauthAuthzCode(GenerateOauthAuthzCodeInput(ssoOptions)))

    suspend fun validateToken(identityToken: String): ValidateToken.Data =
        send(ValidateToken(ValidateTokenInput(identityToken = identityToken)))

    suspend fun logout(): Logout.Data = send(Logout())

    // The verification (DorreRia) flow: its form page, a form field's options and the submitted form.

    suspend fun iapAssurancePage(layoutId: String, tenant: String): IapAssurancePageTempo.Data =
        send(IapAssurancePageTempo(layoutId, emptyMap<String, Any>(), emptyMap<String, Any>(), tenant))

    suspend fun metadataDetails(input: MetaDataDetailsInput): GetMetadataDetails.Data = send(GetMetadataDetails(input))

    suspend fun submitPersonalInfo(input: SubmitPersonalInfoInput): SubmitPersonalInfo.Data = send(SubmitPersonalInfo(input))

    suspend fun passkeys(): PasskeyFetch.Data =
        send(PasskeyFetch(fetchInput = Optional.present(PasskeyRequestInput())))

    suspend fun deletePasskey(credentialId: String): PasskeyDelete.Data =
        send(PasskeyDelete(PasskeyRequestInput(credentialId = Optional.present(credentialId))))

    /** Asks for a passkey challenge, for the account of [loginId] when one is known. */
    suspend fun passkeyInit(loginId: String?): PasskeyInit.Data =
        send(PasskeyInit(PasskeyInitInput(loginId = Optional.presentIfNotNull(loginId))))

    /** Registers the passkey that the authenticator created for a challenge of [passkeyInit]. */
    suspend fun registerPasskey(params: PasskeyRegistrationParams): PasskeyRegister.Data =
        send(PasskeyRegister(PasskeyRegisterInput(params = Optional.present(params))))

    /** Signs in with the authenticator's answer to a passkey challenge. */
    suspend fun passkeySignIn(loginId: String?, params: PasskeySignInParams): PasskeySignIn.Data =
        send(PasskeySignIn(PasskeySignInInput(loginId = Optional.presentIfNotNull(loginId), params = Optional.present(params))))

    // The step-up's question step: its questions and the answers to them, which the identity service takes as JSON
    // beside its graph.

    /** The questions for the customer that [request] describes, with the session that their answers go back to. */
    suspend fun sessionState(request: SessionStateRequest): GetQuestionsResponse = post("stepup/questions", request)

    /** The check of the answers that [request] carries. */
    suspend fun submitAnswer(request: SubmitAnswerRequest): StepUpResponse = post("stepup/answers", request)

    /** Posts [body] as JSON to [path] beside the graph and reads the answer; a refusal throws [IdentityRequestException]. */
    private suspend inline fun <reified B, reified A> post(path: String, body: B): A = withContext(Dispatchers.IO) {
        val url = DefaultsConfig.baseUrl(requestConfig.id).toHttpUrl().resolve(path)!!
        val json = moshi.adapter(B::class.java).toJson(body).toRequestBody("application/json".toMediaType())
        ApiRegistry.getPlatformApi(SessionFlowProvider::class.java).stateFlow
            .newCall(Request.Builder().url(url).post(json).build()).execute().use { response ->
                if (!response.isSuccessful) throw IdentityRequestException("$path was refused (${response.code})")
                moshi.adapter(A::class.java).fromJson(response.body!!.source())
                    ?: throw IdentityRequestException("$path returned no data")
            }
    }
}

/** A request that the identity service answered with GraphQL errors or without data; [error] is the failure that the screens read. */
class IdentityRequestException(message: String, val error: ApiError = ServerError(message)) : Exception(message)

/** The login id that the identity service takes: the email address, or the phone number's digits. */
fun IdentityLoginIdentifier.loginId(): String = when (this) {
    is IdentityLoginIdentifier.EmailAddress -> emailAsIdentity
    is IdentityLoginIdentifier.PhoneNumber -> phoneAsIdentity.phoneNumber
}

fun IdentityLoginIdentifier.loginType(): LoginType = when (this) {
    is IdentityLoginIdentifier.EmailAddress -> LoginType.EMAIL
    is IdentityLoginIdentifier.PhoneNumber -> LoginType.PHONE
}

private fun IdentityLoginIdentifier.optionsInput(): UserOptionsInput = when (this) {
    is IdentityLoginIdentifier.EmailAddress ->
        UserOptionsInput(loginId = Optional.present(emailAsIdentity), loginIdType = Optional.present(LoginType.EMAIL))
    is IdentityLoginIdentifier.PhoneNumber ->
        UserOptionsInput(
            loginId = Optional.present(phoneAsIdentity.phoneNumber),
            loginIdType = Optional.present(LoginType.PHONE),
            phone = Optional.present(phoneAsIdentity.phoneNumber)
        )
}

private fun IdentityPhoneNumber.toInput(): IdentityPhoneNumberInput =
    IdentityPhoneNumberInput(
        countryCode = Optional.presentIfNotNull(countryCode),
        isoCountryCode = Optional.presentIfNotNull(isoCountryCode),
        number = phoneNumber
    )
