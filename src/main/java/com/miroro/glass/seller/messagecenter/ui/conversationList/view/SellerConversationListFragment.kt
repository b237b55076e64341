/*
 * Shows the seller inbox as a paginated, swipeable list of conversations inside a search-enabled
 * base fragment. It sends list taps, deletions, menu selections and compose requests to the view
 * model, the page tracker and an activity launcher. The overrides give the base class its alert,
 * error view, loading state, view model and pagination settings. setupRecyclerView wires the item
 * delegate, swipe helper, page-view tracking and compose observer, and it reads binding, so
 * onCreateView must run first. onResume reloads the list when the shared MessageCenterState flag
 * is set, and onViewCreated hands conversation details to a message action handler.
 */
package com.miroro.glass.seller.messagecenter.ui.conversationList.view

import analytics.pageview.ActivityResultHelper
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.pagination.ui.view.PaginatedRecyclerView
import com.miroro.glass.seller.common.search.SearchEnabledBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.common.utils.RecyclerViewSwipeHelper
import com.miroro.glass.seller.messagecenter.databinding.SellerMessageCenterConversationListFragmentBinding
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.ConversationInformation
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.MessageDetailsRequestAttributes
import seller.conversation.callback.CustomerRepliedListener
import seller.messagecenter.list.ContextNullMapper
import seller.messagecenter.list.ConversationItemBinder
import seller.messagecenter.list.ConversationItemInflater
import seller.messages.conversations.ConversationListViewModel
import common.wrapper.Outcome as ConversationListAction
import glass.platform.design.components.WcpAlert
import app.ralnorio.SellerMessageActionHandler as MessageActionHandler
import seller.inbox.config.SellerInboxConfigProvider
import lifecycle.LifecycleProperty
import monitoring.UserActivityMonitor
import seller.inventory.actions.SellerHomeAction as FilterMenuItem
import seller.inventory.actions.EditAction as SearchMenuItem
import messaging.MessageCenterState
import app.messages.SellerMessageRepository as MessageDetailsApi
import app.messages.SellerMessageComposeContract
import ui.binding2.BindingDelegate as ClassViewDelegate
import app.module3.ApiRegistry
import seller.search.results.DraneToViewModel
import app.seller.util.FeatureStrings
import app.seller.util.MpLearnLinkTracker
import app.styledtext.StringsHelper
import seller.ui.controls.ButtonOptions
import accessibility2.InboxListComposeStartTrack
import accessibility2.InboxListFilterStartTrack
import tracking.InboxListPageViewTrack
import accessibility2.InboxListSearchStartTrack
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ViewDelegate
import candidate.Candidate
import kotlin.reflect.KProperty
import app.seller.state2.SellerBaseViewModel

class SellerConversationListFragment : SearchEnabledBaseFragment("SellerConversationListFragment") {

    /**
     * Scoped to this fragment through viewModels(). The same instance is returned by
     * sellerViewModel and getViewModel, and the item callbacks act on it.
     */
    val listViewModel: ConversationListViewModel by viewModels()

    /**
     * Only onCreateView assigns it, since the setter is private. Its delegate is built from
     * viewLifecycleOwner, which Android provides only while the fragment has a view.
     */
    var binding: SellerMessageCenterConversationListFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
        private set

    /**
     * Created in setupRecyclerView from the inner RecyclerView. onDetailsClick uses it to close
     * rows that were swiped open.
     */
    private var recyclerViewSwipeHelper: RecyclerViewSwipeHelper by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Registered when the fragment is constructed, because the Activity Result API needs
     * registration before the fragment starts. It is launched with Unit each time composeEvents
     * emits.
     */
    private val composeLauncher: ActivityResultLauncher<Unit> =
        ActivityResultHelper.registerWithExtras(this, SellerMessageComposeContract(), CustomerRepliedListener(this)) as ActivityResultLauncher<Unit>

    /**
     * Tap handler given to ConversationItemBinder. When the inbox config enables details, it asks
     * the MessageDetailsApi for the tapped conversation's details and posts the result, wrapped as
     * a Value, to actionEvents. Whether or not details are enabled, it then closes open swipe
     * rows.
     */
    private val onDetailsClick: (MessageDetailsRequestAttributes) -> Unit = { attributes ->
        if (SellerInboxConfigProvider.getSellerInboxConfig().isMessageDetailsEnabled()) {
            listViewModel.actionEvents.postValue(
                ConversationListAction.Value(
                    ApiRegistry.getApi(MessageDetailsApi::class.java).getMessageDetails(attributes)
                )
            )
        }
        recyclerViewSwipeHelper.closeOpenItems()
    }

    /**
     * Passes the binder's delete callback straight to updateConversation with the flag and
     * conversation id as received.
     */
    private val onMessageDeleted: (Boolean, String) -> Unit = { flag, conversationId ->
        listViewModel.updateConversation(flag, conversationId)
    }

    override fun alert(): WcpAlert {
        return binding.recyclerView.alert
    }

    override fun globalErrorView(): SellerGlobalErrorStateView {
        return binding.recyclerView.globalErrorStateView
    }

    override fun pageName(): String {
        return "inbox"
    }

    override fun sellerViewModel(): SellerBaseViewModel {
        return listViewModel
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.recyclerView.setLoading(isLoading)
    }

    override fun showLoading(showShimmer: Boolean, refresh: Boolean) {
        listViewModel.refresh(showShimmer)
    }

