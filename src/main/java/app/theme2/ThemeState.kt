/*
 * Snapshot pairing the app's own theme id with each provider's on/off state.
 */
package app.theme2

data class ThemeState(
    val appThemeId: ThemeProviderId,
    val providerThemeStates: Map<ThemeProviderId, Boolean>
)
