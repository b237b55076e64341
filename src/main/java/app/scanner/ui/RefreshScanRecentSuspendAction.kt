package app.scanner.ui

import app.module3.ApiRegistry
import elritia.cache.ScannerTaskHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that lets the scanner task handler finish its second task.
 */
internal class RefreshScanRecentSuspendAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws if no task handler is registered; the scope argument is not used.
        ApiRegistry.requireApi(ScannerTaskHandler::class.java).finishSecondTask()
    }
}
