/*
 * Shows one seller message thread with its reply, no-response and spam actions. onCreateView
 * inflates the binding, and onViewCreated hooks five LiveData streams of the view model to handler
 * objects, wires the buttons and builds a two-type list adapter. Loading goes through showLoading,
 * which asks the view model to fetch the thread for requestAttributes; the state handlers then
 * call back into renderPageState and messageAdapter. The observers are attached before the adapter
 * is assigned, which works because LiveData delivers only once the view lifecycle is started,
 * after onViewCreated returns. onMenuItemSelected only reports tracking events and user
 * interaction.
 */
package com.miroro.glass.seller.messagecenter.ui.messageDetails.view

import accessibility2.InboxDetailFlagClickTrack
import accessibility2.InboxDetailSpamClickTrack
import analytics.pageview.ActivityResultHelper
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.listeners.setDebouncedClickListener
import app.messages.SellerMessageReplyContract
import app.messages3.MessageDetailViewModel
import app.module3.ApiRegistry
import app.seller.state2.SellerBaseViewModel
import app.ui.lists.ListCombinerKt.combine
import app.ui.lists.ConcatenatedList as SellerPagerDelegationAdapter
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.messagecenter.R
import com.miroro.glass.seller.messagecenter.databinding.SellerMessageCenterDetailsFragmentBinding
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.MessageDetailsRequestAttributes
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageMetaDataList
import monitoring.UserActivityMonitor
import pagestate.PageState
import kotlin.reflect.KProperty
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import messagedetails.MessageDetailsEventHandler
import messagedetails.MessageDetailsFeedbackHandler
import messagedetails.MessageDetailsListUpdateHandler
import messagedetails.MessageDetailsStateRenderer
import messagedetails.MessageDetailsVisibilityHandler
import messagedetails.MessageReplyListener
import messagedetails.NoResponseClickListener
import messagedetails.ReplyClickListener
import messagecenter.binding.ContextNullFunction
import messagecenter.binding.ContextNullFunctionCopy
import messagecenter.binding.MessageItemBinder
import messagecenter.binding.MessageItemBindingFactory
import messagecenter.binding.MessageMetaDataBinder
import messagecenter.binding.RecyclerViewBindingFactory
import seller.ui.controls.ButtonOptions
import tags.TagAction
import ui.binding2.BindingDelegate
import viewutil.ParcelableBundleCompat

class SellerMessageDetailsFragment : SellerCommonAuthBaseFragment("SellerMessageDetailsFragment") {
    override fun pageName(): String =
        "inboxDetail"

    /**
     * The JvmName fixes the getter as getViewModel, since the getter of an internal property
     * otherwise gets a mangled JVM name that Java callers cannot reach plainly.
     */
    @get:JvmName("getViewModel")
    internal val viewModel: MessageDetailViewModel by viewModels { defaultViewModelProviderFactory }

    override fun sellerViewModel(): SellerBaseViewModel =
        viewModel

    /**
     * Assigned in each onViewCreated and held through a LifecycleProperty tied to the view
     * lifecycle rather than the fragment's own, so each recreated view gets its own adapter.
     */
    private var sellerAdapterDelegate: SellerPagerDelegationAdapter by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /** The message list's adapter, as the state renderer hands it the items. */
    internal val messageAdapter: SellerPagerDelegationAdapter
        get() = sellerAdapterDelegate

    /**
     * Read from the arguments once, on first access, under the "MSG_DETAILS_ATTR" key. Missing
     * arguments or a missing entry give a fallback built from two empty strings and an empty list,
     * and fetchMessages then receives that fallback.
     */
    val requestAttributes: MessageDetailsRequestAttributes by lazy {
        arguments?.let {
            ParcelableBundleCompat.getParcelable(it, MessageDetailsRequestAttributes::class.java, "MSG_DETAILS_ATTR")
        } ?: MessageDetailsRequestAttributes("", "", emptyList())
    }

    /** The screen's arguments: the conversation (thread) it shows. */
    internal fun navArgs(): MessageDetailsRequestAttributes = requestAttributes

    /**
     * Registered in a property initializer, so the launcher exists from construction onward; reply
     * results go to a MessageReplyListener that holds this fragment.
     */
    internal val replyLauncher =
        ActivityResultHelper.registerWithExtras(this, SellerMessageReplyContract(), MessageReplyListener(this))
    /**
     * Replaced on every onCreateView. alert, globalErrorView and the loading and render methods
     * all read it, so they rely on a view having been created.
     */
    internal var binding: SellerMessageCenterDetailsFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    override fun alert(): WcpAlert = binding.alert

    override fun globalErrorView(): SellerGlobalErrorStateView = binding.errorStateView

