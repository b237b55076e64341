/*
 * Runs the reply compose screen: it copies the reply attributes from its arguments into the view
 * model, enables the message block, and reacts to four LiveData streams. uiState sets the template
 * callback or changes the body text, and Idle disables the inputs. dialogEvents shows or hides the
 * template dropdown and attaches the picker actions. composeEvents applies a picked template. A
 * ShowMessage message returns RESULT_OK with the text and closes the activity. Template loading
 * starts in onCreate, before any view exists.
 */
package com.miroro.glass.seller.messagecenter.ui.replyMessage.view

import kotlin.reflect.KProperty
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import seller.ui.controls.ButtonOptions
import app.listeners.DebouncedClickUtils
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.messagecenter.databinding.SellerMessageCenterReplyMessageBinding
import com.miroro.glass.seller.messagecenter.ui.composeMessage.ComposeMessageResponseState
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageReplyActivityAttributes
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import messages.MessageEvent
import app.messagecenter.state.MessageCenterState
import app.module3.ApiRegistry
import seller.reply.ReplySendClickListener
import seller.messagecenter2.MessageComposeViewModel
import tracking.PageTrackingParams
import app.seller.state2.SellerBaseViewModel
import viewutil.KeyboardHelper
import viewutil.ParcelableBundleCompat

internal class SellerMessageReplyFragment : SellerCommonAuthBaseFragment("SellerMessageComposeFragment") {

    /**
     * Assigned in onCreateView, so reading it earlier fails; the JvmName keeps a plain getBinding
     * accessor for Java callers.
     */
    @get:JvmName("getBinding")
    internal var binding: SellerMessageCenterReplyMessageBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * The base class works with the same compose view model that this screen drives.
     */
    override fun sellerViewModel(): SellerBaseViewModel =
        viewModel2

    val viewModel2: MessageComposeViewModel by viewModels()

    /**
     * Null tells the base class this screen has no global error view.
     */
    override fun globalErrorView(): SellerGlobalErrorStateView? =
        null

    override fun alert(): WcpAlert =
        binding.alert

    override fun pageName(): String = "inboxReply"

    override fun showLoading(isLoading: Boolean, isSuccess: Boolean) {
        // nothing to do
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because it is called from onCreate, loading happens once per fragment instance, not each
        // time the view is recreated.
        viewModel2.initLoadTemplate()
    }

    /**
     * The view is inflated with attachToRoot false because the fragment manager attaches it to the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = (
        SellerMessageCenterReplyMessageBinding.inflate(inflater, container, false)
            .also { binding = it }
        ).root

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to the screen counts as another page view.
        trackPageView(
            AnalyticsPageData(
                name = pageName()
            )
        )
    }

    private fun onSendMessageClicked(message: String) {
        viewModel2.templateSelectedHandler(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyOptions(
            ButtonOptions(showBackButton = true, showCloseButton = true, showTitle = true)
        )
        // With no arguments, attributes is null. conversationId then becomes null and
        // recipientName becomes empty, while productDetails and orderDetails keep their previous
        // values.
        val attributes = arguments?.let {
            ParcelableBundleCompat.getParcelable(it, SellerMessageReplyActivityAttributes::class.java, "REPLY_ATTRIBUTES")
        }
        val orderDetail = attributes?.sellerMessageOrderDetailResponse
        // Only the first product is used; a null or empty list leaves productDetails unchanged.
        if (orderDetail?.productDetails?.getOrNull(0) != null) {
            orderDetail.productDetails.getOrNull(0)?.let { viewModel2.productDetails = it }
        }
        viewModel2.conversationId = attributes?.incidentId
        viewModel2.recipientName = attributes?.recipientName ?: ""
        attributes?.sellerMessageOrderDetailResponse?.let { viewModel2.orderDetails = it }
        binding.block.onSendMessageClicked = ::onSendMessageClicked
        // Re-enabled on every view creation, which undoes any earlier Idle state that disabled
        // these controls.
        binding.block.binding.apply {
            dropDownField.isEnabled = true
            button.isEnabled = true
            messageArea.isEnabled = true
        }
        viewModel2.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is MessageCenterState.Loaded -> {
                    binding.block.onSelectTemplate = it.onSelect
                }
                is MessageCenterState.Failure -> {
                    binding.block.setTemplateToMessageBody(it.message)
                }
                is MessageCenterState.Error -> {
                    // Insert the text at the current cursor position of the message body
                    val views = binding.block.binding
                    views.messageArea.editText.text?.insert(views.messageArea.editText.selectionStart, it.message)
                }
                is MessageCenterState.Idle -> {
                    // Idle clears the text and disables all three inputs; within this view,
                    // nothing here enables them again.
                    binding.block.apply {
                        clearMessage()
                        binding.dropDownField.isEnabled = false
                        binding.button.isEnabled = false
                        binding.messageArea.isEnabled = false
                    }
                }
                is MessageCenterState.Empty -> {
                    binding.block.clearMessage()
                }
            }
        }
        viewModel2.messages.observe(viewLifecycleOwner) {
            // Other message events are ignored; ShowMessage hands its text back under the
            // "message" extra and then closes the host activity.
            if (it is MessageEvent.ShowMessage) {
                requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("message", it.message)
                })
                requireActivity().finish()
            }
        }
        DebouncedClickUtils.setDebouncedClickListener(
            binding.button,
            ReplySendClickListener(this)
        )
        viewModel2.dialogEvents.observe(viewLifecycleOwner) {
            if (it is MessageCenterState.Loaded) {
                binding.block.apply {
                    // With no templates only the dropdown is hidden; the insert-tag action below
                    // is still attached.
                    if (it.templates.isEmpty()) {
                        binding.dropDownField.visibility = View.GONE
                    } else {
                        binding.dropDownField.visibility = View.VISIBLE
                        onSelectTemplate = it.onSelect
                        setClickDropDownAction {
                            viewModel2.showTemplatePicker()
                        }
                    }
                    setClickInsertTagAction {
                        // The keyboard is hidden first so it does not cover the placeholder
                        // picker.
                        KeyboardHelper.hideKeyboard(this)
                        viewModel2.showPlaceholderPicker()
                    }
                }
            }
        }
        viewModel2.composeEvents.observe(viewLifecycleOwner) {
            if (it is ComposeMessageResponseState.TemplatePickerResponseState) {
                binding.block.apply {
                    // The same itemSelectedPos indexes selectedPicker.second for both the shown
                    // name and the applied body. For example, position 2 shows the third
                    // template's name and passes that template's body to onSelectTemplate, which
                    // is skipped if no Loaded state has set it yet.
                    setDropDownText(viewModel2.selectedPicker.second[it.itemSelectedPos].templateName)
                    onSelectTemplate?.invoke(viewModel2.selectedPicker.second[it.itemSelectedPos].templateBody)
                }
            }
        }
        // Page tracking is bound to this fragment's events using the attributes from
        // analyticsAttributes.
        ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(this, PageTrackingParams(analyticsAttributes()))
    }

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(SellerMessageReplyFragment::binding)
    }
}
