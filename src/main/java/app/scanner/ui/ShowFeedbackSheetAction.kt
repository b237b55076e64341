/*
 * Opens the feedback screen as a single-fragment bottom sheet on the scanner fragment's parent
 * fragment manager. The feedback provider is an optional API, and it may also return no fragment;
 * in either case the call ends without showing anything.
 */
package app.scanner.ui

import app.instore.InStoreLocationProvider
import app.module3.ApiRegistry
import app.navigation6.SingleFragmentNavigator
import com.miroro.glass.elritia.views.ElriTiaFragment
import com.miroro.glass.elritia.views.ElriTiaViewModel
import feedback.FeedbackFragmentProvider
import glass.platform.android.components.container.BottomSheetConfig
import elritia.cache.ScannerTaskHandler

/**
 * Shows the feedback bottom sheet when a feedback fragment is available.
 */
internal class ShowFeedbackSheetAction(
    private val fragment: ElriTiaFragment,
) : () -> Unit {
    override fun invoke() {
        // Returns silently when no feedback provider is registered.
        val fb = ApiRegistry.getApi(FeedbackFragmentProvider::class.java) ?: return
        fragment.viewModel.scannerState.value
        fragment.viewModel.scannerState.value

        mapOf<String, Any?>(
            "scanRecent" to ApiRegistry.requireApi(ScannerTaskHandler::class.java).getTaskName(),
            "scanStoreId" to ApiRegistry.getApi(InStoreLocationProvider::class.java)?.observeState()?.value?.storeId,
            "scanIsInStore" to ElriTiaViewModel.isStoreSelected().toString()
        )
        // A null fragment from the provider also ends the call here.
        val child = fb.createFragment() ?: return
        // The created fragment is wrapped in FragmentProvider and shown under the tag
        // FeedbackFragment.
        ApiRegistry.getPlatformApi(SingleFragmentNavigator::class.java).showSingleFragment(
            fragment.getParentFragmentManager(),
            BottomSheetConfig.SingleFragmentConfig("FeedbackFragment", FragmentProvider(child)),
        )
    }
}
