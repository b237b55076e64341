/*
 * Reacts to one value per call, and the path is chosen by the kind fixed at construction. With
 * kind 0, the value is cast to a DashboardEvent and drives the SellerDashboardFragment held in
 * target; any other kind fills an EventParamsBuilder. For InitialState, it builds three
 * single-delegate adapters, stores them on the fragment, attaches them to the three lists and then
 * submits any initial data, so later code reading those fragment fields sees the attached
 * adapters. Feature flags gate the header and each list. The other events toggle loading, open a
 * deep link on the main dispatcher or show a blocking message.
 */
package dashboard.ui

import android.view.View
import analytics.pageview.EventParamsBuilder
import app.module3.ApiRegistry
import seller.access.SellerAccessMessageHandler
import seller.home.flags.HomeDashboardFlagsKt.getHomeDashboardFlags
import app.sellerhome.ui.AdBinder
import app.sellerhome.ui.AdCardInflater
import ui.binding2.ContextNullFunction as AdsContextLambda
import app.sellerhome.ui.KpiBinder
import app.sellerhome.ui.KpiCardInflater
import ui.binding2.ContextNullFunction as KpiContextLambda
import app.sellerhome.ui.ShortCutBinder
import app.sellerhome.ui.ShortCutCardInflater
import ui.binding2.ContextNullFunction as ShortCutsContextLambda
import ui.binding2.BindingDelegate
import app.ui.lists.ConcatenatedList as ListCombiner
import com.miroro.glass.seller.home.service.Ads
import com.miroro.glass.seller.home.service.KPI
import com.miroro.glass.seller.home.service.ShortCuts
import com.miroro.glass.seller.home.ui.dashboard.DashboardEvent
import com.miroro.glass.seller.home.ui.dashboard.OpenDeepLinkCoroutine
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Handles dashboard events (kind 0) or builds the "outsideClose" edit-price analytics params (other kinds). */
class DashboardStateObserver(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Both casts throw ClassCastException if kind 0 is paired with another value or
                // target type.
                val event = value as DashboardEvent
                val fragment = target as SellerDashboardFragment

                when (event) {

                    is DashboardEvent.InitialState -> {

                        val initialUiState = event.initialUiState

                        val headerText = event.headerText

                        // The header shows only when the text has a non-whitespace character and
                        // the header flag is on; a blank text in a later InitialState hides a
                        // header shown earlier.
                        if (headerText.isNotBlank() && getHomeDashboardFlags().isHomeDashboardHeaderEnabled()) {

                            fragment.binding.headerMessage.text = headerText

                            fragment.binding.headerMessage.visibility = View.VISIBLE

                        } else {

                            fragment.binding.headerMessage.visibility = View.GONE

                        }

                        val viewLifecycleOwner = fragment.viewLifecycleOwner

                        val adapterSelection = event.adapterSelection

                        // Each adapter wraps one BindingDelegate for a single item class, and the
                        // KPI binder also gets kpiUpdate and the view lifecycle owner; the
                        // fragment fields are replaced on every InitialState.
                        fragment.kpiDelegates = ListCombiner(
                            BindingDelegate(
                                KPI::class.java,
                                KpiCardInflater,
                                KpiBinder(event.kpiUpdate, viewLifecycleOwner, adapterSelection.onSelectKPI),
                                KpiContextLambda
                            )
                        )

                        fragment.adsDelegates = ListCombiner(
                            BindingDelegate(
                                Ads::class.java,
                                AdCardInflater,
                                AdBinder(adapterSelection.onSelectAd),
                                AdsContextLambda
                            )
                        )

                        fragment.shortcutDelegates = ListCombiner(
                            BindingDelegate(
                                ShortCuts::class.java,
                                ShortCutCardInflater,
                                ShortCutBinder(adapterSelection.onSelectShortcut),
                                ShortCutsContextLambda
                            )
                        )

                        // Adapters are attached before any data is submitted, so a list whose
                        // value is null or whose flag is off keeps an attached but empty adapter.
                        fragment.binding.primaryList.adapter = fragment.kpiDelegates

                        fragment.binding.secondaryList.adapter = fragment.adsDelegates

                        fragment.binding.tertiaryList.adapter = fragment.shortcutDelegates

                        val ads = initialUiState.adsList

                        // Ads, shortcuts and KPIs are each submitted only when non-null and their
                        // matching flag is on.
                        if (ads != null && getHomeDashboardFlags().isHomeDashboardAdCardsEnabled()) {

                            fragment.adsDelegates.submitList(ads)

                        }

                        val shortCuts = initialUiState.shortCutList

                        if (shortCuts != null && getHomeDashboardFlags().isHomeDashboardShortcutsEnabled()) {

                            fragment.shortcutDelegates.submitList(shortCuts)

                        }

                        val kpis = initialUiState.kpiList

                        if (kpis != null && getHomeDashboardFlags().isHomeDashboardKpiEnabled()) {

                            fragment.kpiDelegates.submitList(kpis)

                        }

                        // The alert is only ever made visible here; false leaves its current
                        // visibility unchanged.
                        if (event.shouldShowOnboardingAlert) {

                            fragment.binding.onboardingAlert.visibility = View.VISIBLE

                        }

                        // Loading is hidden only after the header, adapters and lists have been
                        // applied.
                        fragment.showLoading(false)

                    }

                    is DashboardEvent.OpenDeepLink -> {

                        // The deep link coroutine runs on the main dispatcher inside whatever
                        // scope getScope returns.
                        fragment.getScope().launch(Dispatchers.Main) { OpenDeepLinkCoroutine(fragment, event).run() }

                    }

                    is DashboardEvent.Progress -> {

                        fragment.showLoading(event.isLoading)

                    }

                    is DashboardEvent.LaunchBlockingInfoScreen -> {

                        val info = event.info
                        // getApi may yield null, and then the safe call skips showMessageInfo, so
                        // the info is not shown.
                        ApiRegistry.getApi(
                            SellerAccessMessageHandler::class.java
                        )?.showMessageInfo(
                            fragment.requireContext(),
                            info
                        )

                    }

                }
            }
            else -> {
                // Adds six fixed pairs for the outside-close tap; the last one takes target, which
                // may be null because the cast is to String?.
                val params = value as EventParamsBuilder
                params.addPair("editPriceClick", "moduleName")
                params.addPair("editCatalogPrice", "moduleType")
                params.addPair("outsideClose", "buttonName")
                params.addPair("editCatalogPrice", "pageName")
                params.addPair("editCatalogPrice", "sellerPageName")
                params.addPair(target as String?, "itemId")
            }
        }
    }
}