    override fun onLoadingChanged(isLoading: Boolean) {
        // Content visibility follows the loading flag directly, so the shimmer layout is shown and
        // the bottom layout is hidden while isLoading is true.
        binding.shimmerLayout.isVisible = isLoading
        binding.bottomLayout.isVisible = !isLoading
    }

    /**
     * Shows the screen as [state] says (the state renderer passes it once the thread has loaded):
     * the content in place of the global error view; a loaded page ends the loading views.
     */
    internal fun renderPageState(state: PageState) {
        binding.scrollView.isVisible = state.showContent
        binding.errorStateView.isVisible = !state.showContent
        // Only a loaded state hides the loading indicator and text; any other state leaves them as
        // they were, while the content and error views still switch.
        if (state.isLoaded) {
            binding.loadingIndicator.isVisible = false
            binding.loadingText.isVisible = false
        }
    }

    override fun showLoading(isSwipeRefresh: Boolean, doValidate: Boolean) {
        // The "networkCall" timer (closed by the state renderer once the thread is loaded) is
        // started only on swipe refresh, as in the order details screen.
        if (isSwipeRefresh) {
            performanceTracker.startPhases("networkCall")
        }
        // The fetch runs both on a first load and on a swipe refresh; the flag is passed on
        // unchanged.
        viewModel.fetchMessages(requestAttributes, isSwipeRefresh)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SellerMessageCenterDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each handler is given this fragment and bound to viewLifecycleOwner, so the observers
        // are dropped when the view is destroyed and attached anew on the next onViewCreated.
        with(viewModel) {
            events.observe(viewLifecycleOwner, MessageDetailsEventHandler(this@SellerMessageDetailsFragment, 0))
            uiState.observe(viewLifecycleOwner, MessageDetailsStateRenderer(this@SellerMessageDetailsFragment, 0))
            visibilityEvents.observe(viewLifecycleOwner, MessageDetailsVisibilityHandler(this@SellerMessageDetailsFragment, 0))
            messageFeedback.observe(viewLifecycleOwner, MessageDetailsFeedbackHandler(this@SellerMessageDetailsFragment, 0))
            listUpdateEvents.observe(viewLifecycleOwner, MessageDetailsListUpdateHandler(this@SellerMessageDetailsFragment, 0))
        }

        applyOptions(ButtonOptions(null, false, false, true, true, null, null))
        // The scroll view's children appear without the layout animation when the content is
        // shown.
        binding.scrollView.layoutAnimation = null
        binding.primaryButton.setDebouncedClickListener(ReplyClickListener(this, 0))
        binding.noResponseButton.setDebouncedClickListener(NoResponseClickListener(this, 0))
        // Spam is tagged directly on the view model, while reply and no-response go through
        // listener objects that hold this fragment.
        binding.spamButton.setDebouncedClickListener { viewModel.onTagActionSelected(TagAction.SPAM) }
        // One delegate binds MessageMetaDataList items and the other binds Message items, each
        // with its own binding factory, binder and context function, so the list shown through
        // messageAdapter can hold both types.
        sellerAdapterDelegate = combine(
            BindingDelegate(
                MessageMetaDataList::class.java,
                RecyclerViewBindingFactory,
                MessageMetaDataBinder,
                ContextNullFunction
            ),
            BindingDelegate(
                Message::class.java,
                MessageItemBindingFactory,
                MessageItemBinder,
                ContextNullFunctionCopy
            ),
        )
        // With no item animator, list updates redraw in place with no change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = sellerAdapterDelegate
    }

    /**
     * The flag and unflag items each send one messageFlag event with the state string given in
     * their branch, and the spam item sends messageSpam. All three go through the PageTracker
     * platform API with the screen's extras.
     */
    override fun onMenuItemSelected(itemId: Int, view: View) {
        val param = extras
        if (itemId == R.id.option_menu_item_flag) {
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "messageFlag", InboxDetailFlagClickTrack(param, "unflagged"))
        } else {
            // The interaction is reported only on the unflag/spam path, before those events are
            // tracked. Other item ids fall through with no tracking.
            UserActivityMonitor.instance.onUserInteraction()
            if (itemId == R.id.option_menu_item_unflag) {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "messageFlag", InboxDetailFlagClickTrack(param, "flagged"))
            } else if (itemId == R.id.option_menu_item_spam) {
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "messageSpam", InboxDetailSpamClickTrack(param))
            }
        }
    }

    companion object {
        /** The fragment's delegated properties, in declaration order, as the Java listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(
            SellerMessageDetailsFragment::viewModel,
            SellerMessageDetailsFragment::sellerAdapterDelegate,
            SellerMessageDetailsFragment::binding,
        )
    }
}
