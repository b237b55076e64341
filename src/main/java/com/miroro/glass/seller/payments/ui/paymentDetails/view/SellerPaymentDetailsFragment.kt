/*
 * Shows seller payment details by observing a fragment-scoped view model. Its loading and
 * permission-error streams toggle the shimmer, scroll and card views. Three further LiveData
 * streams all feed renderState, which branches on the ImageUploadState subtype: labels fill a
 * dropdown field, images go to the list adapter, and a message sets the field text and records a
 * view event. The binding is created in onCreateView and the adapter in onViewCreated, and the
 * observers are registered only after both exist.
 */
package com.miroro.glass.seller.payments.ui.paymentDetails.view

import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.listeners.DebouncedClickUtils
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.payments.databinding.TallaDexDetailsFragmentBinding
import seller.ui.controls.ButtonOptions
import app.ui.click2.DetailsItemMapper
import app.ui.click2.dividerDelegate
import app.ui.click2.headingDelegate
import app.ui.click2.keyStatusDelegate
import app.ui.click2.keyValueDelegate
import glass.platform.design.components.WcpAlert
import monitoring.UserActivityMonitor
import lifecycle.LifecycleProperty
import app.seller.util.MpLearnLinkTracker
import app.payments.dropdown.PaymentMethodClickListener
import app.payments.dropdown.PaymentTermClickListener
import seller.paymentdetails.viewmodel.PaymentDetailsViewModel
import image.upload.ImageUploadState
import app.module3.ApiRegistry
import app.seller.state2.SellerBaseViewModel
import payment.analytics.PaymentDetailsTracker
import payment.analytics.PaymentPeriodClickWriter

class SellerPaymentDetailsFragment : SellerCommonAuthBaseFragment("SellerPaymentDetailsFragment") {
    /**
     * Obtained through viewModels, so it is scoped to this fragment and survives view recreation.
     */
    val viewModel: PaymentDetailsViewModel by viewModels()

    // Bound to the view lifecycle of the fragment.
    var binding: TallaDexDetailsFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
        private set

    /**
     * Placeholder until onViewCreated replaces it with the combined delegate list and attaches
     * that list to the RecyclerView.
     */
    var listAdapter: ConcatenatedList = ConcatenatedList()

    override fun alert(): WcpAlert {
        return binding.alert
    }

    override fun globalErrorView(): SellerGlobalErrorStateView {
        return binding.errorState
    }

    override fun pageName(): String {
        return "paymentDetails"
    }

    override fun sellerViewModel(): SellerBaseViewModel {
        return viewModel
    }

    /**
     * Shimmer and scroll view are set as opposites, so exactly one is visible; the loading
     * observer repeats this and also toggles contentLayout.
     */
    override fun onLoadingChanged(visible: Boolean) {
        binding.shimmer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.scrollView.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    /**
     * A refresh is requested whether or not the device is online; only online calls open the
     * "networkCall" performance phase.
     */
    override fun showLoading(online: Boolean, initialRender: Boolean) {
        if (online) {
            performanceTracker.startPhases("networkCall")
        }
        viewModel.refresh(online)
    }

    override fun onMenuItemSelected(itemId: Int, view: View) {
        // Every menu selection is reported as user interaction before the id is checked; only the
        // one matched id records the learn-link event with the page's analytics attributes.
        UserActivityMonitor.instance.onUserInteraction()
        if (itemId == 2131364447) {
            val attributes = analyticsAttributes()
            // A null view skips the tracking call, since trackViewEvent needs a view to attach to.
            if (view != null) {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "mpLearn", MpLearnLinkTracker(attributes))
            }
        }
    }

    fun renderState(state: ImageUploadState) {
        if (state is ImageUploadState.Labels) {
            val items = DetailsItemMapper.toDetailsItems(state.labels)
            val field = binding.field
            // With labels present, the first item is preselected and its text is shown; an empty
            // list leaves the field text unchanged but still attaches the listeners and dropdown
            // setup.
            if (items.isNotEmpty()) {
                (items[0] as SellerCommonDetailsTextWithEndImageItem).isItemSelected = true
                field.editText.setText((items[0] as SellerCommonDetailsTextWithEndImageItem).textValue)
            }
            DebouncedClickUtils.setDebouncedClickListener(field.editText, PaymentMethodClickListener(this, items))
            field.configureAsDropdown()
            field.setIconClickListener(PaymentTermClickListener(this, items))
        } else if (state is ImageUploadState.Images) {
            listAdapter.submitList(state.images)
        } else if (state is ImageUploadState.Message2) {
            // The message serves both as the field text and as the event name passed to
            // trackViewEvent.
            val value = state.message
            binding.field.editText.setText(value)
            val currentBinding = binding
            val attributes = analyticsAttributes()
            val tracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
            tracker.trackViewEvent(currentBinding.field, value, PaymentPeriodClickWriter(value, attributes))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TallaDexDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyOptions(ButtonOptions(showBackButton = true))
        // The adapter handles heading, divider, key-status and key-value rows, and it must exist
        // before the observers below can deliver Images states.
        listAdapter = combine(
            headingDelegate(),
            dividerDelegate(),
            keyStatusDelegate(),
            keyValueDelegate()
        )
        binding.recyclerView.adapter = listAdapter
        val attributes = analyticsAttributes()
        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, PaymentDetailsTracker(attributes))
        // Unlike onLoadingChanged, this observer also shows contentLayout, and only while loading.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            val currentBinding = binding
            currentBinding.contentLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
            currentBinding.shimmer.visibility = if (isLoading) View.VISIBLE else View.GONE
            currentBinding.scrollView.visibility = if (!isLoading) View.VISIBLE else View.GONE
        }
        // This observer and the loading observer both set scrollView, so whichever emits last
        // decides its visibility; a denied permission hides both the scroll view and the card.
        viewModel.permissionError.observe(viewLifecycleOwner) { isPermissionDenied ->
            val currentBinding = binding
            currentBinding.scrollView.visibility = if (!isPermissionDenied) View.VISIBLE else View.GONE
            currentBinding.card.visibility = if (!isPermissionDenied) View.VISIBLE else View.GONE
        }
        // content, selectedPeriod and detailsList all go through renderState, which does nothing
        // for any state subtype other than the three it checks.
        viewModel.content.observe(viewLifecycleOwner) {
            renderState(it)
        }
        viewModel.selectedPeriod.observe(viewLifecycleOwner) {
            renderState(it)
        }
        viewModel.detailsList.observe(viewLifecycleOwner) {
            renderState(it)
        }
    }
}
