/*
 * Creates a fresh MasterKeyProvider, exposed as KeyBytesSource, each time this factory is invoked.
 */
package app.storage

import security.prefs.KeyBytesSource as PreferenceStore
import security.prefs.MasterKeyProvider as DefaultPreferenceStore

object PreferenceStoreFactory : Function0<PreferenceStore> {
    override fun invoke(): PreferenceStore {
        return DefaultPreferenceStore()
    }
}
