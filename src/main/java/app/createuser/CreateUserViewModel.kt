/*
 * Holds the create-account screen's state: sign-up request states, password rules, the loaded
 * sign-up form, UI state, saved form arguments and a client-ID check. When step-up is enabled,
 * init starts a collector that hands every formStateFlow value to FormStateCollector, and
 * CreateUserCheckFlow writes the loaded form there. createUser runs createAccount on the IO
 * dispatcher, which posts each request state to mutableAuthState.
 */
package app.createuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthComponent
import app.auth2.SignUpRequest
import app.analytics.info.AnalyticsInformation
import app.result.ApiResult
import app.result.ErrorResult
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.ui.signup.viewmodel.CreateAccountFormArgs
import app.di.service.ServiceLocatorKt.provide
import glass.platform.tempo.api.content.layout.TempoLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory
import auth.mapper.PasswordRulesEntry
import auth.mapper.UserIdentity
import app.result.Result2
import app.module3.ApiRegistry
import auth.stepup.StepUpState
import app.viewmodel.ScopedViewModel

class CreateUserViewModel(internal val savedStateHandle: SavedStateHandle) : ScopedViewModel("CreateUserViewModel") {

    internal val ioDispatcher = Dispatchers.IO
    internal val mutableAuthState: MutableLiveData<Result2<UserIdentity>> = MutableLiveData()
    /**
     * authState is built from mutableAuthState by EventLiveDataFactory; createUserResult exposes
     * mutableAuthState itself.
     */
    internal val authState = EventLiveDataFactory.createEventLiveData(mutableAuthState)
    internal val mutableErrors: MutableLiveData<List<PasswordRulesEntry>> = MutableLiveData()
    // The password rules list of the sign-up form, as the form last published it.
    val passwordRules: LiveData<List<PasswordRulesEntry>> get() = mutableErrors
    // The states of the sign-up request, as the create-account screens observe them.
    val createUserResult: LiveData<Result2<UserIdentity>> get() = mutableAuthState
    /**
     * Starts as null, meaning no form is loaded; CreateUserCheckFlow shows the loading state only
     * while it is null.
     */
    internal val formStateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    internal val mutableUiState: MutableLiveData<Result2<TempoLayout>> = MutableLiveData()
    /**
     * uiState is the same object as mutableUiState, so a post to either one reaches the same
     * observers.
     */
    internal val uiState: MutableLiveData<Result2<TempoLayout>> = mutableUiState
    private val configLazy: Lazy<Any?> = lazy { ApiRegistry.requireApi(StepUpState::class.java).configuration() }
    /**
     * True when the client check is enabled and the saved clientId is not in
     * provide().clientIds(). A missing bundle gives a null id and a missing key gives an empty
     * one; either is then looked up in that list. Computed once, on the first read of
     * showClientIdError.
     */
    private val showClientIdErrorLazy: Lazy<Boolean> = lazy {
        val api = ApiRegistry.requireApi(AuthComponent::class.java)
        val bundle = api.savedArguments
        val clientId = bundle?.getString("clientId", "")
        val clientIds = provide().clientIds()
        provide().isClientCheckEnabled() && !clientIds.contains(clientId)
    }
    /**
     * Read from the saved state under CREATE_ACCOUNT_DATA at construction; it is null when that
     * key is absent.
     */
    var formArgs: CreateAccountFormArgs? = savedStateHandle.get<CreateAccountFormArgs>("CREATE_ACCOUNT_DATA")

    val showClientIdError: Boolean
        get() = showClientIdErrorLazy.value

    init {
        // Step-up is read once, here; with it off, no collector ever reads formStateFlow.
        val stepUpEnabled = provide().isStepUpEnabled()
        if (stepUpEnabled) {
            scope.launch(ioDispatcher) {
                // Collecting a StateFlow never completes, so this coroutine runs until the scope
                // is cancelled. It receives the current value, null at first, and then each new
                // distinct value.
                formStateFlow.collect(FormStateCollector(this@CreateUserViewModel))
            }
        }
    }

    /** Runs [createAccount] in the view model's scope, so the request outlives the screen. */
    fun createUser(
        identifier: IdentityLoginIdentifier?,
        email: String?,
        firstName: String,
        lastName: String,
        secondLastName: String?,
        phoneNumber: IdentityPhoneNumber?,
        password: String,
        marketingOptIn: Boolean,
        analytics: AnalyticsInformation,
        nationalId: String
    ) {
        scope.launch(ioDispatcher) {
            createAccount(identifier, email, firstName, lastName, secondLastName, phoneNumber, password, marketingOptIn, analytics, nationalId)
        }
    }

    /**
     * Creates the account through the auth component and publishes each state of the request to
     * [createUserResult]. The sign-up request has no second last name, analytics or national ID:
     * those stay with the form. Without an identifier no request can be made, and a failure is
     * published.
     */
    suspend fun createAccount(
        identifier: IdentityLoginIdentifier?,
        email: String?,
        firstName: String,
        lastName: String,
        secondLastName: String?,
        phoneNumber: IdentityPhoneNumber?,
        password: String,
        marketingOptIn: Boolean,
        analytics: AnalyticsInformation,
        nationalId: String
    ) {
        if (identifier == null) {
            mutableAuthState.postValue(ErrorResult(ApiResult.Failure(AuthFailure.SomethingWentWrong())))
            return
        }
        val request = SignUpRequest(identifier, firstName, lastName, email, password, phoneNumber, marketingOptIn)
        // collect suspends until the use case's flow completes, so createUser's coroutine lasts as
        // long as the request.
        ApiRegistry.requireApi(AuthComponent::class.java).buildCreateAccountUseCase(request).execute()
            .collect { mutableAuthState.postValue(it) }
    }

    companion object {
        @JvmStatic
        fun isInvalidFormInput(input: String?): Boolean {
            return provide().isClientCheckEnabled() &&
                !ApiRegistry.requireApi(StepUpState::class.java).isVerified() &&
                (input == null || input.length == 0)
        }
    }
}
