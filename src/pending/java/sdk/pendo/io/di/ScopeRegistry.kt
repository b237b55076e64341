package sdk.pendo.io.di

import java.util.HashMap

import sdk.pendo.io.koin.Koin

/**
 * Registry of values stored by name.
 */
internal class ScopeRegistry(private val koin: Koin) {
    private val instances = HashMap<String, Any>()
}
