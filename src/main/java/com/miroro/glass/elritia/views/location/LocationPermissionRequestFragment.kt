/*
 * Shows a screen that asks for location permission with continue and no-thanks buttons, and tracks
 * the prompt and taps on both buttons. When its view is created, it starts collecting permission
 * events from PermissionsFlowController in the fragment's scope. It hands each event to
 * PermissionResultCollector, which calls back into findBottomSheetAncestor to close the enclosing
 * sheet. The binding must be set in onCreateView before onViewCreated uses it.
 */
package com.miroro.glass.elritia.views.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miroro.glass.elritia.R
import databinding.GlobalScannerLocationPermissionRequestFragmentBinding
import glass.platform.android.components.container.BaseFragment
import glass.platform.permissions.api.PermissionsFlowController
import kotlinx.coroutines.launch
import lifecycle.LifecycleProperty
import locationprompt.ContinueClickListener
import locationprompt.NoThanksClickListener
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import analytics.pageview.PageTracker
import analytics.pageview.trackAction
import androidx.core.view.ViewCompat

/**
 * @see PermissionResultCollector
 */
class LocationPermissionRequestFragment : BaseFragment("LocationPermissionRequestFragment") {
    internal var binding: GlobalScannerLocationPermissionRequestFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Checks the direct parent first, then the grandparent, and goes no further up. It returns
     * null when there is no parent or when neither is a BottomSheetDialogFragment, so callers must
     * handle the case where there is no sheet.
     */
    fun findBottomSheetAncestor(): BottomSheetDialogFragment? {
        return parentFragment as? BottomSheetDialogFragment
            ?: parentFragment?.parentFragment as? BottomSheetDialogFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return GlobalScannerLocationPermissionRequestFragmentBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setAccessibilityPaneTitle(binding.root, StringsHelper.getString(R.string.global_scanner_location_permission_drawer_content_title))
        ViewCompat.setAccessibilityHeading(binding.title, true)
        ApiRegistry.getApi(PageTracker::class.java).bindFragmentEvents(this) { tracker ->
            tracker.trackAction("getAccuratePrices")
            with(binding) {
                tracker.trackTap(continueButton, "continue", null)
                tracker.trackTap(noThanksButton, "noThanks", null)
            }
        }
        // Both listeners receive this fragment, so their click handling can act on it.
        binding.continueButton.setOnClickListener(ContinueClickListener(this))
        binding.noThanksButton.setOnClickListener(NoThanksClickListener(this))
        // Collection runs in the scope returned by getScope for as long as that scope is active.
        // Every event is passed to the collector, which does its own filtering by request id.
        getScope().launch {
            ApiRegistry.getApi(PermissionsFlowController::class.java).events().collect(PermissionResultCollector(this@LocationPermissionRequestFragment))
        }
    }
}
