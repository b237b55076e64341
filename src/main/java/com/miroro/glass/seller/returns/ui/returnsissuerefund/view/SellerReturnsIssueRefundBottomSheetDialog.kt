/*
 * Hosts the issue-refund flow in a bottom sheet whose content is a navigation graph. onCreate
 * copies the "ReturnOrderInfo" parcelable from the dialog's arguments into the graph's
 * start-destination arguments, sets the config and sets a close listener. onViewCreated finds the
 * nav host and registers a RefundResultListener for "ISSUE_REFUND_SUCCESS" on its child fragment
 * manager. The dialog supplies its own ViewModelStore and clears it in onDestroy.
 */
package com.miroro.glass.seller.returns.ui.returnsissuerefund.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelStore
import viewutil.getParcelableCompat
import com.miroro.glass.seller.returns.R
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.android.components.container.StateNavHostFragment
import app.returns.refund.RefundResultListener
import app.returns.refund.SellerReturnsClickListener

class SellerReturnsIssueRefundBottomSheetDialog : BaseBottomSheetDialogFragment2() {
    /**
     * Lives as long as this dialog instance, so view models scoped to the dialog survive until
     * onDestroy clears them.
     */
    private val viewModelStoreInstance = ViewModelStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle().apply {
            // If there are no arguments or no entry under the key, a null value is stored under
            // the same key and the start destination receives that null.
            putParcelable("ReturnOrderInfo", arguments?.getParcelableCompat(Parcelable::class.java, "ReturnOrderInfo"))
        }
        val config = BottomSheetConfig.NavGraphConfig(
            fragmentTag = "SellerReturnsIssueRefundBottomSheetDialog",
            navGraphResId = R.navigation.seller_returns_issue_refund_bottom_sheet_dialog_graph,
            startDestinationArgs = bundle,
            useCustomNavController = true
        )
        setConfig(config)
        closeListener = SellerReturnsClickListener(this, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav host exists only once the view is built, so this lookup has to run here and not
        // in onCreate; if the fragment is not a StateNavHostFragment, no result listener is
        // registered.
        val fragment = this.childFragmentManager.findFragmentById(R.id.content_fragment)
        // The nav host owns the result listener's lifecycle.
        (fragment as? StateNavHostFragment)?.let { navHost ->
            navHost.childFragmentManager.setFragmentResultListener(
                "ISSUE_REFUND_SUCCESS",
                navHost,
                RefundResultListener(this)
            )
        }
    }

    /**
     * Hands out viewModelStoreInstance in place of the store the base class would otherwise give.
     */
    override val viewModelStore: ViewModelStore get() = viewModelStoreInstance

    override fun onDestroy() {
        super.onDestroy()
        // Clearing after super.onDestroy releases every view model held in this dialog's store.
        viewModelStoreInstance.clear()
    }

    companion object {
        /** The class's marker, which its Java listeners read before they act. */
        const val NO_VALUE = 0
    }
}
