package seller.notifications.ui

import android.content.Intent
import app.styledtext.StringsHelper
import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import com.miroro.glass.seller.notifications.ui.settings.view.LanleLorChangeSettingsFragment
import event.state.ScanState

class SubscriptionStateObserver(val fragment: LanleLorChangeSettingsFragment) : (ScanState?) -> Unit {

    override fun invoke(state: ScanState?) {
        if (state is ScanState.Active) {
            fragment.readyToShow = true
            val intent = Intent()
            intent.putExtra("isUpdateSettingsSuccessful", state.enabled)
            // -1 is the value of Activity.RESULT_OK; the extra carries the state's enabled flag
            // for the caller.
            fragment.requireActivity().setResult(-1, intent)
            fragment.showMessage(StringsHelper.getString(2131954470), null, null)
        } else if (state is ScanState.Done) {
            // readyToShow is cleared only when settings have not loaded yet, so a loaded screen
            // stays shown.
            if (!fragment.settingsLoaded) {
                fragment.readyToShow = false
            }
            // Reapply the view model's flags to the current subscriptions
            val sellerViewModel = fragment.sellerViewModel
            val settingsEvent = sellerViewModel.settingsEvent
            val current = settingsEvent.d()
            // When the event holds no value, null is written back rather than keeping a stale
            // copy.
            val updated = if (current != null) {
                val secondary = settingsEvent.d()?.secondarySubscription?.copy(
                    status = Subscription.Status.fromFlag(sellerViewModel.pullChanged)
                )
                val primary = settingsEvent.d()?.primarySubscription?.copy(
                    status = Subscription.Status.fromFlag(sellerViewModel.primaryChanged)
                )
                current.copy(primarySubscription = primary, secondarySubscription = secondary)
            } else {
                null
            }
            // The second pass below reads this value back, so the key is attached on top of the
            // refreshed statuses.
            settingsEvent.k(updated)

            // Attach the pending settings key to the primary subscription
            val keyViewModel = fragment.sellerViewModel
            val keyEvent = keyViewModel.settingsEvent
            val latest = keyEvent.d()
            val withKey = if (latest != null) {
                val primary = keyEvent.d()?.primarySubscription?.copy(
                    settingsKey = keyViewModel.pendingSettingsKey
                )
                latest.copy(primarySubscription = primary)
            } else {
                null
            }
            keyEvent.k(withKey)
            // 0 is View.VISIBLE; the content is only revealed after both updates to the event.
            fragment.binding.contentLayout.setVisibility(0)
        }
    }
}