    /**
     * Checks the id against the pageIndex of the search and filter actions first, then against two
     * fixed ids. Each match sends one PageTracker view event built from analyticsAttributes(), and
     * ids that match nothing send no event.
     */
    override fun onMenuItemSelected(id: Int, view: View) {
        if (id == SearchMenuItem.INSTANCE.pageIndex) {
            ApiRegistry.getService(PageTracker::class.java)
                .trackViewEvent(view, "search", InboxListSearchStartTrack(analyticsAttributes()))
        } else if (id == FilterMenuItem.INSTANCE.pageIndex) {
            // Writes to the shared FeatureStrings object before the filter event is sent, and the
            // value stays set after this call returns.
            FeatureStrings.labelPrimary = "inboxList"
            ApiRegistry.getService(PageTracker::class.java)
                .trackViewEvent(view, "filter", InboxListFilterStartTrack(analyticsAttributes()))
        } else {
            UserActivityMonitor.instance.onUserInteraction()
            // These menu ids are only compared after the interaction is reported, so that branch
            // is the one that reports it before the remaining ids are checked.
            if (id == 2131364447) {
                val map = analyticsAttributes()
                if (view != null) {
                    ApiRegistry.getService(PageTracker::class.java)
                        .trackViewEvent(view, "mpLearn", MpLearnLinkTracker(map))
                }
            } else if (id == 2131364582) {
                ApiRegistry.getService(PageTracker::class.java)
                    .trackViewEvent(view, "compose", InboxListComposeStartTrack(analyticsAttributes()))
            }
        }
    }

    override val paginatedRecyclerView: PaginatedRecyclerView get() {
        return binding.recyclerView
    }

    override val paginationThreshold: Int get() {
        // Fetched from the inbox config each time the property is read, not cached in the
        // fragment.
        return SellerInboxConfigProvider.getSellerInboxConfig().getTriggerPageLoadOnItemsRemaining()
    }

    override fun getViewModel(): DraneToViewModel {
        return listViewModel
    }

    override fun setupRecyclerView() {
        // The base setup runs first. The title bar is then put in its non-search state before the
        // list is configured.
        super.setupRecyclerView()
        onSearchVisibilityChanged(false)
        val paginatedRecyclerView = binding.recyclerView
        // Only ConversationInformation candidates get a delegate, and its binder receives both the
        // details and delete callbacks.
        paginatedRecyclerView.setViewDelegates(
            *arrayOf<ViewDelegate<List<Candidate>>>(
                ClassViewDelegate(
                    ConversationInformation::class.java,
                    ConversationItemInflater,
                    ConversationItemBinder(onDetailsClick, onMessageDeleted),
                    ContextNullMapper
                )
            )
        )
        // Pagination is reset after the delegates are set, so the first page is built with the
        // conversation item delegate.
        paginatedRecyclerView.resetPagination()
        paginatedRecyclerView.setShimmerLayoutId(R.layout.seller_conversation_list_fragment)
        // Created before the canSwipe check, because onDetailsClick calls closeOpenItems even when
        // no ItemTouchHelper is attached.
        recyclerViewSwipeHelper = RecyclerViewSwipeHelper(paginatedRecyclerView.recyclerView)
        // Swipe actions are only attached when both the view model and the inbox config allow them.
        if (listViewModel.canSwipe() && SellerInboxConfigProvider.getSellerInboxConfig().isFlagMessageEnabled()) {
            ItemTouchHelper(recyclerViewSwipeHelper).attachToRecyclerView(paginatedRecyclerView.recyclerView)
        }
        val progressView = binding.recyclerView.progressView
        val map = analyticsAttributes()
        // Binds the inbox page-view event to this fragment, using the list's progress view and the
        // analytics attributes read at setup time.
        ApiRegistry.getService(PageTracker::class.java)
            .bindFragmentEvents(this, InboxListPageViewTrack(progressView, map))
        // Observed with viewLifecycleOwner, so each new view registers again. Every emission opens
        // compose with no input.
        listViewModel.composeEvents.observe(viewLifecycleOwner) {
            composeLauncher.launch(Unit)
        }
    }

    override fun onSearchVisibilityChanged(isShowing: Boolean) {
        // The two ButtonOptions differ in the title versus the text argument and in the fourth
        // flag, which is true only while search is showing.
        if (isShowing) {
            applyOptions(ButtonOptions(null, false, true, true, false, StringsHelper.getString(R.string.seller_conversation_list_fragment_text), null))
        } else {
            val title = StringsHelper.getString(R.string.seller_conversation_list_fragment_title)
            applyOptions(ButtonOptions(title, false, true, false, false, null, null))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container, as Fragment requires. It is stored so that
        // later callbacks can reach the recycler view.
        binding = SellerMessageCenterConversationListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // Another screen can mark the inbox as stale; reload it once when coming back.
        if (MessageCenterState.refreshRequired) {
            // Cleared before reloading, so a later onResume without a new mark does not refresh
            // again.
            MessageCenterState.refreshRequired = false
            // The refresh argument is ignored by showLoading; only showShimmer reaches the
            // view model.
            showLoading(true, false)
        }
        // The base onResume runs after the refresh request has already reached the view model.
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value from messageDetailsFlow goes to one handler created per view, built with this
        // fragment and the value 2.
        listViewModel.messageDetailsFlow.observe(viewLifecycleOwner, Observer(MessageActionHandler(this, 2)::invoke))
    }

    companion object {
        /** The fragment's delegated properties, in declaration order, as the Java listeners read them. */
        @JvmField
        val properties: Array<KProperty<Any>> = arrayOf(
            SellerConversationListFragment::listViewModel,
            SellerConversationListFragment::binding,
            SellerConversationListFragment::recyclerViewSwipeHelper,
        )
    }
}
