/*
 * Drives the seller's compose-message screen by inflating its view binding and, in onViewCreated,
 * subscribing to four streams from the fragment-scoped OrderDetailsViewModel. The stateFlow stream
 * enables, disables or clears product search, and its Hidden state ends the activity with a
 * result. The uiState stream fills, clears or locks the message body. The event stream applies
 * product and template picks by index into view-model lists, and a product pick re-enables the
 * message controls that the Idle state locks. The nested watchers write edits back into the view
 * model, and setting uiState to Idle locks the message block through the same uiState observer.
 */
package com.miroro.glass.seller.messagecenter.ui.composeMessage

import kotlin.reflect.KProperty
import app.listeners.DebouncedClickUtils
import app.messagecenter.state.MessageCenterState
import app.module3.ApiRegistry
import app.seller.state2.SellerBaseViewModel
import app.seller.util.TextFieldAccessibility
import app.state5.Severity
import app.styledtext.StringsHelper
import accessibility2.ErrorAccessibilityDelegate
import accessibility2.InboxListComposeProductTrack
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.messagecenter.R
import com.miroro.glass.seller.messagecenter.databinding.SellerMessageCenterComposeMessageBinding
import com.miroro.glass.seller.messagecenter.ui.model.ProductDetails
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import seller.messagecenter.MessageCenterUiState
import seller.messagecenter.listeners2.EditorActionListener
import seller.messagecenter.listeners2.FragmentClickListener
import seller.messagecenter.listeners2.FragmentDelayedClickListener
import seller.messagecenter.listeners2.OrderFilterFocusListener
import seller.messagecenter.listeners2.SendMessageClickListener
import seller.messagecenter.viewmodel.OrderDetailsViewModel
import seller.ui.controls.ButtonOptions
import accessibility.AccessibilityDelegateHelper
import ui.textfield.TextFieldUtils

