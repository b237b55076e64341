package passkey

import android.content.Context
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.analytics.events.NamedEvent
import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.auth2.IdentityApi
import app.auth2.IdentityRequestException
import app.auth2.IdentityUseCase
import app.auth2.passkeyRegistrationParams
import app.module3.ApiRegistry
import app.result.ErrorResult
import app.result.Result2
import app.viewmodel.ScopedViewModel
import auth.mapper.UserIdentity
import auth.passkey.PasskeyData
import auth.passkey.PasskeyRegisterData
import auth.passkey.PasskeyRow
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.EventLiveDataFactory
import org.json.JSONObject

/**
 * Passkey sign-in for the sign-in screens: asks the identity service for a challenge
 * ([requestPasskey]), lets the platform's credential manager answer it with a stored passkey and
 * signs in with that answer ([handlePasskeyRegistration]). Each step reports its states as events.
 */
class AuthOperationHandler : ScopedViewModel("AuthOperationHandler") {

    private val passkeyInitLiveData = MutableLiveData<Result2<PasskeyInitData>>()

    /** The states of the challenge request. */
    val passkeyInitData = EventLiveDataFactory.createEventLiveData(passkeyInitLiveData)

    private val passkeyResultLiveData = MutableLiveData<Result2<UserIdentity>>()

    /** The states of the sign-in with the passkey's answer. */
    val passkeyResult = EventLiveDataFactory.createEventLiveData(passkeyResultLiveData)

    private val passkeySignInFailureLiveData = MutableLiveData<GetCredentialException>()

    /** The credential manager gave no passkey answer (cancelled, none stored, unsupported). */
    val passkeySignInFailure = EventLiveDataFactory.createEventLiveData(passkeySignInFailureLiveData)

    private val passkeyPromptAnalyticsLiveData = MutableLiveData<Boolean>()

    /** True each time the passkey prompt is about to show, for the prompt's overlay view. */
    val passkeyPromptAnalytics = EventLiveDataFactory.createEventLiveData(passkeyPromptAnalyticsLiveData)

    /** The login id that the last challenge was asked for; the sign-in names the same account. */
    private var loginId: String? = null

    /**
     * Asks for a passkey challenge, for the account of [loginId] when the screen knows it; the
     * states go to [passkeyInitData] and the finished request is reported for the page [info].
     */
    fun requestPasskey(info: AnalyticsInformation, loginId: String?) {
        this.loginId = loginId
        scope.launch(Dispatchers.IO) {
            ApiRegistry.requireApi(AuthComponent::class.java)
                .buildPasskeyInitUseCase(loginId)
                .execute()
                .collect { result ->
                    passkeyInitLiveData.postValue(result)
                    if (result is ErrorResult) trackAsync(info, "passkeyInit", result.result.isSuccess())
                }
        }
    }

    /**
     * Lets the credential manager answer the challenge [data] with a stored passkey, then signs in
     * with the answer; the sign-in states go to [passkeyResult], a missing answer to
     * [passkeySignInFailure]. With [reportPrompt] the prompt is also reported to
     * [passkeyPromptAnalytics]. [context] must be an activity's, since the manager shows its UI there.
     */
    fun handlePasskeyRegistration(context: Context, reportPrompt: Boolean, data: PasskeyInitData, info: AnalyticsInformation) {
        scope.launch {
            val component = ApiRegistry.requireApi(AuthComponent::class.java)
            if (reportPrompt) passkeyPromptAnalyticsLiveData.postValue(true)
            val option = GetPublicKeyCredentialOption(component.getFidoAuthManager().requestJson(data))
            val credential = try {
                CredentialManager.create(context).getCredential(context, GetCredentialRequest(listOf(option))).credential
            } catch (e: GetCredentialException) {
                passkeySignInFailureLiveData.postValue(e)
                return@launch
            }
            if (credential !is PublicKeyCredential) {
                passkeySignInFailureLiveData.postValue(GetCredentialUnknownException("Not a passkey: ${credential.type}"))
                return@launch
            }
            withContext(Dispatchers.IO) {
                component.buildPasskeySignInUseCase(loginId, credential.authenticationResponseJson)
                    .execute()
                    .collect { result ->
                        passkeyResultLiveData.postValue(result)
                        if (result is ErrorResult) trackAsync(info, "passkeySignIn", result.result.isSuccess())
                    }
            }
        }
    }

    /**
     * Signs in with [responseJson], the authenticator's answer to the last challenge that
     * [requestPasskey] asked for; the sign-in states go to [passkeyResult].
     */
    fun signInWithPasskey(responseJson: String, info: AnalyticsInformation) {
        scope.launch(Dispatchers.IO) {
            ApiRegistry.requireApi(AuthComponent::class.java)
                .buildPasskeySignInUseCase(loginId, responseJson)
                .execute()
                .collect { result ->
                    passkeyResultLiveData.postValue(result)
                    if (result is ErrorResult) trackAsync(info, "passkeySignIn", result.result.isSuccess())
                }
        }
    }

    // Passkey management of the signed-in account (the passkey list screen): list, remove, add.

    private val identityApi by lazy { IdentityApi() }

