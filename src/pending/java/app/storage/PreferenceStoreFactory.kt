package app.storage

import localstore.DefaultPreferenceStore

/**
 * Factory for PreferenceStore; each invocation yields a new DefaultPreferenceStore.
 */
object PreferenceStoreFactory : Function0<Any> {
    override fun invoke(): Any {
        return DefaultPreferenceStore()
    }
}
