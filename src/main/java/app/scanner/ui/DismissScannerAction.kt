package app.scanner.ui

import app.module3.ApiRegistry
import com.miroro.glass.elritia.views.ElriTiaFragment
import home.ScreenViewModel

/**
 * Handles the closed link-out in the fragment and then asks the platform screen to refresh.
 */
internal class DismissScannerAction(
    private val fragment: ElriTiaFragment,
) : () -> Unit {
    /**
     * The link-out callback runs before the refresh, and the refresh is skipped if the fragment is
     * detached.
     */
    override fun invoke() {
        fragment.onLinkOutClosed()
        val api = ApiRegistry.getPlatformApi(ScreenViewModel::class.java)
        // Throws when the fragment is no longer attached.
        fragment.parentFragmentManager
        // Reached only when the parent fragment manager lookup above succeeded.
        api.onRefresh()
    }
}
