/*
 * Hosts the no-response flow in a bottom sheet that runs a navigation graph. The sheet passes the
 * graph's start destination the tagging request taken from its own arguments. onCreate builds
 * those start arguments, installs the nav-graph config and sets the dismiss listener.
 * onViewCreated then finds the nav host inside the sheet and listens on its child fragment
 * manager, so results set there under a fixed key reach NoResponseResultListener. The dialog keeps
 * a private ViewModelStore, handed out through viewModelStore and cleared when the dialog is
 * destroyed.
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
import seller.messagecenter.listeners.NoResponseDismissClickListener
import seller.messagecenter.listeners.NoResponseResultListener
import viewutil.ParcelableBundleCompat

class SellerMessageNoResponseBottomSheetDialog : BaseBottomSheetDialogFragment2() {

    /**
     * Owned by this dialog, not by the activity or a parent, so view models requested through
     * viewModelStore are dropped together with this fragment.
     */
    private val viewModelStoreInstance = ViewModelStore()
    override val viewModelStore: ViewModelStore get() {
        return viewModelStoreInstance
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing after super.onDestroy makes every view model held here run onCleared, so none
        // outlives the dialog.
        viewModelStoreInstance.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forward the tagging request to the nav graph's start destination
        val args = Bundle().apply {
            // If the dialog has no arguments or lacks the key, null is still stored under the key,
            // so the start destination finds the key with no request.
            putParcelable(
                "SellerMessageUpdateTaggingRequest",
                arguments?.let {
                    ParcelableBundleCompat.getParcelable(it, Parcelable::class.java, "SellerMessageUpdateTaggingRequest")
                }
            )
        }

        setConfig(
            BottomSheetConfig.NavGraphConfig(
                fragmentTag = "SellerMessageNoResponseBottomSheetDialog",
                // navigation graph resource
                navGraphResId = R.navigation.seller_message_no_response_bottom_sheet_dialog_graph,
                startDestinationArgs = args,
                useParentMaxHeightContainer = true
            )
        )

        closeListener = NoResponseDismissClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // nav host container
        val navHostFragment: StateNavHostFragment? =
            childFragmentManager.findFragmentById(R.id.content_fragment) as? StateNavHostFragment

        // The nav host is the lifecycle owner, so results arrive only while it is started, and the
        // listener is removed when it is destroyed. If the container is missing or is not a
        // StateNavHostFragment, no listener is set.
        navHostFragment?.childFragmentManager?.setFragmentResultListener(
            "SellerNoResponseNeededFragmentListenerKey",
            navHostFragment,
            NoResponseResultListener(this)
        )

    }

    companion object {
        /** The class's init marker, which its Java result listener reads before relaying a result. */
        const val INIT_MARKER: Int = 0
    }
}
