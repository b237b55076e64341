/*
 * Shows the compose screen for emailing a customer about an order. onViewCreated reads the request
 * from the arguments and sets up the send button options. It then registers handlers on the view
 * model's orderEmail and emailSent streams and wires the send button and email text area to
 * listeners. Finally it resets mutableOrderEmail to ToggleState.Off. updateLoadingState switches
 * the layout between its spinner and its content.
 */
package com.miroro.glass.seller.orders.ui.emailCustomer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import orderactions.SellerActionClickListener
import orderactions.SellerFragmentCallback
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.common.shared.ui.SellerProgressDialog
import com.miroro.glass.seller.orders.databinding.SellerOrderEmailCustomerFragmentBinding
import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest
import seller.ui.controls.ButtonOptions
import app.emailcustomer.EmailCustomerLoadingHandler
import app.emailcustomer.EmailCustomerResultHandler
import app.emailcustomer.EmailFocusListener
import app.emailcustomer.EmailTextWatcher
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import app.listeners.DebouncedClickUtils
import seller.email.SellerOrderEmailViewModel
import app.state.toggle.ToggleState

internal class SellerOrderEmailCustomerFragment : SellerCommonAuthBaseFragment("SellerOrderEmailCustomerFragment") {

    /**
     * Stays null until onViewCreated reads the arguments, and remains null if the activity
     * received no request.
     */
    var request: SellerOrderEmailCustomerRequest? = null

    // region: header
    override fun alert(): WcpAlert =
        binding.alert
    /**
     * Returning null means this screen has no global error view.
     */
    override fun globalErrorView(): SellerGlobalErrorStateView? =
        null
    override fun pageName(): String =
        "orderDetailComposeMessage"
    // endregion

    // region: viewmodel
    val viewModel: SellerOrderEmailViewModel by viewModels()
    override fun sellerViewModel() = viewModel
    // endregion

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Both base loading hooks are left empty, and this screen's progress views are toggled only
     * through updateLoadingState.
     */
    override fun showLoading(isEnabled: Boolean, isVisible: Boolean) {
    }

    // region: binding
    var binding: SellerOrderEmailCustomerFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    // endregion

    fun updateLoadingState(isLoading: Boolean) {
        // With isLoading true, progressLayout and spinner are shown and contentLayout is hidden.
        // With false, the views swap back and any existing progress dialog is dismissed.
        with(binding) {
            progressLayout.isVisible = isLoading
            spinner.isVisible = isLoading
            contentLayout.isGone = isLoading
        }
        if (!isLoading) SellerProgressDialog.dismissExisting(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding's LifecycleProperty is keyed to viewLifecycleOwner's lifecycle, which only
        // exists from onCreateView onward, so the binding is first assigned here.
        binding = SellerOrderEmailCustomerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sendClick callback uses the same id, 1, as the send button's click listener
        // registered below.
        val options = ButtonOptions(
            initButton = true,
            initLoadingSpinner = true,
            initAction = true,
            sendClick = SellerFragmentCallback(this, 1)
        )
        applyOptions(options)

        request = arguments?.getParcelable("emailCustomerRequest")
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again if it is recreated.
        viewModel.orderEmail.observe(viewLifecycleOwner, EmailCustomerResultHandler(this))
        viewModel.emailSent.observe(viewLifecycleOwner, EmailCustomerLoadingHandler(this))
        // The send button goes through DebouncedClickUtils rather than a plain setOnClickListener.
        DebouncedClickUtils.setDebouncedClickListener(binding.sendButton, SellerActionClickListener(this, 1))
        with(binding) {
            emailTextArea.editText.setOnFocusChangeListener(EmailFocusListener(this))
            // Inside with(binding), a bare this is the binding. The watcher therefore gets both
            // the binding and the fragment, through the labeled this.
            emailTextArea.editText.addTextChangedListener(EmailTextWatcher(this, this@SellerOrderEmailCustomerFragment))
        }
        // This is set last, after every observer and listener above is registered.
        viewModel.mutableOrderEmail.value = ToggleState.Off.INSTANCE
    }
}
