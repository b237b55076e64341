package app.scanner.ui

import com.miroro.glass.elritia.views.ElriTiaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the scanner task refresh in the view model's coroutine scope.
 */
internal class LaunchScanRefreshAction(
    private val fragment: ElriTiaFragment,
) : () -> Unit {
    override fun invoke() {
        // Runs on the IO dispatcher and is tied to the view model's scope, so it stops when that
        // scope is cancelled.
        fragment.viewModel.scope.launch(Dispatchers.IO, block = RefreshScanRecentSuspendAction())
    }
}
