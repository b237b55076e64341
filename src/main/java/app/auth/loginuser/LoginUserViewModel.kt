/*
 * Holds the state of the sign-in and reset screens. Each public action launches a coroutine in the
 * view model's scope, gets a use case or store from the AuthComponent through ApiRegistry,
 * collects its flow and posts every result to a MutableLiveData; the screens observe a wrapper of
 * it made by EventLiveDataFactory. Several actions pass this view model to helper lambdas or to
 * collectLoginOptionsState, so those helpers can post to its internal or public LiveData. Most
 * launches use Dispatchers.IO, so every post in this class goes through postValue and never
 * setValue.
 */
package app.auth.loginuser

import androidx.lifecycle.MutableLiveData
import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.result.Result2
import app.sources.SellerDataSource
import app.viewmodel.ScopedViewModel
import auth.mapper.ResetOptionsResponse
import auth.mapper.ResetOptionsResponseV2
import auth.mapper.UserIdentity
import auth.mapper.ValidateOtpResult
import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.domain.CountryInfoUtil
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.LoginOptionsResult
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import glass.platform.tempo.api.content.layout.TempoLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory

class LoginUserViewModel : ScopedViewModel("LoginUserViewModel") {

    private val serviceLazy = lazy { ApiRegistry.requireApi(AuthComponent::class.java).getConfigRepository() }
    /**
     * Used by every launch here except fetchLoginOptionsForIdentifier and getLoginOptions2, which
     * run on the scope's default dispatcher.
     */
    internal val ioDispatcher = Dispatchers.IO

    /**
     * Internal rather than private so helpers in this package can post to it; signInUser posts its
     * sign-in states here.
     */
    internal val resetOptionsV2LiveData = MutableLiveData<Result2<UserIdentity>>()
    val resetOptionsV2 = EventLiveDataFactory.createEventLiveData(resetOptionsV2LiveData)

    private val loginOptionsLiveData = MutableLiveData<Result2<LoginOptionsResult>>()
    val loginOptions = EventLiveDataFactory.createEventLiveData(loginOptionsLiveData)

    private val otpLiveData = MutableLiveData<Result2<String>>()
    val otp = EventLiveDataFactory.createEventLiveData(otpLiveData)

    private val emailResetLiveData = MutableLiveData<Result2<ResetOptionsResponse>>()
    val emailReset = EventLiveDataFactory.createEventLiveData(emailResetLiveData)

    /**
     * Internal so helpers such as SendOtpLambda, which receive this view model, can reach it.
     */
    internal val phoneResetLiveData = MutableLiveData<Result2<ValidateOtpResult>>()
    val phoneReset = EventLiveDataFactory.createEventLiveData(phoneResetLiveData)

    @Deprecated("We can remove this after phone omni turn on")
    fun resetPhoneOmniState(omniState: String) {
        ApiRegistry.requireApi(AuthComponent::class.java).clearLegacyState()
    }

    /**
     * The platform's loading flag as it stood when the auth sheet was dismissed; the sheet posts it
     * only while someone observes dismissState.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Wraps the same LiveData instance, so a value posted to loadingState is delivered through
     * dismissState.
     */
    val dismissState = EventLiveDataFactory.createEventLiveData(loadingState)

    val authPreferenceLiveData = MutableLiveData<AuthPreference>()
    /**
     * Starts as null; the second init block drops nulls, so only layouts set later reach the
     * collector.
     */
    val identityFlow = MutableStateFlow<TempoLayout?>(null)

    internal val tempoLayoutLiveData = MutableLiveData<Result2<TempoLayout?>>()
    /**
     * Points to the same mutable instance as tempoLayoutLiveData, so anyone holding this property
     * can post to it as well.
     */
    val tempoLayout: MutableLiveData<Result2<TempoLayout?>> = tempoLayoutLiveData

    private val loginOptionsV2LiveData = MutableLiveData<Result2<LoginOptionsResultV2>>()

    val loginOptionsV2 = EventLiveDataFactory.createEventLiveData(loginOptionsV2LiveData)

