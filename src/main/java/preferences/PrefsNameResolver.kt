package preferences

import datastore.AppScope

/**
 * Name under which a scope's preferences are kept apart in a shared store: the scope's own name,
 * which EncryptedPreferences uses as its key prefix and PrefKeys as the base of its keys.
 */
object PrefsNameResolver {
    @JvmStatic
    fun resolveName(scope: AppScope): String = scope.name
}
