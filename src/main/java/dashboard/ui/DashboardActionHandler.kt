/*
 * Adapts one callback object to both a Kotlin function and a LiveData Observer, with the integer
 * action fixed at construction choosing the behaviour. For action 0, captured must be a
 * SellerDashboardFragment and each value a PickerState. A complete state closes the network timing
 * phase and times the render phase around page-view tracking and event binding. A dropdown
 * response writes the chosen item into the matching dropdown and sends both field texts to the
 * view model. The casts are unchecked, so a mismatched action, captured object and value throws
 * ClassCastException.
 */
package dashboard.ui

import android.text.Editable
import app.seller.analytics.CatalogPriceEvent
import com.miroro.glass.seller.home.ui.dashboard.PickerState
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment
import app.data.DashboardRepository
import app.flags.PlatformChecks
import app.flags.PlatformInfo
import auth.ui.handlers.EmailFormatter
import home.analytics.HomePageViewEvent
import analytics.pageview.AnalyticsPageData
import analytics.pageview.PageSubscriber
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import androidx.lifecycle.Observer

// action 0 handles dashboard picker states; any other value publishes the captured map
class DashboardActionHandler(val captured: Any, val action: Int) : Function1<Any, Unit>, Observer<Any> {
    /**
     * Delegates to invoke, so LiveData delivery and direct calls take the same path.
     */
    override fun onChanged(value: Any) = invoke(value)

    override fun invoke(value: Any) {
        when(action){
            0-> {
                val infoScreen = value as PickerState
                val homePageFragment = captured as SellerDashboardFragment
                when (infoScreen) {
                    is PickerState.CompleteState -> {
                        val tracker = homePageFragment.screenTracker
                        // The network phase is closed before the render phase opens, so render
                        // time excludes loading. The render phase is closed only after the loading
                        // indicator is hidden.
                        tracker.endPhase("networkCall")
                        tracker.startPhase("renderPage")
                        homePageFragment.trackPageView(AnalyticsPageData("homePage"))
                        // The fragment is bound to the repository only when the state asks for the
                        // push permission and the platform check passes. getApi may return null,
                        // and the safe call then skips the binding.
                        if (infoScreen.shouldShowPushNotificationPermission && PlatformChecks.isTiramuOrLater(ApiRegistry.getPlatformApi(
                                PlatformInfo::class.java))) {
                            ApiRegistry.getApi(DashboardRepository::class.java)?.bindFragment(homePageFragment)
                        }
                        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(homePageFragment, HomePageViewEvent)
                        homePageFragment.showLoading(false)
                        tracker.endPhase("renderPage")
                    }

                    is PickerState.PickerResponseState -> {

                        // The response id is compared with each dropdown's id to find the field
                        // that was picked. An id that matches neither dropdown changes nothing.
                        if (infoScreen.id == homePageFragment.binding.graphCard.leftDropdown.id) {
                            // The old text is cleared before the new item is set. The text may be
                            // null, hence the safe call.
                            homePageFragment.binding.graphCard.leftDropdown.editText.text?.clear()
                            homePageFragment.binding.graphCard.leftDropdown.editText.setText(Editable.Factory.getInstance().newEditable(
                                infoScreen.item))
                            // The other dropdown's current text is read so the view model always
                            // gets both values, with the left field first.
                            val secondFieldText = EmailFormatter.format(homePageFragment.binding.graphCard.rightDropdown)
                            homePageFragment.viewModel.onFirstFieldChanged(infoScreen.item,
                                secondFieldText)
                        } else if (infoScreen.id == homePageFragment.binding.graphCard.rightDropdown.id) {
                            homePageFragment.binding.graphCard.rightDropdown.editText.text?.clear()
                            homePageFragment.binding.graphCard.rightDropdown.editText.setText(Editable.Factory.getInstance().newEditable(
                                infoScreen.item))
                            // The argument order stays left then right, with the picked item now
                            // in the second position.
                            val firstFieldText = EmailFormatter.format(homePageFragment.binding.graphCard.leftDropdown)
                            homePageFragment.viewModel.onSecondFieldChanged(firstFieldText,
                                infoScreen.item)
                        }
                    }
                }
            }
            else -> {
                ((value as PageSubscriber).setListener(CatalogPriceEvent(this.captured as Map<String, String>)))
            }
        }
    }
}
