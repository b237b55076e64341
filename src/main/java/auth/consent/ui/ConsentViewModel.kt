package auth.consent.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.info.AnalyticsInformation
import app.result.Result2
import app.viewmodel.ScopedViewModel
import auth.mapper.OauthAuthZCode
import glass.platform.tempo.api.content.layout.TempoLayout
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * State of the third-party consent screen: its Tempo content, the generated OAuth authorization
 * code, and the clearing of an existing session. The work runs in [scope] on [dispatcher] and
 * posts its results.
 */
class ConsentViewModel : ScopedViewModel("ConsentViewModel") {

    /** Dispatcher that the consent requests run on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The consent page's layout. */
    val loadInitial: MutableLiveData<Result2<TempoLayout>> = MutableLiveData()

    /** The OAuth authorization code generated for the third-party client. */
    val generateOauthAuthzCode: MutableLiveData<Result2<OauthAuthZCode>> = MutableLiveData()

    /** Progress of loading the consent state; its bundle is handed on once the session is cleared. */
    val loadState: MutableLiveData<Result2<Bundle>> = MutableLiveData()

    /** The screen observes the cleared session through [loadState]. */
    val clearExistingSession: LiveData<Result2<Bundle>> get() = loadState

    /** The latest sign-in state that the consent screen collected. */
    val authState: MutableLiveData<Result2<*>> = MutableLiveData()

    /**
     * The consent that Continue gives, taken as it is tapped: null until then, and again once it has
     * gone out, so that a run without it loads the page.
     */
    var consent: Consent? = null

    /** Resets the stored sign-in state and clears the current session. */
    suspend fun resetAndClearSession(analyticsInformation: AnalyticsInformation) {
        ConsentResetCoroutine(analyticsInformation, this).run()
    }
}

/**
 * A consent to the third-party client: the client's sign-in request that the page was opened with
 * (the page's arguments, under the names of the request's fields: clientId, callbackUrl, scope,
 * state, nonce, challenge) and whether the page's check box was checked.
 */
class Consent(val request: Bundle?, val checked: Boolean)

/** Posts [value]: the consent coroutines run off the main thread. */
internal fun <T> MutableLiveData<T>.update(value: T) = postValue(value)
