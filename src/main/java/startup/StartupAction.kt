/*
 * Startup step that ignores its scope and state arguments and only updates the platform identity
 * state collector with true.
 */
package startup

import app.module3.ApiRegistry
import identity.IdentityStateCollector
import kotlinx.coroutines.CoroutineScope
import workflow.ProfileUiState

class StartupAction {
    suspend operator fun invoke(scope: CoroutineScope, state: ProfileUiState) {
        ApiRegistry.getPlatformApi(IdentityStateCollector::class.java).updateState(true)
    }
}
