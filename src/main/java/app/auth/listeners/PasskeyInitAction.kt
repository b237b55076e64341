/*
 * Starts the passkey flow from the list fragment, passing the init data as a JSON string made by a
 * fresh Moshi adapter.
 */
package app.auth.listeners

import com.squareup.moshi.Moshi
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.ui.passkey.PasskeyListFragment

class PasskeyInitAction(
    val fragment: PasskeyListFragment,
    val data: PasskeyInitData
) {
    suspend operator fun invoke() {
        // Throws IllegalStateException if the fragment is not attached to an activity when
        // invoked.
        val activity = fragment.requireActivity()
        val jsonData = Moshi.Builder()
            .build()
            .adapter(PasskeyInitData::class.java)
            .toJson(data)
            
        fragment.startPasskeyFlow(activity, jsonData)
    }
}
