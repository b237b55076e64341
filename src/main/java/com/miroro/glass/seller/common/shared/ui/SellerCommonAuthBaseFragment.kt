/*
 * Base for seller fragments that, once the view exists, runs a FragmentVisibilityObserver and a
 * SellerStatusObserver on the view's lifecycle scope; both share one CalviTraState. Their
 * show-loading callbacks go to showLoading with false as its second argument. Their access-blocked
 * callbacks go through finishOrInvoke, which restarts the app when the shared restart flag is set.
 * onResume replays any pending update recorded in the shared state.
 */
package com.miroro.glass.seller.common.shared.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.seller.menu.FragmentVisibilityObserver
import app.seller.menu.CalviTraState
import app.seller.menu.SellerStatusObserver
import kotlinx.coroutines.launch
import app.navigation2.NoOpAction
import app.navigation6.Navigator
import app.module3.ApiRegistry

/**
 * Routes auth and seller-status changes into showLoading and may restart the app when access
 * is blocked.
 */
abstract class SellerCommonAuthBaseFragment(final override val TAG: String) : SellerCommonFragment(TAG) {
    /**
     * Shared by both observers and by onResume. It is one instance per fragment, unlike the
     * restart flag, which lives on CalviTraState itself.
     */
    private val authState = CalviTraState()

    /** The view model's loading, cancelable and error-shown flags as read when the view was created. */
    private var loadingState = false
    private var cancelableState = true
    private var errorShownState = false

    override fun onResume() {
        super.onResume()
        when {
            // A pending update becomes a loading display on resume, and the flag is cleared so it
            // is shown only once.
            authState.hasPendingUpdate -> {
                showLoading(true, false)
                authState.hasPendingUpdate = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val onAccessBlocked = {
            finishOrInvoke(
                this@SellerCommonAuthBaseFragment,
                AuthCheckAction(this@SellerCommonAuthBaseFragment)
            )
        }

        val onFragmentActionClick =
            { shouldShow: Boolean -> showLoading(shouldShow, false) }

        // Launched in the view's lifecycle scope, so each observer stops when the view is
        // destroyed and starts again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            FragmentVisibilityObserver(
                this@SellerCommonAuthBaseFragment,
                onAccessBlocked,
                authState,
                onFragmentActionClick
            ).observe()
        }

        val onFragmentActionClick2 =
            { shouldShow: Boolean -> showLoading(shouldShow, false) }
        val onAccessBlock2 = { finishOrInvoke(this@SellerCommonAuthBaseFragment, NoOpAction) }

        viewLifecycleOwner.lifecycleScope.launch {
            SellerStatusObserver(
                this@SellerCommonAuthBaseFragment,
                authState,
                onFragmentActionClick2,
                onAccessBlock2
            ).observe()
        }

        // When sellerViewModel() returns null, the fields keep their defaults: not loading,
        // cancelable, and no error shown.
        sellerViewModel()?.apply {
            this@SellerCommonAuthBaseFragment.loadingState = isLoading()
            cancelableState = isCancelable()
            errorShownState = isErrorShown()
        }
        sellerViewModel()?.postFeedback()
    }

    companion object {
        /**
         * Without the flag, the fallback runs: AuthCheckAction from the visibility observer and
         * NoOpAction from the status observer. With the flag set, it is cleared before finishing
         * so only one restart happens. If there is no activity, the flag is still cleared, but
         * nothing restarts and the fallback does not run.
         */
        private fun finishOrInvoke(fragment: SellerCommonAuthBaseFragment, onRemainActionClick: () -> Unit) {
            if (CalviTraState.isRestartRequired) {
                CalviTraState.isRestartRequired = false
                val activity = fragment.activity
                if (activity != null) {
                    activity.finish()
                    // Uses the application context because the activity is already finishing.
                    ApiRegistry.getPlatformApi(Navigator::class.java)
                        .launchApp(fragment.requireContext().applicationContext)
                }
            } else onRemainActionClick.invoke()
        }
    }
}
