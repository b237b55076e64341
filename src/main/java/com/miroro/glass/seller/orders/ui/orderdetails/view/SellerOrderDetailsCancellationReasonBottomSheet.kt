/*
 * Bottom sheet that shows a cancellation reason read from the fragment arguments.
 */
package com.miroro.glass.seller.orders.ui.orderdetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.databinding.SellerOrderCancellationReasonBottomSheetBinding
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import lifecycle.FragmentLifecycleFlows

class SellerOrderDetailsCancellationReasonBottomSheet : BaseBottomSheetDialogFragment2() {

    /**
     * The binding is tied to this fragment's lifecycle through the delegate.
     */
    internal var binding: SellerOrderCancellationReasonBottomSheetBinding by FragmentLifecycleFlows.fromFragment(this)

    override fun createContentView(inflater: LayoutInflater, root: FrameLayout): View {
        // The view is inflated without attaching it to root.
        binding = SellerOrderCancellationReasonBottomSheetBinding.bind(inflater.inflate(R.layout.bottom_sheet_text, root, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no value under the key, the text is set to an empty string
        // rather than null.
        binding.textView.text = arguments?.getString(CANCELLATION_REASON_BUNDLE_KEY) ?: ""
    }

    companion object {
        /**
         * Arguments must use this key to supply the reason text.
         */
        private const val CANCELLATION_REASON_BUNDLE_KEY = "CANCELLATION_REASON"
    }
}
