package deeplink

import androidx.fragment.app.FragmentActivity
import app.dashboard.DashboardNavigator
import app.data.DashboardRepository
import app.filters.SellerNavigator
import app.messages.SellerMessageRepository
import app.module3.ApiRegistry
import app.returns2.ReturnsNavigator
import app.seller.analytics.DeepLinkFilterQuery
import app.startup4.NavigationEntryImpl
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.item.model.SellerItem
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.MessageDetailsRequestAttributes
import com.miroro.glass.seller.notifications.NavFragmentFactory
import navigation2.SellerItemApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payment.analytics.StringServiceProvider
import quatemex.viewmodel.QuateMexListViewModel
import seller.feedback4.FeedbackFeature
import seller.messages.conversations.ConversationListViewModel
import seller.wfs.navigation.WfsRepository

/** The app's navigation entries (menu items, list searches, rows, sheets) open the screen that reads what each passes. */
@RunWith(RobolectricTestRunner::class)
class NavigationEntryScreensTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The short name of the fragment or dialog that the graph shows at the destination. */
    private fun screenOf(graphId: Int, destId: Int): String? = AppStart.screenAt(activity, graphId, destId)?.substringAfterLast('.')

    private fun screenOf(entry: NavigationEntryImpl) = screenOf(entry.destinationId, entry.actionId)

    @Test
    fun eachEntryOpensTheScreenThatReadsItsArguments() {
        val returns = ApiRegistry.requireApi(ReturnsNavigator::class.java)
        val details = ApiRegistry.requireApi(SellerMessageRepository::class.java)
            .getMessageDetails(MessageDetailsRequestAttributes("IN-1", "PO-1", emptyList()))
        val inventorySearch = QuateMexListViewModel().searchScope.graphInfo!!
        val inboxSearch = ConversationListViewModel().searchScope.graphInfo!!
        val notificationsTab = NavFragmentFactory().requireArguments().getInt("ARG_GRAPH_ID")
        val expected = linkedMapOf<String, String>()
        val actual = linkedMapOf<String, String?>()
        fun opens(entry: String, screen: String, shown: String?) { expected[entry] = screen; actual[entry] = shown }
        opens("payments menu", "SellerPaymentDetailsFragment", screenOf(StringServiceProvider("") as NavigationEntryImpl))
        opens("catalog menu", "SellerItemListFragment", screenOf(DeepLinkFilterQuery(null) as NavigationEntryImpl))
        opens("returns filter link", "SellerReturnsListFragment", screenOf(returns.filtersScreen(AppliedFilters())))
        opens("return's issue refund", "SellerReturnsIssueRefundBottomSheetDialog", screenOf(returns.itemDetailsScreen(null).destinationId, R.id.to_sellerissuerefundfragment))
        opens("settings: notifications", "SellerNotificationSettingsFragment", screenOf(ApiRegistry.requireApi(DashboardRepository::class.java).title))
        opens("notifications tab: settings", "SellerNotificationSettingsFragment", screenOf(notificationsTab, R.id.navigate_3))
        opens("event settings screen", "LanleLorChangeSettingsFragment", screenOf(R.navigation.seller_notifications_settings_navigation, R.id.seller_notifications_settings_fragment))
        val item = ApiRegistry.requireApi(SellerItemApi::class.java).updateItem(SellerItem(), "I-1", "S-1")
        opens("item's edit price", "SellerItemUpdatePriceBottomSheet", screenOf(item.destinationId, R.id.seller_item_price_fragment))
        val account = ApiRegistry.requireApi(DashboardNavigator::class.java).destination()
        opens("account: personal info", "PersonalInfoFragment", screenOf(account.getDestinationId(), R.id.navigate_4))
        val wfs = ApiRegistry.requireApi(WfsRepository::class.java)
        opens("WFS inventory menu", "MideLorInventoryListFragment", screenOf(wfs.pendingRequest))
        opens("WFS inventory row", "MideLorInventoryDetailsFragment", screenOf(wfs.updateInventory(null, "I-3", "SKU-3")))
        opens("WFS shipments menu", "MideLorShipmentListFragment", screenOf(wfs.completedRequest))
        opens("WFS shipment row", "MideLorShipmentDetailsFragment", screenOf(wfs.createShipment(null)))
        opens("WFS shipment's items", "MideLorShippedItemsFragment", screenOf(wfs.updateStatus("S-7", false)))
        opens("WFS inventory search", "MideLorInventoryListFragment", screenOf(inventorySearch.startIndex, inventorySearch.pageSize))
        opens("inbox search", "SellerConversationListFragment", screenOf(inboxSearch.startIndex, inboxSearch.pageSize))
        opens("message details", "SellerMessageDetailsFragment", screenOf(details))
        opens("message: no response needed", "SellerMessageNoResponseBottomSheetDialog", screenOf(details.destinationId, R.id.navigate))
        opens("message: spam", "SellerMessageSpamBottomSheetDialog", screenOf(details.destinationId, R.id.navigate_2))
        opens("feedback sheet", "SellerFeedbackShareYourThoughtsPrompt", screenOf(ApiRegistry.requireApi(FeedbackFeature::class.java).createFeedbackSheet(0, null, "")))
        // PickerResultCallback opens its picker at these ids.
        opens("drop-down picker", "SellerListBottomSheet", screenOf(R.navigation.picker_result_callback_graph, R.id.entry_2))
        // The dashboard's profile action navigates to the account entry's destination once its graph is merged.
        opens("dashboard: profile", "SellerAccountFragment", screenOf(account.getDestinationId(), account.navArgs.actionId))
        assertEquals(expected, actual)
    }
}