    /**
     * Public because collectLoginOptionsState, in another file, posts the reset-options states to
     * it.
     */
    val stateLiveData = MutableLiveData<Result2<ResetOptionsResponseV2>>()
    val state = EventLiveDataFactory.createEventLiveData(stateLiveData)

    fun fetchLoginOptionsForIdentifier(identifier: IdentityLoginIdentifier, analyticsInformation: AnalyticsInformation) {
        // The two flows run one after the other because collect suspends until its flow completes.
        // The store is read only after the option request finishes, and it is never read if that
        // first flow does not complete.
        scope.launch {
            // The options of the screen's identifier are asked for; the store then gives their result.
            ApiRegistry.requireApi(AuthComponent::class.java).buildGetLoginOptionUseCaseV2(identifier).execute().collect {}
            ApiRegistry.requireApi(AuthComponent::class.java).getTokenStore().execute().collect { result ->
                loginOptionsV2LiveData.postValue(result)
            }
        }
    }

    /**
     * Asks for the reset options of [identifier] (the codes it can get); the states go to [state].
     */
    fun getResetOptionsV2(identifier: IdentityLoginIdentifier, analyticsInformation: AnalyticsInformation) {
        scope.launch(ioDispatcher) {
            // Passes this view model so the helper can post to stateLiveData; the work runs on
            // ioDispatcher.
            collectLoginOptionsState(identifier, analyticsInformation, this@LoginUserViewModel)
        }
    }

    @Deprecated("Use getResetOptionsV2 instead", ReplaceWith("getResetOptionsV2()"))
    fun getResetOptions(identifier: String) {
        scope.launch(ioDispatcher) {
            // Reads the phone-omni flag on every call. The results of either branch go to
            // emailReset.
            val isPhone = provide().isPhoneOmniEnabled()
            if (isPhone) {
                ApiRegistry.requireApi(AuthComponent::class.java).buildGetResetOptionsUseCase().execute().collect { result ->
                    emailResetLiveData.postValue(result)
                }
            } else {
                ApiRegistry.requireApi(AuthComponent::class.java).buildGetResetOptionsUseCase().execute().collect { result ->
                    emailResetLiveData.postValue(result)
                }
            }
        }
    }

    /**
     * Starts a sign-in without the password for [email]: its code options are asked for
     * ([getResetOptions]), and the screen sends the code from them.
     */
    @Suppress("DEPRECATION")
    fun passwordlessSignIn(email: String) = getResetOptions(email)

    /**
     * Signs in with [email] and [password]; the states go to [resetOptionsV2], which the sign-in
     * screens observe as their sign-in result.
     */
    fun signInUser(email: String, password: String) {
        scope.launch(ioDispatcher) {
            // Every state the sign-in flow emits is posted in order, so observers see each one as
            // it comes.
            ApiRegistry.requireApi(AuthComponent::class.java)
                .buildSignInUseCase(IdentityLoginIdentifier.EmailAddress(email), password)
                .execute()
                .collect { resetOptionsV2LiveData.postValue(it) }
        }
    }

    /**
     * Publishes the sign-in option to preselect through [authPreferenceLiveData]: the saved
     * preference, else [fallback] (see [ResolvePreferenceLambda]).
     */
    fun resolvePreference(fallback: AuthPreference, preferMobileOtp: Boolean) {
        scope.launch(ioDispatcher) {
            // Builds the helper with this view model and invokes it at once inside the IO
            // coroutine.
            ResolvePreferenceLambda(fallback, preferMobileOtp, this@LoginUserViewModel)()
        }
    }

    @Deprecated("Use signInUser instead", ReplaceWith("signInUser()"))
    fun signInUser2(email: String, source: String) {
        scope.launch(ioDispatcher) {
            EmailLoginTrackLambda(email, source, false, this@LoginUserViewModel)
        }
    }

