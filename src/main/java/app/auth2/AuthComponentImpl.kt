package app.auth2

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import analytics.pageview.PageTracker
import app.auth3.AuthOperationType
import app.auth3.EmailOtpResult
import app.auth3.LoginState
import app.auth3.MaskedPhoneNumber2
import app.auth3.PhoneCollectorAuthStatus
import app.auth3.OperationResult
import app.auth3.Outcome
import app.auth3.ActionType
import app.di.service.FeatureConfig
import app.module3.ApiRegistry
import app.result.ApiResult
import app.result.ErrorResult
import app.result.Result2
import app.pin.BiometricPinEncryption
import app.pin.PinApi
import app.seller.state.FlagProvider
import app.startup4.NavigationEntry
import app.startup4.NavigationEntryImpl
import app.auth.nav.ActionEnterPhoneToEnterCode
import auth.mapper.OtpOperationGroups
import com.miroro.glass.auth.R
import authstate.AuthStateProvider
import auth.mapper.AccountDetailsInfo
import auth.mapper.GenerateOtpResult
import auth.mapper.ResetOptionsResponse
import auth.mapper.ResetOptionsResponseV2
import auth.mapper.UserIdentity
import auth.mapper.ValidateOtpResult
import auth.otpauth.OtpAuthResponse
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import auth.password.CreateAccountUseCase
import auth.password.UpdatePasswordUseCase
import auth.password.UseCaseBuilder
import auth.recovery.ForgotPasswordInfo
import auth.recovery.PinDetails
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.LoginOptionsResult
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.domain.rest.ServerError
import com.miroro.glass.auth.service.wire.SessionStateRequest
import com.miroro.glass.auth.service.wire.SubmitAnswerRequest
import com.miroro.glass.featureauth.orchestration.graphql.generated.FetchAccountProfileInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetLoginOptions
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetResetOptions
import com.miroro.glass.featureauth.orchestration.graphql.generated.ResetPassword
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignInV2
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignUp
import com.miroro.glass.featureauth.orchestration.graphql.generated.SkipResetPassword
import com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateOtpGraphQL
import home.ScreenViewModel
import input.validation.InputErrorMessages
import java.util.UUID
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.host.lifecycle.AuthNavigator

/**
 * The auth module's component: runs the sign-in flows' requests against the identity service,
 * keeps their last results, and holds the results that the PIN, email-code and step-up flows report
 * back to the screen that started them. The signed-in session itself is the app's
 * ([ScreenViewModel]'s login state); this component only reads it.
 */
