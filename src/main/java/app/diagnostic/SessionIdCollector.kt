/*
 * Keeps the config's session id current, persisting it in the remote-config preferences and
 * redrawing the sample value whenever a different id arrives.
 */
package app.diagnostic

import androidx.core.content.edit
import graph.await
import kotlinx.coroutines.flow.FlowCollector

class SessionIdCollector<T>(private val state: DiagnosticConfig) : FlowCollector<T>{

    override suspend fun emit(value: T) {
        val sessionId = value as String

        updateSessionId(sessionId)
    }

    private suspend fun updateSessionId(newSessionId: String) {
        // An empty cached id is first restored from the stored key, so an unchanged session after
        // restart keeps its sample value.
        if (state.sessionId.isEmpty()) {
            state.sessionId = state.remoteConfig.await()
                .getString("platform.diagnostic.currentSessionId", "")
                .toString()
        }

        if (state.sessionId == newSessionId) {
            return
        }

        // A new session draws a fresh sample value before its id is stored.
        state.logLevel = state.sampleRateProvider.invoke()
        state.sessionId = newSessionId

        state.remoteConfig.await()
            .edit {
                putString("platform.diagnostic.currentSessionId", state.sessionId)
            }
    }
}
