/*
 * Shows the spam-reporting flow as a bottom sheet driven by a navigation graph. The sheet seeds
 * the graph's first screen with the tagging request read from this dialog's arguments. In onCreate
 * it builds that argument bundle, applies the nav-graph config and sets the dismiss listener. In
 * onViewCreated it finds the nav host and listens on the host's child fragment manager, so results
 * set there under a fixed key are passed to SpamResultListener. View models are kept in a private
 * ViewModelStore that is cleared on destroy.
 */
package com.miroro.glass.seller.messagecenter.ui.actions.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelStore
import com.miroro.android.seller.R
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.android.components.container.StateNavHostFragment
import seller.messagecenter.listeners.SpamDismissClickListener
import seller.messagecenter.listeners.SpamResultListener
import viewutil.ParcelableBundleCompat

class SellerMessageSpamBottomSheetDialog : BaseBottomSheetDialogFragment2() {

    /**
     * Separate from any activity or parent store, so view models obtained through viewModelStore
     * end with this dialog instance.
     */
    private val viewModelStoreInstance = ViewModelStore()
    override val viewModelStore: ViewModelStore get() {
        return viewModelStoreInstance
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class has finished destroying, and calls onCleared on each stored
        // view model.
        viewModelStoreInstance.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forward the tagging request to the nav graph's start destination
        val args = Bundle().apply {
            // The request is passed through as a plain Parcelable without being inspected. Missing
            // arguments still put the key into the bundle with a null value.
            putParcelable(
                "SellerMessageUpdateTaggingRequest",
                arguments?.let {
                    ParcelableBundleCompat.getParcelable(it, Parcelable::class.java, "SellerMessageUpdateTaggingRequest")
                }
            )
        }

        setConfig(
            BottomSheetConfig.NavGraphConfig(
                fragmentTag = "SellerMessageSpamBottomSheetDialog",
                // navigation graph resource
                navGraphResId = R.navigation.seller_message_spam_bottom_sheet_dialog_graph,
                startDestinationArgs = args,
                useParentMaxHeightContainer = true
            )
        )

        closeListener = SpamDismissClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // nav host container
        val navHostFragment: StateNavHostFragment? =
            childFragmentManager.findFragmentById(R.id.content_fragment) as? StateNavHostFragment

        // Tied to the nav host's lifecycle: results are delivered only while it is started, and
        // the listener goes away when the host is destroyed. Nothing is registered if
        // content_fragment is absent or has another type.
        navHostFragment?.childFragmentManager?.setFragmentResultListener(
            "SellerSpamFragmentListenerKey",
            navHostFragment,
            SpamResultListener(this)
        )
    }

    companion object {
        /** The class's init marker, which its Java result listener reads before relaying a result. */
        const val INIT_MARKER: Int = 0
    }
}
