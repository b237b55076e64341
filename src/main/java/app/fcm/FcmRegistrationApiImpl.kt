/*
 * Keeps a Firebase messaging token in a StateFlow, backed by TokenStore. At construction a
 * coroutine loads the stored token into the flow. setText saves a supplied token and publishes it.
 * clear asks FirebaseMessaging for a token only when the stored one counts as missing, then saves
 * and publishes it, logging failures. All later writes go through updateToken.
 */
package app.fcm

import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.module3.ApiRegistry
import diagnostics2.Diagnostics
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import logging.Logger3 as Logger
import events.EventSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

class FcmRegistrationApiImpl(coroutineScope: LifecycleCoroutineScope) : TextFlowHolder, CoroutineScope {

    /**
     * The SupervisorJob is added after the lifecycle scope's context, so a failure in one launched
     * update does not cancel later ones; work runs on Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext = (
        coroutineScope + Dispatchers.IO + SupervisorJob() +
            Diagnostics.forOwner(EventSource.PLATFORM, "InternalFCMRegistrationApiImpl")
    ).coroutineContext

    private val tokenFlow = MutableStateFlow<String?>(null)
    override fun getTextFlow(): StateFlow<String?> = tokenFlow

    /**
     * Runs on the lifecycle scope itself rather than this class's context; getJob exposes it so
     * callers can wait for the initial load.
     */
    private val job: Job = coroutineScope.launch {
        tokenFlow.value = TokenStore.getToken()
    }

    override fun getJob(): Job = job

    override fun setText(text: String?) {
        Logger.debug(TAG, "onTokenChanged()")
        launch {
            updateToken(text)
        }
    }

    override fun clear() {
        launch {
            // Returns early when a usable token is stored; for example, a 30-character token skips
            // the Firebase request.
            if (!checkTokenMissing()) return@launch
            // Resumes with the completed Task whether or not it succeeded, so success is checked
            // next.
            val task = suspendCancellableCoroutine<Task<String>> { continuation ->
                FirebaseMessaging.getInstance().token.addOnCompleteListener { completed ->
                    continuation.resume(completed, null)
                }
            }
            if (!task.isSuccessful) {
                Logger.e(TAG, "Firebase registration failed", task.exception)
                return@launch
            }
            val token = task.result
            if (token != null) {
                Logger.debug(TAG, "Firebase registration successful")
                updateToken(token)
            } else {
                // A successful task with a null result goes to LogSink, and nothing is saved.
                val logSink = ApiRegistry.getPlatformApi(LogSink::class.java)
                val errorMessage = Exception("Firebase registration successful, but token is null.")
                logSink.logError(
                    DiagnosticMetaData(
                        EventSource.PLATFORM,
                        TAG
                    ),
                    "registerFCMFailed",
                    null,
                    errorMessage
                )
            }
        }
    }

    // A stored token shorter than 25 characters counts as missing.
    private suspend fun checkTokenMissing(): Boolean {
        val token = TokenStore.getToken()
        return token == null || token.isEmpty() || token.length < 25
    }

    /**
     * The flow changes only after the save returns.
     */
    private suspend fun updateToken(token: String?) {
        TokenStore.saveToken(token)
        tokenFlow.value = token
    }

    private companion object {
        private const val TAG = "InternalFCMRegistrationApiImpl"
    }
}
