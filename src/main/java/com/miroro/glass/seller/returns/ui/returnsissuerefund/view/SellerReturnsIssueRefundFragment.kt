/*
 * Shows the issue-refund screen. It reads the return order info from the arguments, gives it to
 * the view model and configures the quantity stepper from the eligible refund quantity. It then
 * wires stepper changes, debounced button clicks and observers of issueState and message to
 * listener classes that receive this fragment. The view model carries state between these pieces:
 * returnInfo, returnId and issueState are set here and read back through the listeners. The
 * binding is valid only for the view lifecycle, and the observers use viewLifecycleOwner to match
 * it.
 */
package com.miroro.glass.seller.returns.ui.returnsissuerefund.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import analytics.pageview.AnalyticsPageData
import app.seller.state2.SellerBaseViewModel
import com.miroro.android.seller.R
import viewutil.getParcelableCompat
import app.listeners.DebouncedClickUtils
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.returns.databinding.SellerReturnsIssueRefundFragmentBinding
import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo
import com.miroro.glass.ui.shared.stepper.StepperController
import com.miroro.glass.ui.shared.stepper.StepperData
import glass.platform.design.components.WcpAlert
import java.math.BigDecimal
import lifecycle.LifecycleProperty
import app.returns.refund.RefundAmountLambda
import app.returns.refund.RefundStateLambda
import app.returns.refund.RefundVisibilityLambda
import app.returns.refund.ReturnsIssueRefundClickListener
import seller.returns.refund.SellerReturnsRefundState
import auth.verify.SellerIssueReturnViewModel
import app.styledtext.StringsHelper
import kotlin.reflect.KProperty

class SellerReturnsIssueRefundFragment : SellerCommonAuthBaseFragment("SellerReturnsIssueRefundFragment") {

    // Binding is scoped to the view lifecycle.
    internal var binding: SellerReturnsIssueRefundFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Exposes the getter to Java callers as getViewModel, the name the Java listeners can call.
     */
    @get:JvmName("getViewModel")
    internal val issueViewModel by viewModels<SellerIssueReturnViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SellerReturnsIssueRefundFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        trackPageView(AnalyticsPageData("issueRefund"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there are no arguments or no entry under the key, so both the view model's
        // info and the initial state stay unset.
        val info = arguments?.getParcelableCompat(FenbeNexInfo::class.java, "ReturnOrderInfo")
        issueViewModel.returnInfo = info
        info?.let {
            // Set before the observer below is attached; LiveData delivers the latest value on
            // observe, so the first state still reaches RefundStateLambda.
            issueViewModel.issueState.value = SellerReturnsRefundState.SellerReturnsRefundInfo(it)
        }
        // eligibleRefundQuantity is a string; for "3", the stepper starts at 3 and the max label
        // is formatted with unitQuantity 3, and a missing value falls back to "0".
        val maxUnitQuantity = info?.eligibleRefundQuantity ?: "0"

        // If the controller is not a StepperController, the stepper keeps its model and returnId
        // is not seeded.
        val stepperController = binding.issueRefundStepper.controller as? StepperController<*>
        stepperController?.let {
            it.updateModel(
                false,
                StepperData(
                    quantity = BigDecimal(maxUnitQuantity),
                    ctaLabel = StringsHelper.getString(R.string.seller_returns_issue_refund_fragment_header_text),
                    maxLabel = StringsHelper.getFormatted(
                        R.string.seller_returns_issue_refund_fragment_sub_header_text,
                        "unitQuantity" to maxUnitQuantity
                    )
                )
            )
            // The stepper reports changes only, so the quantity starts at its starting value.
            issueViewModel.returnId = maxUnitQuantity
        }
        // Each stepper quantity change is handed to RefundAmountLambda, which holds this fragment.
        binding.issueRefundStepper.onQuantityChangeCallbackDelegate =
            RefundAmountLambda(
                this
            )
        // Clicks on the refund button reach ReturnsIssueRefundClickListener only through
        // DebouncedClickUtils.
        DebouncedClickUtils.setDebouncedClickListener(
            binding.issueRefundButton,
            ReturnsIssueRefundClickListener(
                this
            )
        )
        // Built once and reused for every issueState emission.
        val refundStateLambda = RefundStateLambda(this, 0)
        issueViewModel.issueState.observe(viewLifecycleOwner, Observer { refundStateLambda(it) })
        // Both observers are bound to viewLifecycleOwner, so they stop when the view and its
        // binding are destroyed.
        issueViewModel.message.observe(viewLifecycleOwner, Observer(RefundVisibilityLambda(this)))
    }

    override fun sellerViewModel(): SellerBaseViewModel = issueViewModel

    override fun pageName(): String = "issueRefund"

    /**
     * This screen shows no global error view or alert, and the loading hook does nothing.
     */
    override fun globalErrorView(): SellerGlobalErrorStateView? = null

    override fun showLoading(isNGRegion: Boolean, isHomeFeatureEnable: Boolean) = Unit

    override fun alert(): WcpAlert? = null

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val properties: Array<KProperty<Any>> = arrayOf(SellerReturnsIssueRefundFragment::binding)
    }
}