    private val passkeysLiveData = MutableLiveData<Result2<PasskeyData>>()

    /** The states of the passkey list request. */
    val passkeysResult: LiveData<Result2<PasskeyData>> = passkeysLiveData

    private val deleteLiveData = MutableLiveData<Result2<PasskeyData>>()

    /** The states of a passkey removal; a finished removal carries the passkeys that remain. */
    val deleteResult: LiveData<Result2<PasskeyData>> = deleteLiveData

    private val initLiveData = MutableLiveData<Result2<PasskeyInitData>>()

    /** The states of the challenge request for a new passkey. */
    val initResult: LiveData<Result2<PasskeyInitData>> = initLiveData

    private val registrationLiveData = MutableLiveData<Result2<PasskeyRegisterData>>()

    /** The states of the registration of a newly created passkey. */
    val registrationResult: LiveData<Result2<PasskeyRegisterData>> = registrationLiveData

    /** Asks for the account's passkeys; the states go to [passkeysResult]. */
    fun fetchPasskeys(info: AnalyticsInformation) {
        scope.launch(Dispatchers.IO) {
            IdentityUseCase {
                val fetch = identityApi.passkeys().passkey.fetch
                val passkeys = fetch.passkeyInfo?.passkeys
                    ?: throw IdentityRequestException(fetch.errors.firstOrNull()?.message ?: "No passkeys")
                PasskeyData(passkeys.map { PasskeyRow(it.credentialId, it.name, it.deviceType, it.createdAt) })
            }.execute().collect { result ->
                passkeysLiveData.postValue(result)
                if (result is ErrorResult) trackAsync(info, "passkeyFetch", result.result.isSuccess())
            }
        }
    }

    /** Removes the passkey [passkeyId] from the account; the states go to [deleteResult]. */
    suspend fun deletePasskey(passkeyId: String, info: AnalyticsInformation) {
        withContext(Dispatchers.IO) {
            IdentityUseCase {
                val delete = identityApi.deletePasskey(passkeyId).passkey.delete
                val passkeys = delete.passkeyInfo?.passkeys
                    ?: throw IdentityRequestException(delete.errors.firstOrNull()?.message ?: "Passkey not removed")
                PasskeyData(passkeys.map { PasskeyRow(it.credentialId, it.name, it.deviceType, it.createdAt) })
            }.execute().collect { result ->
                deleteLiveData.postValue(result)
                if (result is ErrorResult) trackAsync(info, "passkeyDelete", result.result.isSuccess())
            }
        }
    }

    /**
     * Asks for a challenge to create a new passkey with, for the signed-in account or the account
     * of [loginId]; the states go to [initResult].
     */
    fun initPasskey(info: AnalyticsInformation, loginId: String?) {
        scope.launch(Dispatchers.IO) {
            ApiRegistry.requireApi(AuthComponent::class.java)
                .buildPasskeyInitUseCase(loginId)
                .execute()
                .collect { result ->
                    initLiveData.postValue(result)
                    if (result is ErrorResult) trackAsync(info, "passkeyInit", result.result.isSuccess())
                }
        }
    }

    /**
     * Registers the passkey that the credential manager created ([response]) with the account; the
     * states go to [registrationResult].
     */
    fun registerPasskey(response: CreateCredentialResponse, info: AnalyticsInformation) {
        scope.launch(Dispatchers.IO) {
            IdentityUseCase {
                val json = (response as? CreatePublicKeyCredentialResponse)?.registrationResponseJson
                    ?: throw IdentityRequestException("Not a passkey: ${response.type}")
                val register = identityApi.registerPasskey(passkeyRegistrationParams(JSONObject(json))).passkey.register
                val result = register?.result
                    ?: throw IdentityRequestException(register?.errors?.firstOrNull()?.message ?: "Passkey not registered")
                PasskeyRegisterData(result.id)
            }.execute().collect { result ->
                registrationLiveData.postValue(result)
                if (result is ErrorResult) trackAsync(info, "passkeyRegister", result.result.isSuccess())
            }
        }
    }

    /** Reports the view of the page [info], with what brought the user to it ([source]). */
    fun sendPageView(info: AnalyticsInformation, source: String?) {
        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
            NamedEvent(
                "pageView",
                arrayOf("pageName" to info.pageEnum.name, "ctx" to info.contextEnum.name, "analyticsSource" to source,
                    *info.analyticsAttributes.toTypedArray())
            )
        )
    }

    /** Tracks the page [info] as viewed, from [source] ([sendPageView]). */
    fun trackPage(info: AnalyticsInformation, source: String?) = sendPageView(info, source)

    /** Reports a finished request of the page [info], under its async name or [defaultName]. */
    private fun trackAsync(info: AnalyticsInformation, defaultName: String, success: Boolean) {
        val extra = if (success) info.additionalSuccessAnalyticsAttributes else info.additionalErrorAnalyticsAttributes
        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
            AsyncEvent(
                info.customAsyncName ?: defaultName,
                "pageName" to info.pageEnum.name,
                "status" to if (success) "success" else "failure",
                *(info.analyticsAttributes + extra).toTypedArray()
            )
        )
    }
}
