/*
 * Renders the seller help menu when it receives an Init action and ignores every other action. It
 * builds an adapter that combines a top text item with secondary and primary card delegates,
 * attaches it to the recycler view and submits the menu list. It then records a page view and
 * binds page-level tracking to the fragment.
 */
package seller.help.ui

import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageTracker
import androidx.lifecycle.Observer
import app.account.tracking.HelpPageTracker
import app.cards.listeners.PrimaryCardDelegates
import app.cards.listeners.SecondaryCardDelegates
import app.cards.listeners.SingleTextCardBinder
import app.cards.listeners.SingleTextCardViewHolderFactory
import app.module3.ApiRegistry
import app.nav.items.TopItem
import app.ui.lists.ListCombinerKt.combine
import com.miroro.glass.seller.account.ui.help.SellerHelpFragment
import ui.binding2.ContextNullFunction
import ui.binding2.BindingDelegate
import ui.help.menu.HelpMenuAction

internal class SellerHelpPageRenderer(
    val fragment: SellerHelpFragment,
) : (HelpMenuAction) -> Unit, Observer<HelpMenuAction> {
    // The help screen observes its menu state with this renderer.
    override fun onChanged(value: HelpMenuAction) {
        invoke(value)
    }

    override fun invoke(action: HelpMenuAction) {
        if (action is HelpMenuAction.Init) {
            // The renderPage phase covers only building the adapter and submitting the list, and
            // page-view tracking starts after the phase ends.
            fragment.performanceTracker.startPhases("renderPage")
            val topItemDelegate = BindingDelegate(
                TopItem::class.java,
                SingleTextCardViewHolderFactory,
                SingleTextCardBinder,
                ContextNullFunction
            )
            // Both card delegates get the same selection callback and analytics attributes. The
            // adapter is stored on the fragment first, so setAdapter and submitList act on the
            // same instance.
            fragment.firstScreenAdapter = combine(topItemDelegate, SecondaryCardDelegates.createDelegate(
                action.onSelect,
                fragment.analyticsAttributes()), PrimaryCardDelegates.createDelegate(
                action.onSelect,
                fragment.analyticsAttributes()
            ))
            fragment.binding.recyclerView.setAdapter(fragment.firstScreenAdapter);
            fragment.firstScreenAdapter.submitList(action.helpMenuList)
            fragment.performanceTracker.endPhases("renderPage")
            fragment.trackPageView(AnalyticsPageData("help"))
            // Gets the PageTracker API from the registry and binds the fragment's events to a help
            // tracker built from its analytics attributes.
            ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(fragment, HelpPageTracker(fragment.analyticsAttributes()))
        }
    }
}
