/*
 * Chooses the ScreenManager implementation for the framework the host app runs on. A
 * track-event-only platform state always yields a NoOpScreenManager, and the framework is then
 * ignored. Otherwise each call builds a fresh ScreenStore and passes it to the chosen manager:
 * Flutter gets a FlutterScreenManager, and every other framework gets a NativeScreenManager.
 */
package sdk.pendo.io.screen

import sdk.pendo.io.Pendo.PendoOptions
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.sdk.flutter.FlutterScreenManager
import sdk.pendo.io.sdk.flutter.IFlutterBridge
import sdk.pendo.io.sdk.react.PlatformStateManager

internal class ScreenManagerFactory(private val platformStateManager: PlatformStateManager) {
    private val tag = "k"

    fun createScreenManager(framework: PendoOptions.Framework, dalnolioOptions: PendoOptions): ScreenManager {
        PendoLogger.i("$tag getScreenManagerByFramework, framework: $framework")

        // If in TrackEventSolution only, return empty screen manager
        return if (platformStateManager.isTrackEventSolutionOnly()) {
            NoOpScreenManager()
        } else {
            // A new store per call means managers from separate calls never share stored screens.
            val screenStore = ScreenStore()
            // This is an expression over the enum with no else branch, so a new Framework value
            // will not compile until it is handled here.
            return when (framework) {
                PendoOptions.Framework.NATIVE -> {
                    NativeScreenManager(screenStore, dalnolioOptions)
                }
                PendoOptions.Framework.FLUTTER -> {
                    // If additionalOptions is null, the key is absent, or the value is not an
                    // IFlutterBridge, the safe cast yields null and the manager receives a null
                    // bridge.
                    val flutterBridge = dalnolioOptions.additionalOptions?.get("flutterBridge") as? IFlutterBridge
                    FlutterScreenManager(screenStore, dalnolioOptions, flutterBridge)
                }
                PendoOptions.Framework.XAMARIN_FORMS -> {
                    NativeScreenManager(screenStore, dalnolioOptions)
                }
                PendoOptions.Framework.MAUI -> {
                    NativeScreenManager(screenStore, dalnolioOptions)
                }
                PendoOptions.Framework.REACT_NATIVE -> {
                    NativeScreenManager(screenStore, dalnolioOptions)
                }
            }
        }
    }
}
