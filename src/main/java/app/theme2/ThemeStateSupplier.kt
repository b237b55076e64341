/*
 * Builds a new state flow on every invocation. It is seeded with the app theme id, derived from
 * the registered ValueProvider's value, and an empty provider-state map.
 */
package app.theme2

import app.holder.ValueProvider
import app.module3.ApiRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ThemeStateSupplier(private val ruleEngine: ThemeManager) : () -> StateFlow<ThemeState> {

    override fun invoke(): StateFlow<ThemeState> {
        // Read at call time, so each invocation reflects the current value.
        val appKey = ApiRegistry.requireApi(ValueProvider::class.java).value

        return MutableStateFlow(
            ThemeState(
                appThemeId = providerIdOf(appKey),
                providerThemeStates = mapOf()
            )
        )
    }
}
