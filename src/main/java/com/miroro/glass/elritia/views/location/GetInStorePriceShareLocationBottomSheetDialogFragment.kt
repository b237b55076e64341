/*
 * Shows a bottom sheet that asks the user to share their location so in-store prices can be shown.
 * It inflates its layout through the base class's createContentView hook. It reports dismissal
 * back to the parent fragment when that parent implements LocationShareController. When the view
 * is created, it sets accessibility roles, attaches click listeners to the share and not-now
 * buttons, and registers page, action and tap tracking. The host reference is found when the sheet
 * attaches and cleared when it detaches, so dismissal is only reported while the sheet is
 * attached.
 */
package com.miroro.glass.elritia.views.location

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.click.FragmentClickListener
import com.miroro.glass.elritia.R
import com.miroro.glass.elritia.views.base.BaseElriTiaBottomSheetDialogFragment
import databinding.GlobalScannerGetInStorePriceShareLocationBottomSheetBinding
import lifecycle.LifecycleProperty
import location.LocationShareController
import locationprompt.NotNowClickListener
import logging.Logger3 as Logger
import app.module3.ApiRegistry
import app.analytics5.ScannerContextEnums
import app.analytics5.ScannerPageEnums
import app.styledtext.StringsHelper
import analytics.pageview.PageEventTracker
import analytics.pageview.PageTracker
import analytics.pageview.trackPageView
import analytics.pageview.trackAction
import androidx.core.view.ViewCompat

class GetInStorePriceShareLocationBottomSheetDialogFragment : BaseElriTiaBottomSheetDialogFragment() {

    companion object {
        private const val TAG = "GetInStorePricesShareLocationBottomSheetDialogFragment"
    }

    /**
     * Assigned when createContentView inflates the layout, which must happen before onViewCreated
     * reads it; the backing LifecycleProperty is bound to viewLifecycleOwner's lifecycle.
     */
    internal var binding: GlobalScannerGetInStorePriceShareLocationBottomSheetBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    @JvmField
    internal var parentListener: LocationShareController? = null

    override fun createContentView(inflater: LayoutInflater, layout: FrameLayout): View =
        GlobalScannerGetInStorePriceShareLocationBottomSheetBinding.inflate(inflater, layout, false).apply {
            binding = this
        }.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the direct parent fragment is checked. A missing host is logged rather than thrown,
        // so the sheet still works but its dismissal goes unreported.
        parentListener = parentFragment as? LocationShareController
        if (parentListener == null) {
            Logger.warn(
                TAG,
                "GetInStorePricesShareLocationBottomSheetDialogFragment host does not implement ElriTiaLocationPermissionListener",
                null
            )
        }
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the sheet keeps no reference to its former parent.
        parentListener = null
        super.onDetach()
    }

    override fun onDismiss(di: DialogInterface) {
        // The host is told first, then the base class completes the dismissal.
        parentListener?.onDismissed()
        super.onDismiss(di)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleText = StringsHelper.getString(R.string.global_scanner_get_in_store_price_share_location_title)
        // The pane title lets accessibility services announce the sheet by its title string, and
        // the title view is marked as a heading for navigation.
        ViewCompat.setAccessibilityPaneTitle(binding.root, titleText)
        ViewCompat.setAccessibilityHeading(binding.title, true)
        binding.shareButton.setOnClickListener(FragmentClickListener(this, 1))
        binding.notNowButton.setOnClickListener(NotNowClickListener(this))
        // The lambda records the store-mode page view and the location-share action, and tags both
        // buttons so their taps are tracked.
        ApiRegistry.getApi(PageTracker::class.java).bindFragmentEvents(this) { tracker ->
            tracker.trackPageView(ScannerPageEnums.storeModePage, ScannerContextEnums.elriTiaContext)
            tracker.trackAction("scannerCtaLocationShare")
            with(binding) {
                tracker.trackTap(shareButton, "shareLocation", null)
                tracker.trackTap(notNowButton, "notNow", null)
            }
        }
    }
}
