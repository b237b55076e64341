/*
 * Keeps one stored state per consent request as a string in the platform database holder, using a
 * key built from the request's name. Reading every request at once turns a missing or unknown
 * stored value into NOT_ASKED.
 */
package app.consent

import app.filter2.ConsentRequest
import app.filter2.ConsentState
import datastore.AppScope
import datastore.CallService
import app.module3.ApiRegistry

class ConsentStore(name: String) : AppScope(name) {

    suspend fun getConsentStates(): Map<ConsentRequest, ConsentState> {
        val preference =
            ApiRegistry.getPlatformApi(CallService::class.java)
                .getDatabaseHolder(instance, true)
        return ConsentRequest.entries.associateWith {
            // The key is "consent_" plus the lowercased enum name, so a request named AB reads
            // "consent_ab", the same key saveConsent writes.
            preference.getString("consent_${it.name.lowercase()}", null)
                .let { value -> ConsentState.entries.find { it.storedValue == value } ?: ConsentState.NOT_ASKED }
        }
    }

    suspend fun saveConsent(request: ConsentRequest, state: ConsentState) {
        ApiRegistry.getPlatformApi(CallService::class.java)
            .getDatabaseHolder(instance, true)
            .edit {
                it.putString("consent_${request.name.lowercase()}", state.storedValue)
            }
    }

    companion object {
        /**
         * Both methods open storage through this shared instance, so every ConsentStore object
         * reads and writes the same data.
         */
        val instance =
            ConsentStore("glass.platform.consent")
    }

}