class AuthComponentImpl(
    private val application: Application,
    private val api: IdentityApi = IdentityApi(),
    private val pinApi: PinApi = PinApi(),
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : AuthComponent, AuthStateProvider {

    private val generateOtpStore = ResultStore<GenerateOTP.Data, String>()
    private val validateOtpStore = ResultStore<ValidateOtpGraphQL.Data, ValidateOtpResult>()
    /** The signed-in member's account details, which the verification and account screens read. */
    private val accountDetailsStore = ResultStore<FetchAccountProfileInfo.Data, AccountDetailsInfo>()
    private val loginOptionsStore = ResultStore<GetLoginOptions.Data, LoginOptionsResultV2>()
    private val resetOptionsStore = ResultStore<GetResetOptions.Data, ResetOptionsResponseV2>()
    private val legacyResetOptionsStore = ResultStore<GetResetOptions.Data, ResetOptionsResponse>()
    private val signInStore = ResultStore<SignInV2.Data, UserIdentity>()
    private val resetPasswordStore = ResultStore<ResetPassword.Data, UserIdentity>()
    private val skipResetStore = ResultStore<SkipResetPassword.Data, UserIdentity>()
    private val signUpStore = ResultStore<SignUp.Data, UserIdentity>()

    private val pinResult = MutableStateFlow<OperationResult>(OperationResult.Unknown)
    private val stepUpOutcome = MutableStateFlow<Outcome>(Outcome.Pending)
    private val emailOtpResult = MutableStateFlow<EmailOtpResult>(EmailOtpResult.Initial)

    private val waiter = ActivityWaiter(application)
    private val pinEncryption = BiometricPinEncryption(application)
    private val credentialSaver = CredentialSaver()
    private val passkeyAuthenticator = PasskeyAuthenticator()

    /** The requests of the current flow, which the argument-less use cases send again. */
    private var lastSignIn: Pair<IdentityLoginIdentifier, String>? = null
    private var lastOtp: OtpRequest? = null
    private var lastCode: String? = null
    private var lastOptionsIdentifier: IdentityLoginIdentifier? = null
    private var lastReset: Pair<IdentityLoginIdentifier, String>? = null
    private var lastSetup: IdentityLoginIdentifier? = null
    private var lastSignUp: SignUpRequest? = null
    /** The last code request of this flow whose code went to a phone and has not been checked yet. */
    private var codeSentToPhone: OtpRequest? = null

    /** The identity that the last sign-in of this flow returned. */
    @Volatile
    private var identity: UserIdentity? = null

    /** How many codes this flow sent; the first send is no repeat. */
    @Volatile
    private var codesSent = 0

    private var emailOtpOperation = AuthOperationType.CREATE

    private class OtpRequest(
        val identifier: IdentityLoginIdentifier,
        val phoneNumber: IdentityPhoneNumber?,
        val operation: GraphQlOtpOperation
    )

    private fun loginState(): LoginState? =
        ApiRegistry.getApi(ScreenViewModel::class.java)?.currentItem

    private fun <T> missing(kind: String): T = throw IdentityRequestException("No $kind request in this flow")

    // Session

    override fun isLoggedIn(): Boolean = loginState() is LoginState.LoggedIn

    override fun isHeaderEnabled(): Boolean = getAppConfig().remoteConfig.isHeaderEnabled

    override fun hasPhoneMessagePrefix(): Boolean = isHeaderEnabled()

    override fun getAccountId(): String? = (loginState() as? LoginState.LoggedIn)?.cid ?: identity?.user?.cid

    override fun getSavedArguments(): Bundle? = (loginState() as? LoginState.LoggedIn)?.loginContext

    /**
     * The flow's pending destination: once a code has gone to a phone for the account (the phone
     * collector's phone page asks for it, and navigates here when its answer comes), the phone
     * collector's code page for that code (the sheet graph's actionEnterPhoneToEnterCode), with the
     * account, operation and phone of the request; none before that, and none once a code was checked.
     * The entry carries no referrer, phone status or dismiss label, which the component doesn't know.
     */
    override fun getExtras(): NavigationEntry? {
        val sent = codeSentToPhone ?: return null
        val email = (sent.identifier as? IdentityLoginIdentifier.EmailAddress)?.emailAsIdentity ?: return null
        val directions = ActionEnterPhoneToEnterCode(email, "", "", "", sent.operation, sent.phoneNumber?.phoneNumber)
        return NavigationEntryImpl(R.id.phoneCollectorEnterCodeFragment, directions.actionId, directions.arguments, null)
    }

    /** Whether this flow signed an identity in (the seller's own session aside). */
    fun isSignedIn(): Boolean = identity != null

    /** Whether the phone session of this flow's sign-in is trusted, so that no code is needed. */
    fun isPhoneSessionTrusted(): Boolean = identity?.phoneCollectorInfo?.isPhoneSessionTrusted == true

    /** The account's whole phone number, where this flow's sign-in gave one (its phone status gives only the last four). */
    fun accountPhoneNumber(): IdentityPhoneNumber? = identity?.user?.phoneNumber

    /** The phone status of this flow's sign-in: the masked phone and whether its sessions are trusted. */
    fun phoneCollectorStatus(): PhoneCollectorAuthStatus = identity?.phoneCollectorInfo?.let {
        PhoneCollectorAuthStatus(
            phoneLastFour = it.maskedPhoneNumber.loginPhoneLastFour.orEmpty(),
            maskedPhoneNumber = MaskedPhoneNumber2(it.maskedPhoneNumber.loginPhoneLastFour, it.maskedPhoneNumber.countryCode, it.maskedPhoneNumber.isoCountryCode),
            shouldCollectPhone = it.shouldCollectPhone,
            isEmailSessionTrusted = it.isEmailSessionTrusted,
            isPhoneSessionTrusted = it.isPhoneSessionTrusted,
            loginId = it.loginId
        )
    } ?: PhoneCollectorAuthStatus()

    override fun getRetryCount(): Int = maxOf(codesSent - 1, 0)

    override fun getLoginResultStore(): AuthOperationType = emailOtpOperation

    // Results of the flows that report back

    override fun getLoginStateFlow(): StateFlow<OperationResult> = pinResult

    override fun getAuthStateFlow(): StateFlow<Outcome> = stepUpOutcome

    override fun getResultFlow(): StateFlow<EmailOtpResult> = emailOtpResult

    /** The email-code flow's result follows the last code that was checked. */
    @Deprecated("Use updateMelleRoStatus() instead", ReplaceWith("updateMelleRoStatus()"))
    override fun updateMelleRoStatus2() {
        val checked = validateOtpStore.current()
        emailOtpResult.value = if (checked is ErrorResult && checked.result.isSuccess()) {
            EmailOtpResult.Success(emailOtpOperation)
        } else {
            EmailOtpResult.Failure
        }
    }

    /** An email-code flow that ends without a result was dismissed. */
    override fun updateMelleRoStatus() {
        val current = emailOtpResult.value
        if (current !is EmailOtpResult.Success && current !is EmailOtpResult.InProgress) {
            emailOtpResult.value = EmailOtpResult.Dismissed
        }
    }

    /**
     * The screens' loading ends; the component shows no loading of its own, and the flow's outcome
     * stays as reported (a sign-in reports its success where its answer arrives).
     */
    override fun hideLoading() = Unit

    override fun showError() {
        stepUpOutcome.compareAndSet(Outcome.Pending, Outcome.Error())
    }

    override fun onLoginSuccess() {
        stepUpOutcome.value = Outcome.Success(identity)
    }

    // Flow lifecycle

    override fun postPinResult(result: OperationResult) {
        pinResult.value = result
    }

    /** A screen of a flow starts with the results that it waits for unreported. */
    override fun initialize() = restoreState()

    override fun restoreState() {
        pinResult.value = OperationResult.Unknown
        stepUpOutcome.value = Outcome.Pending
        emailOtpResult.value = EmailOtpResult.Initial
    }

    /** The auth state is pending while the step-up outcome has not been reported yet. */
    override fun isPending(): Boolean = stepUpOutcome.value === Outcome.Pending

    /** Clears the auth state: the current flow's requests and stored results (resetFlow). */
    override fun clear() = resetFlow()

    /** A new flow starts: its requests and results so far are dropped, and its outcome is pending. */
    override fun resetFlow() {
        stepUpOutcome.value = Outcome.Pending
        lastSignIn = null
        lastOtp = null
        lastCode = null
        lastOptionsIdentifier = null
        lastReset = null
        lastSetup = null
        lastSignUp = null
        codeSentToPhone = null
        listOf(
            generateOtpStore, validateOtpStore, accountDetailsStore, loginOptionsStore, resetOptionsStore,
            legacyResetOptionsStore, signInStore, resetPasswordStore, skipResetStore, signUpStore
        ).forEach { it.clear() }
    }

    override fun startAuthFlow() {
        resetFlow()
        codesSent = 0
        emailOtpOperation = AuthOperationType.CREATE
        restoreState()
    }

    @Deprecated("No more required and also bad implementation")
    override fun clearLegacyState() {
        legacyResetOptionsStore.clear()
    }

    @Deprecated("No more required and also bad implementation")
    override fun clearOldState() {
        legacyResetOptionsStore.clear()
        validateOtpStore.clear()
    }

    override fun clearSession() {
        identity = null
        resetFlow()
    }

    override fun logout() {
        if (identity != null) {
            scope.launch { buildLogoutUseCase().execute().collect {} }
        }
        clearSession()
    }

    /**
     * Checks the token of the identity that this flow keeps again; not while the flow reports that
     * identity's sign-in (the sign-in screen shows once more on its way out), whose token is new.
     */
    override fun refreshToken() {
        if (identity != null && stepUpOutcome.value !is Outcome.Success) {
            scope.launch { buildRefreshTokenUseCase().execute().collect {} }
        }
    }

    override fun navigateBack() {
        scope.launch(Dispatchers.Main) {
            (waiter.awaitActivity() as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun dismissDialog() {
        scope.launch(Dispatchers.Main) {
            (waiter.awaitActivity() as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<DialogFragment>()
                ?.forEach { it.dismissAllowingStateLoss() }
        }
    }

    override fun updateAbSplitTestInfo() = prefetchLoginConfig()

    /**
     * Fetches the signed-in account's login options ahead of the screens that show them; none once
     * this flow reports its sign-in (their answer would reach the sign-in screen as a new lookup).
     */
    override fun prefetchLoginConfig() {
        if (stepUpOutcome.value is Outcome.Success) return
        val email = (loginState() as? LoginState.LoggedIn)?.email ?: return
        scope.launch { buildGetLoginOptionUseCaseV2(IdentityLoginIdentifier.EmailAddress(email)).execute().collect {} }
    }

    override fun loadIdentityLoginIdentifier() = prefetchLoginConfig()

    // Services of the flows

    override fun getNavigator(): CredentialSaver = credentialSaver

    override fun getFidoAuthManager(): PasskeyAuthenticator = passkeyAuthenticator

    override fun activityWaiter(): ActivityWaiter = waiter

    override fun getAuthNavigator(): AuthNavigator = ApiRegistry.getPlatformApi(AuthNavigator::class.java)

    override fun getAuthTracker(): PageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)

    override fun getConfigRepository(): FeatureConfig = ApiRegistry.requireApi(FeatureConfig::class.java)

    override fun getPreferencesRepository(): FeatureConfig = ApiRegistry.requireApi(FeatureConfig::class.java)

    override fun getAppConfig(): FeatureConfig = ApiRegistry.requireApi(FeatureConfig::class.java)

    override fun getAnalyticsTracker(): InputErrorMessages = InputErrorMessages()

    /** The PIN screens' biometric PIN encryption. */
    override fun getRouter(): FlagProvider = pinEncryption

    /** One id per installation, kept with the app's preferences. */
    override fun generatePaymentsDeviceId(): String {
        val preferences = application.getSharedPreferences(PREFERENCES, 0)
        return preferences.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }
    }

    // Stores

    override fun getProfileStore() = generateOtpStore

    override fun getOtpStore() = generateOtpStore

    override fun getLoginStore() = validateOtpStore

    override fun getStepUpStore() = accountDetailsStore

    override fun getTokenStore() = loginOptionsStore

    override fun getSecureStore() = resetOptionsStore

    override fun getRecoveryStore() = legacyResetOptionsStore

    override fun getPasswordStore() = signInStore

    override fun getSessionStore() = resetPasswordStore

    override fun getUserStore() = skipResetStore

    override fun getSecondaryStore() = signUpStore

    // Use cases: signing in

    private fun signedIn(result: Result2<UserIdentity>) {
        if (result is ErrorResult && result.result.isSuccess()) {
            identity = result.result.data
        }
    }

    /** A sign-in's answer: the identity is kept and the flow reports its success with it. */
    private fun signInAnswered(result: Result2<UserIdentity>) {
        signedIn(result)
        if (result is ErrorResult && result.result.isSuccess()) onLoginSuccess()
    }

    override fun buildSignInUseCase(identifier: IdentityLoginIdentifier, password: String): UseCaseBuilder<UserIdentity> {
        lastSignIn = identifier to password
        return IdentityUseCase(signInStore, ::signInAnswered) {
            val result = api.signIn(identifier, password).signInV2
            val auth = result?.auth?.authFragment ?: throw result.failure()
            auth.toUserIdentity(
                wcpAuthCode = result.wcpAuthCode?.authCode,
                phoneInfo = result.phoneInfo?.phoneInfoFragment,
                loginOptions = result.loginOptions?.let { it.loginOptionsFragment.toLoginOptionsResultV2(it.hasPasskeyOnProfile) }
            )
        }
    }

    override fun buildSignInUseCase(): UseCaseBuilder<UserIdentity> {
        val (identifier, password) = lastSignIn ?: return IdentityUseCase { missing("sign-in") }
        return buildSignInUseCase(identifier, password)
    }

    override fun buildSignInWithOTPUseCaseV2(identifier: IdentityLoginIdentifier, code: String, operation: GraphQlOtpOperation): UseCaseBuilder<UserIdentity> {
        lastOtp = OtpRequest(identifier, null, operation)
        lastCode = code
        return IdentityUseCase(signInStore, ::signInAnswered) {
            val result = api.signInWithOtp(identifier, code, operation).signInWithOTP
            val auth = result?.auth?.authFragment ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "Sign-in failed")
            auth.toUserIdentity(result.wcpAuthCode?.authCode, result.phoneInfo?.phoneInfoFragment)
        }
    }

    override fun buildSignInWithOTPUseCaseV2(): UseCaseBuilder<UserIdentity> {
        val otp = lastOtp
        val code = lastCode
        if (otp == null || code == null) return IdentityUseCase { missing("code sign-in") }
        return buildSignInWithOTPUseCaseV2(otp.identifier, code, otp.operation)
    }

    @Deprecated("Use buildSignInWithOTPUseCaseV2", ReplaceWith("buildSignInWithOTPUseCaseV2()"))
    override fun buildSignInWithOtpUseCase(): UseCaseBuilder<UserIdentity> = buildSignInWithOTPUseCaseV2()

    /** Checks the identity token of this flow's sign-in again and takes the identity it returns. */
    override fun buildRefreshTokenUseCase(): UseCaseBuilder<UserIdentity> {
        val token = identity?.token?.identityToken ?: return IdentityUseCase { missing("signed-in") }
        return IdentityUseCase(onResult = ::signedIn) {
            val result = api.validateToken(token).validateToken
            val auth = result?.auth?.authFragment ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "Token refused")
            auth.toUserIdentity(wcpAuthCode = null, phoneInfo = null)
        }
    }

    override fun buildUpdateHPayloadUseCase(): UseCaseBuilder<UserIdentity> = buildRefreshTokenUseCase()

    override fun buildLogoutUseCase(): UseCaseBuilder<Unit> = IdentityUseCase {
        val result = api.logout().logout
        if (result?.success != true) throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "Sign-out failed")
    }

    // Use cases: one-time codes

    override fun buildGenerateOTPUseCaseV2(
        identifier: IdentityLoginIdentifier,
        phoneNumber: IdentityPhoneNumber?,
        operation: GraphQlOtpOperation
    ): UseCaseBuilder<String> {
        val request = OtpRequest(identifier, phoneNumber, operation)
        lastOtp = request
        return IdentityUseCase(generateOtpStore) {
            val result = api.generateOtp(identifier, phoneNumber, operation).generateOTP
            val receipt = result?.otpResult?.receiptId
                ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "No code was sent")
            codesSent++
            codeSentToPhone = request.takeIf { !phoneNumber?.phoneNumber.isNullOrBlank() && operation !in OtpOperationGroups.emailOperations }
            receipt
        }
    }

    override fun buildGenerateOTPUseCaseV2(): UseCaseBuilder<String> {
        val otp = lastOtp ?: return IdentityUseCase { missing("code") }
        return buildGenerateOTPUseCaseV2(otp.identifier, otp.phoneNumber, otp.operation)
    }

    @Deprecated("Use buildGenerateOTPUseCaseV2", ReplaceWith("buildGenerateOTPUseCaseV2()"))
    override fun buildGenerateOtpUseCase(): UseCaseBuilder<String> = buildGenerateOTPUseCaseV2()

    /**
     * Sends the code that was last entered in this flow to be checked, for the flow's last code
     * request; the result only tells whether it was accepted.
     */
    override fun buildSendOtpUseCase(): UseCaseBuilder<Boolean> {
        val otp = lastOtp
        val code = lastCode
        if (otp == null || code == null) return IdentityUseCase { missing("code check") }
        val check = buildValidateOtpUseCaseV2(otp.identifier, otp.phoneNumber, code, otp.operation)
        return object : UseCaseBuilder<Boolean> {
            override fun execute(): Flow<Result2<Boolean>> = check.execute().map { state ->
                if (state is ErrorResult && state.result.isSuccess()) ErrorResult(ApiResult.Success(true)) else state as Result2<Boolean>
            }
        }
    }

    // Use cases: passkeys

    override fun buildPasskeyInitUseCase(loginId: String?): UseCaseBuilder<PasskeyInitData> = IdentityUseCase {
        val init = api.passkeyInit(loginId).passkey.init
        val result = init?.result ?: throw IdentityRequestException(init?.errors?.firstOrNull()?.message ?: "No passkey challenge")
        result.toPasskeyInitData()
    }

    override fun buildPasskeySignInUseCase(loginId: String?, authenticationResponseJson: String): UseCaseBuilder<UserIdentity> =
        IdentityUseCase(signInStore, ::signInAnswered) {
            val signIn = api.passkeySignIn(loginId, passkeySignInParams(JSONObject(authenticationResponseJson))).passkey.signIn
            val auth = signIn?.result?.auth?.authFragment
                ?: throw IdentityRequestException(signIn?.errors?.firstOrNull()?.message ?: "Passkey sign-in failed")
            auth.toUserIdentity(signIn.result.wcpAuthCode?.authCode, null)
        }

    /** Sends a reset code to the email of [identifier] and reports where it went. */
    override fun buildSetupPinUseCase(identifier: IdentityLoginIdentifier): UseCaseBuilder<ForgotPasswordInfo> {
        lastSetup = identifier
        return IdentityUseCase {
            val result = api.generateOtp(identifier, null, GraphQlOtpOperation.RESET_EMAIL).generateOTP
            val receipt = result?.otpResult?.receiptId
                ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "No code was sent")
            codesSent++
            ForgotPasswordInfo(challenge = receipt, email = (identifier as? IdentityLoginIdentifier.EmailAddress)?.emailAsIdentity)
        }
    }

    /** Sends the reset code of this flow's reset again. */
    override fun buildSetupPinUseCase(): UseCaseBuilder<ForgotPasswordInfo> {
        val identifier = lastSetup ?: lastOptionsIdentifier ?: lastOtp?.identifier ?: return IdentityUseCase { missing("reset") }
        return buildSetupPinUseCase(identifier)
    }

    // Use cases: PINs

    override fun buildCreatePinUseCase(pin: String, featureType: String): UseCaseBuilder<PinDetails> =
        IdentityUseCase { pinApi.createPin(pin, featureType) }

    override fun buildResetPinUseCase(pin: String, featureType: String): UseCaseBuilder<PinDetails> =
        IdentityUseCase { pinApi.resetPin(pin, featureType) }

    override fun buildVerifyPinUseCase(pin: String, featureType: String): UseCaseBuilder<PinDetails> =
        IdentityUseCase { pinApi.verifyPin(pin, featureType) }

    override fun buildValidateOtpUseCaseV2(
        identifier: IdentityLoginIdentifier,
        phoneNumber: IdentityPhoneNumber?,
        code: String,
        operation: GraphQlOtpOperation
    ): UseCaseBuilder<ValidateOtpResult> {
        lastOtp = OtpRequest(identifier, phoneNumber, operation)
        lastCode = code
        codeSentToPhone = null
        return IdentityUseCase(validateOtpStore, { codeChecked(identifier, operation, it) }) {
            val result = api.validateOtp(identifier, phoneNumber, code, operation).validateOTP
            result?.otpResult?.toValidateOtpResult()
                ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "The code was not accepted")
        }
    }

    /**
     * A code check's answer: an accepted reset code hands the flow on with it (the screen that
     * started the flow opens the new-password screen), as the code screen reports a validated code.
     */
    private fun codeChecked(identifier: IdentityLoginIdentifier, operation: GraphQlOtpOperation, result: Result2<ValidateOtpResult>) {
        if (result is ErrorResult && result.result.isSuccess() &&
            (operation == GraphQlOtpOperation.RESET_EMAIL || operation == GraphQlOtpOperation.RESET_PHONE)
        ) {
            stepUpOutcome.value = Outcome.Cancelled(OtpAuthResponse(identifier, result.result.data, null, false, OtpAuthAnalyticsData()))
        }
    }

    override fun buildValidateOtpUseCaseV2(): UseCaseBuilder<ValidateOtpResult> {
        val otp = lastOtp
        val code = lastCode
        if (otp == null || code == null) return IdentityUseCase { missing("code check") }
        return buildValidateOtpUseCaseV2(otp.identifier, otp.phoneNumber, code, otp.operation)
    }

    @Deprecated("Use buildValidateOtpUseCaseV2", ReplaceWith("buildValidateOtpUseCaseV2()"))
    override fun buildValidateOtpUseCaseV1(): UseCaseBuilder<ValidateOtpResult> = buildValidateOtpUseCaseV2()

    // Use cases: account options

    override fun buildGetLoginOptionUseCaseV2(identifier: IdentityLoginIdentifier): UseCaseBuilder<LoginOptionsResultV2> {
        lastOptionsIdentifier = identifier
        return IdentityUseCase(loginOptionsStore) {
            val result = api.loginOptions(identifier).getLoginOptions
            val options = result?.loginOptions
                ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "No login options")
            options.loginOptionsFragment.toLoginOptionsResultV2(options.hasPasskeyOnProfile)
        }
    }

    override fun buildGetLoginOptionUseCaseV2(): UseCaseBuilder<LoginOptionsResultV2> {
        val identifier = lastOptionsIdentifier ?: return IdentityUseCase { missing("login options") }
        return buildGetLoginOptionUseCaseV2(identifier)
    }

    @Deprecated("Use buildGetLoginOptionUseCaseV2", ReplaceWith("buildGetLoginOptionUseCaseV2()"))
    override fun buildGetLoginOptionUseCase(): UseCaseBuilder<LoginOptionsResult> {
        val identifier = lastOptionsIdentifier ?: return IdentityUseCase { missing("login options") }
        return IdentityUseCase {
            val result = api.loginOptions(identifier).getLoginOptions
            val options = result?.loginOptions
                ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "No login options")
            options.loginOptionsFragment.toLoginOptionsResult(options.hasPasskeyOnProfile)
        }
    }

    /** Whether an account exists for this flow's identifier: its login options. */
    override fun buildCheckAccountUseCase(): UseCaseBuilder<LoginOptionsResultV2> = buildGetLoginOptionUseCaseV2()

    override fun buildGetResetOptionsUseCaseV2(identifier: IdentityLoginIdentifier): UseCaseBuilder<ResetOptionsResponseV2> {
        lastOptionsIdentifier = identifier
        return IdentityUseCase(resetOptionsStore) {
            val result = api.resetOptions(identifier).getResetOptions
            val options = result?.resetOptions
                ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "No reset options")
            options.toResetOptionsResponseV2(hasMoreAuthenticationFactors = options.phoneResetAvailable && options.emailResetAvailable)
        }
    }

    override fun buildGetResetOptionsUseCaseV2(): UseCaseBuilder<ResetOptionsResponseV2> {
        val identifier = lastOptionsIdentifier ?: return IdentityUseCase { missing("reset options") }
        return buildGetResetOptionsUseCaseV2(identifier)
    }

    @Deprecated("Use buildGetResetOptionsUseCaseV2", ReplaceWith("buildGetResetOptionsUseCaseV2()"))
    override fun buildGetResetOptionsUseCase(): UseCaseBuilder<ResetOptionsResponse> {
        val identifier = lastOptionsIdentifier ?: return IdentityUseCase { missing("reset options") }
        return IdentityUseCase(legacyResetOptionsStore) {
            val result = api.resetOptions(identifier).getResetOptions
            result?.resetOptions?.toResetOptionsResponse()
                ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "No reset options")
        }
    }

    /** The ways this flow's account can prove itself to reset its password. */
    override fun buildSecurityQuestionUseCase(): UseCaseBuilder<ResetOptionsResponse> = buildGetResetOptionsUseCase()

    // Use cases: passwords and accounts

    override fun buildResetPasswordUseCaseV2(
        identifier: IdentityLoginIdentifier,
        password: String,
        operation: GraphQlOtpOperation
    ): UseCaseBuilder<UserIdentity> {
        lastReset = identifier to password
        lastOtp = OtpRequest(identifier, null, operation)
        return IdentityUseCase(resetPasswordStore, ::signInAnswered) {
            val result = api.resetPassword(identifier, password, operation).resetPassword
            val auth = result?.auth?.authFragment
                ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "The password was not reset")
            auth.toUserIdentity(result.wcpAuthCode?.authCode, result.phoneInfo?.phoneInfoFragment)
        }
    }

    override fun buildResetPasswordUseCaseV2(): UseCaseBuilder<UserIdentity> {
        val (identifier, password) = lastReset ?: return IdentityUseCase { missing("password reset") }
        return buildResetPasswordUseCaseV2(identifier, password, lastOtp?.operation ?: GraphQlOtpOperation.RESET_EMAIL)
    }

    @Deprecated("Use buildResetPasswordUseCaseV2", ReplaceWith("buildResetPasswordUseCaseV2()"))
    override fun buildResetPasswordUseCaseV1(): UseCaseBuilder<UserIdentity> = buildResetPasswordUseCaseV2()

    override fun buildUpdatePasswordUseCase(): UpdatePasswordUseCase {
        val reset = buildResetPasswordUseCaseV2()
        return object : UpdatePasswordUseCase {
            override fun execute() = reset.execute()
            override fun submitAnswer(request: SubmitAnswerRequest) = IdentityUseCase { api.submitAnswer(request) }.execute()
        }
    }

    override fun buildSkipResetPasswordGraphQLUseCase(identifier: IdentityLoginIdentifier, operation: GraphQlOtpOperation): UseCaseBuilder<UserIdentity> {
        lastOtp = OtpRequest(identifier, null, operation)
        return IdentityUseCase(skipResetStore, ::signedIn) {
            val result = api.skipResetPassword(identifier, operation).skipResetPassword
            val auth = result?.auth?.authFragment
                ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "Sign-in failed")
            auth.toUserIdentity(result.wcpAuthCode?.authCode, result.phoneInfo?.phoneInfoFragment)
        }
    }

    override fun buildSkipResetPasswordGraphQLUseCase(): UseCaseBuilder<UserIdentity> {
        val otp = lastOtp ?: return IdentityUseCase { missing("password reset") }
        return buildSkipResetPasswordGraphQLUseCase(otp.identifier, otp.operation)
    }

    @Deprecated("Use buildSkipResetPasswordGraphQLUseCase", ReplaceWith("buildSkipResetPasswordGraphQLUseCase()"))
    override fun buildSkipResetPasswordUseCase(): UseCaseBuilder<UserIdentity> = buildSkipResetPasswordGraphQLUseCase()

    override fun buildCreateAccountUseCase(request: SignUpRequest): UseCaseBuilder<UserIdentity> {
        lastSignUp = request
        return IdentityUseCase(signUpStore, ::signedIn) {
            val result = api.signUp(request).signUp
            val auth = result?.auth?.authFragment
                ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "The account was not created")
            auth.toUserIdentity(
                wcpAuthCode = result.wcpAuthCode?.authCode,
                phoneInfo = null,
                generateOtpResult = result.generateOtpResult?.let { GenerateOtpResult(it.otpOperation, it.otherAccountsWithPhone) }
            )
        }
    }

    override fun buildCreateAccountUseCase(): CreateAccountUseCase {
        val signUpRequest = lastSignUp
        val signUp: UseCaseBuilder<UserIdentity> =
            if (signUpRequest == null) IdentityUseCase { missing("sign-up") } else buildCreateAccountUseCase(signUpRequest)
        return object : CreateAccountUseCase {
            override fun execute() = signUp.execute()
            override fun loadSessionState(request: SessionStateRequest) = IdentityUseCase { api.sessionState(request) }.execute()
        }
    }

    /** A refused sign-in; one that asks for a further factor is [TwoFARequired][toTwoFARequired]. */
    private fun SignInV2.SignInV2Result?.failure(): IdentityRequestException {
        val message = this?.errors?.firstOrNull()?.message ?: "Sign-in failed"
        return IdentityRequestException(message, this?.toTwoFARequired() ?: ServerError(message))
    }

    private companion object {
        const val PREFERENCES = "auth"
        const val KEY_DEVICE_ID = "paymentsDeviceId"
    }
}
