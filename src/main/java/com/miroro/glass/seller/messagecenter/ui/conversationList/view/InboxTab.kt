package com.miroro.glass.seller.messagecenter.ui.conversationList.view

import androidx.core.os.bundleOf
import app.navigation6.NavigationItem
import app.navigation6.TabConfig
import app.styledtext.StringsHelper
import bundles.BundleBuilder
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import com.miroro.glass.seller.messagecenter.R

/**
 * The root's inbox tab (HomeTab.TAB_2): the seller's conversation list, as the start of the
 * messages graph, given the filters that an inbox or incident link names (the list reads them as
 * "AppliedFilters"), as the orders tab does.
 */
object InboxTab : NavigationItem {
    override fun getTitle(): String = StringsHelper.getString(R.string.seller_messages)

    override fun getLevel(): Int = R.drawable.seller_icon_inbox

    override fun getTag(): String = "Inbox"

    override fun getConfig(): TabConfig = TabConfig { data ->
        SellerNavFragment().apply {
            arguments = BundleBuilder.create(
                R.navigation.seller_messages_graph, R.id.seller_conversation_list, "ARG_GRAPH_ID", "ARG_DESTINATION_RES_ID",
            ).apply { putBundle("ARG_DESTINATION_ARGS", bundleOf("AppliedFilters" to data as? AppliedFilters)) }
        }
    }
}
