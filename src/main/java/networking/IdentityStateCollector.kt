package networking

import datastore.AppScope

/**
 * Storage scopes of the networking layer. [Default] holds the persisted cookies.
 */
sealed class IdentityStateCollector(name: String) : AppScope(name) {
    object Default : IdentityStateCollector("glass.platform.networking")
}