class SellerMessageComposeFragment :
    SellerCommonAuthBaseFragment("SellerMessageComposeFragment") {

    /**
     * The JVM getter name is fixed as getBinding so Java listeners given this fragment can read
     * it; the value is held by LifecycleProperty against the view lifecycle and is assigned in
     * onCreateView before any use below.
     */
    @get:JvmName("getBinding")
    internal var binding: SellerMessageCenterComposeMessageBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /**
     * This fragment-scoped view model is shared with DropDownClickAction and the nested watchers,
     * which reach it through this property.
     */
    val composeViewModel: OrderDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SellerMessageCenterComposeMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen records another page view under
        // the same name that pageName returns.
        trackPageView(
            AnalyticsPageData("conversationList.composeMessage")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyOptions(ButtonOptions(isSecondary = true, isDismissible = true, isEnabled = true))

        // The delegate is built from the label and error as they are at this moment, so it has to
        // be rebuilt whenever the error changes, as ErrorResetWatcher does.
        AccessibilityDelegateHelper.setDelegate(
            binding.emailField,
            ErrorAccessibilityDelegate(
                TextFieldUtils.getLabelText(binding.emailField), binding.emailField.error
            )
        )
        // Each message body state maps to one change: store the template callback, replace the
        // body, insert text, lock the controls, or clear the body.
        composeViewModel.uiState.observe(viewLifecycleOwner) { messageCenterState ->
            when (messageCenterState) {
                is MessageCenterState.Loaded -> {
                    // The callback is stored so that a later template pick in the event observer
                    // can pass the template body to it.
                    binding.writeMessageBlock.onSelectTemplate =
                        messageCenterState.onSelect
                }
                is MessageCenterState.Failure -> {
                    binding.writeMessageBlock.setTemplateToMessageBody(messageCenterState.message)
                }
                is MessageCenterState.Error -> {
                    // Inserts the tag at the cursor position of the message body
                    val messageBodyField = binding.writeMessageBlock.binding.messageArea
                    // Because the text goes in at selectionStart, any selected range is kept and
                    // the inserted message lands before it.
                    messageBodyField.editText.text?.insert(
                        messageBodyField.editText.selectionStart,
                        messageCenterState.message
                    )
                }
                is MessageCenterState.Idle -> {
                    // Idle wipes the body and disables the template dropdown, the send button and
                    // the message area, and a product pick in the event observer turns them back
                    // on.
                    binding.writeMessageBlock.clearMessage()
                    val writeMessageBinding = binding.writeMessageBlock.binding
                    writeMessageBinding.dropDownField.isEnabled = false
                    writeMessageBinding.button.isEnabled = false
                    writeMessageBinding.messageArea.isEnabled = false
                }
                is MessageCenterState.Empty -> {
                    binding.writeMessageBlock.clearMessage()
                }
            }
        }
        // Content enables the product search field and wires its listeners, Empty and Loading
        // disable and empty it, and Hidden closes the screen.
        composeViewModel.stateFlow.observe(viewLifecycleOwner) {
            when (it) {
                is MessageCenterUiState.Content -> {
                    binding.alert.visibility = View.GONE
                    val productSearchField = binding.productSearchField
                    // The field's tap listeners are attached only here, so the field does not
                    // respond to taps until a Content state has arrived.
                    DebouncedClickUtils.setDebouncedClickListener(
                        productSearchField.editText,
                        FragmentClickListener(this, 0)
                    )
                    productSearchField.configureAsDropdown()
                    productSearchField.setIconClickListener(
                        FragmentDelayedClickListener(
                            this, 0
                        )
                    )
                    // The send callback comes from the state, so each Content emission can swap in
                    // a new one.
                    binding.writeMessageBlock.onSendMessageClicked = it.onItemClick

                    productSearchField.isEnabled = true
                }
                is MessageCenterUiState.Hidden -> {
                    // The returned intent carries the state's visible flag under
                    // SellerNewMessageSent, and the result is set before finish so that the caller
                    // receives it.
                    val retIntent = Intent()
                    retIntent.putExtra("SellerNewMessageSent", it.visible)
                    requireActivity().setResult(Activity.RESULT_OK, retIntent)
                    requireActivity().finish()
                }
                is MessageCenterUiState.Empty -> {
                    // Empty and Loading treat the field the same way, disabling it and emptying
                    // its text so no stale product name stays visible.
                    binding.productSearchField.isEnabled = false
                    binding.productSearchField.editText.text?.clear()
                }
                is MessageCenterUiState.Loading -> {
                    binding.productSearchField.isEnabled = false
                    binding.productSearchField.editText.text?.clear()
                }
            }
        }
        // Picks from the product and template pickers arrive here, and itemSelectedPos indexes
        // view-model lists, so it must lie within their bounds.
        composeViewModel.composeEventLiveData.observe(viewLifecycleOwner) { responseState ->
            when (responseState) {
                is ComposeMessageResponseState.ProductPickerResponseState -> {
                    // A view event is logged against the product field each time a product is
                    // picked.
                    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                        binding.productSearchField,
                        "productFilter",
                        InboxListComposeProductTrack
                    )
                    // Once the error is cleared, the accessibility label goes back to the plain
                    // hint without any error text.
                    binding.productSearchField.error = null
                    TextFieldAccessibility.setAccessibilityLabel(
                        binding.productSearchField,
                        StringsHelper.getString(R.string.search_hint_product)
                    )
                    val writeMessageBinding = binding.writeMessageBlock.binding
                    // The three controls that Idle disabled are enabled again, and the template
                    // dropdown text is emptied.
                    writeMessageBinding.dropDownField.isEnabled = true
                    writeMessageBinding.button.isEnabled = true
                    writeMessageBinding.messageArea.isEnabled = true
                    writeMessageBinding.dropDownField.editText.text?.clear()
                    // The field shows the product name from orderDetails, but the selection is
                    // read from productList (the dropdown's rows) at the same index. Both lists
                    // must stay aligned for itemSelectedPos.
                    binding.productSearchField.editText.text = Editable.Factory.getInstance()
                        .newEditable(composeViewModel.orderDetails.productDetails[responseState.itemSelectedPos].productName)

                    val selectedProduct = composeViewModel.productList[responseState.itemSelectedPos]
                    composeViewModel.productDetails2 = selectedProduct
                    // productDetails (the last pick) is only overwritten with a non-null pick, so it
                    // keeps the previous product when the current entry is null.
                    if (selectedProduct != null) {
                        composeViewModel.productDetails = selectedProduct
                    }
                    // Emitting Empty clears the body field through the uiState observer,
                    // so a body written for a previous product is dropped.
                    composeViewModel.uiState.value = MessageCenterState.Empty.INSTANCE
                }
                is ComposeMessageResponseState.TemplatePickerResponseState -> {
                    // The shown name and the applied body come from the same entry of
                    // selectedPicker.second, so the label always matches the body.
                    binding.writeMessageBlock.setDropDownText(
                        composeViewModel.selectedPicker.second[responseState.itemSelectedPos].templateName
                    )
                    // If no onSelect callback has been stored yet, the template name is shown but
                    // the body is left unchanged.
                    binding.writeMessageBlock.onSelectTemplate?.let {
                        it(composeViewModel.selectedPicker.second[responseState.itemSelectedPos].templateBody)
                    }
                }
            }
        }

        // Only a Loaded dialog event is acted on, to decide whether templates are offered; all
        // other events are ignored.
        composeViewModel.dialogEvents.observe(viewLifecycleOwner) {
            when (it) {
                is MessageCenterState.Loaded -> {
                    // With no templates the dropdown is hidden and neither its click action nor
                    // the select callback is set, while the insert-tag action is set in both
                    // cases.
                    if (it.templates.isEmpty()) {
                        binding.writeMessageBlock.binding.dropDownField.visibility = View.GONE
                    } else {
                        binding.writeMessageBlock.binding.dropDownField.visibility = View.VISIBLE
                        binding.writeMessageBlock.onSelectTemplate =
                            it.onSelect
                        binding.writeMessageBlock.setClickDropDownAction(
                            DropDownClickAction(this))
                    }
                    binding.writeMessageBlock.setClickInsertTagAction(
                        WriteMessageBlockAction(binding.writeMessageBlock, this))
                }
                else -> {}
            }
        }

        // Keyboard actions, send taps and focus changes are handed to listener classes that
        // receive the binding or this fragment.
        binding.emailField.editText.setOnEditorActionListener(
            EditorActionListener(view, this, binding.emailField)
        )
        DebouncedClickUtils.setDebouncedClickListener(
            binding.sendButton,
            SendMessageClickListener(binding, this)
        )
        binding.emailField.editText.onFocusChangeListener = OrderFilterFocusListener(
            binding,
            this
        )
        // The label joins the hint and any current error text, so with no error it is the hint
        // followed by an empty string, which is the hint alone.
        val productSearchHint = StringsHelper.getString(R.string.search_hint_product)
        val productSearchFieldError = binding.productSearchField.error
        TextFieldAccessibility.setAccessibilityLabel(
            binding.productSearchField,
            productSearchHint + (productSearchFieldError ?: "")
        )
    }

    override fun showLoading(isConnected: Boolean, firstConnectivityEvent: Boolean) {
        // Connectivity changes are ignored on this screen.
    }

    /**
     * These overrides hand the base fragment its error view, view model, alert and page name, and
     * pageName matches the string tracked in onResume.
     */
    override fun globalErrorView(): SellerGlobalErrorStateView =
        binding.errorState
    override fun sellerViewModel(): SellerBaseViewModel =
        composeViewModel
    override fun alert(): WcpAlert =
        binding.alert
    override fun pageName(): String =
        "conversationList.composeMessage"

    /**
     * After each edit, if the email field shows no error and the product field is not empty, this
     * shows an info warning, resets the current product, sets state to Empty and sets uiState to
     * Idle, which through the uiState observer clears and locks the message block; with an email
     * error or an empty product field it does nothing.
     */
    class ProductSearchWatcher(private val binding: SellerMessageCenterComposeMessageBinding, private val fragment: SellerMessageComposeFragment) :
        TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (binding.emailField.error.isNullOrEmpty() &&
                (binding.productSearchField.editText.text?.length ?: 0) > 0
            ) {
                fragment.composeViewModel.showAlert(StringsHelper.getString(R.string.seller_message_center_product_warning), severity = Severity.Info)
                // productDetails2 is replaced with a fresh ProductDetails, while productDetails,
                // which holds the last non-null pick, is left unchanged.
                fragment.composeViewModel.productDetails2 = ProductDetails()

                fragment.composeViewModel.state.value = MessageCenterUiState.Empty.instance

                fragment.composeViewModel.uiState.value = MessageCenterState.Idle.INSTANCE

            }
        }
    }

    /**
     * Clears the email field's error as soon as its text changes and rebuilds its accessibility
     * delegate so the announced error matches the field.
     */
    class ErrorResetWatcher(private val binding: SellerMessageCenterComposeMessageBinding) :
        TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            binding.emailField.error = null
            // The delegate is rebuilt after the error is cleared, so it is created with a null
            // error.
            AccessibilityDelegateHelper.setDelegate(
                binding.emailField,
                ErrorAccessibilityDelegate(
                    TextFieldUtils.getLabelText(binding.emailField), binding.emailField.error
                )
            )
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(SellerMessageComposeFragment::binding)
    }
}