    @Deprecated("We can remove this after phone omni turn on")
    fun sendOtp(identifier: String, option: ResetOption, operation: GraphQlOtpOperation) {
        scope.launch(ioDispatcher) {
            val isPhone = provide().isPhoneOmniEnabled()
            if (isPhone) {
                ApiRegistry.requireApi(AuthComponent::class.java).buildGenerateOtpUseCase().execute().collect { result ->
                    otpLiveData.postValue(result)
                }
            } else {
                ApiRegistry.requireApi(AuthComponent::class.java).buildGenerateOtpUseCase().execute().collect { result ->
                    otpLiveData.postValue(result)
                }
            }
        }
    }

    /** Checks the verification [code] sent for [userLoginId]; the states go to [phoneReset]. */
    fun sendOtp(userLoginId: String, code: String, resetOption: ResetOption) {
        scope.launch(ioDispatcher) {
            SendOtpLambda(userLoginId, code, resetOption, this@LoginUserViewModel)()
        }
    }

    /** Signs in with the reset [resetCode] for [userLoginId]; the states go to [resetOptionsV2]. */
    fun resetUsingOtp(
        userLoginId: String,
        resetCode: String,
        resetOption: ResetOption,
        signInOperation: GraphQlOtpOperation,
        isPasskeyEligible: Boolean
    ) {
        scope.launch(ioDispatcher) {
            // Builds the helper with all five arguments and this view model, then invokes it on
            // the IO dispatcher.
            ResetOptionFlowLambda(userLoginId, resetCode, resetOption, signInOperation, isPasskeyEligible, this@LoginUserViewModel)()
        }
    }

    fun refreshSession(sessionToken: String) {
        scope.launch(ioDispatcher) {
            (ApiRegistry.requireApi(SellerDataSource::class.java)).getRegion()
        }
    }

    companion object {

        /**
         * JvmStatic lets Java callers write LoginUserViewModel.isSignupEnabled() without going
         * through Companion. The flag is read from provide() on each call and is never cached.
         */
        @JvmStatic
        fun isSignupEnabled() = provide().isSignupEnabled()

        @JvmStatic
        fun isLoginEnabled() = provide().isLoginEnabled()
    }

    @Deprecated("Use getLoginOptions instead", ReplaceWith("getLoginOptions()"))
    fun getLoginOptions2(identifier: String) {
        scope.launch {
            // Runs on the scope's default dispatcher, and every result is posted to loginOptions.
            ApiRegistry.requireApi(AuthComponent::class.java).buildGetLoginOptionUseCase().execute().collect { result ->
                loginOptionsLiveData.postValue(result)
            }
        }
    }

    /**
     * Starts as true, and nothing in this class sets it back.
     */
    var firstLaunch: Boolean = true

    /**
     * The email-validation states that the sign-in screen observes (LoginFragment.onEmailValidated);
     * nothing in the app posts to it yet.
     */
    val emailValidation =
        EventLiveDataFactory
            .createEventLiveData(
                        MutableLiveData<Result2<Unit?>>()
                )

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared. The
     * country infos therefore load after every property above is set, and before countryCode and
     * the second init block.
     */
    init {

        CountryInfoUtil.loadCountryInfos()
        CountryInfoUtil.getDefaultCountryInfo()
    }

    /**
     * Starts as CountryCode.USA until a caller assigns another value.
     */
    var countryCode: CountryCode = CountryCode.USA

    init {
        // The flag is read once, when the view model is built. If it is turned on later, this
        // instance never starts the collector.
        if (provide().isIdentityFlowEnabled()) {
            scope.launch(ioDispatcher) {
                // identityFlow is a StateFlow, so this collection never ends by itself; it stops
                // only when the scope is cancelled. A StateFlow also conflates, so a slow
                // collector is sure to see only the latest layout.
                identityFlow.filterNotNull().collect(TempoLayoutCollector<TempoLayout>(this@LoginUserViewModel))
            }
        }
    }

    /**
     * Null until a screen assigns the identifier it is working with.
     */
    var identityLoginIdentifier: IdentityLoginIdentifier? = null

    var authArgs: AuthBottomSheetDialogArgs? = null

    /** Whether the sign-in runs on the bottom sheet's [authArgs]; cleared together with them. */
    var fromAuthArgs: Boolean = false
}
