/*
 * Reacts to scan states for the change-settings fragment and ignores every state other than Active
 * and Done. Active marks the fragment ready and sets an OK activity result, whose extra
 * "isUpdateSettingsSuccessful" is the key SettingsUpdateResultCallback reads. It then shows a
 * confirmation snackbar. Done reapplies the view model's flags and pending frequency to the
 * current settings event, then shows the content layout.
 */
package seller.notifications.ui

import android.content.Intent
import android.view.View
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import com.miroro.glass.seller.notifications.ui.settings.view.LanleLorChangeSettingsFragment
import event.state.ScanState

class SubscriptionStateObserver(val fragment: LanleLorChangeSettingsFragment) : (ScanState?) -> Unit {

    override fun invoke(state: ScanState?) {
        if (state is ScanState.Active) {
            fragment.isReadyToShow = true
            val intent = Intent()
            intent.putExtra("isUpdateSettingsSuccessful", state.enabled)
            // -1 is Activity.RESULT_OK, and the extra carries state.enabled.
            fragment.requireActivity().setResult(-1, intent)
            // The two nulls mean the snackbar has no action.
            fragment.showSnackbarAction(StringsHelper.getString(R.string.subscription_state_message), null, null)
        } else if (state is ScanState.Done) {
            // isReadyToShow is cleared only when settings have not loaded yet.
            if (!fragment.settingsLoaded) {
                fragment.isReadyToShow = false
            }
            // Reapply the view model's flags to the current subscriptions
            val sellerViewModel = fragment.viewModel
            val settingsEvent = sellerViewModel.settingsEvent
            val current = settingsEvent.value
            val updated = if (current != null) {
                // The alert subscription takes its status from pullChanged, and the push
                // subscription takes its status from mobilePushChanged; a subscription that is
                // null stays null through ?.copy.
                val secondary = settingsEvent.value?.subscriptionAlert?.copy(
                    status = Subscription.Status.from(sellerViewModel.pullChanged)
                )
                val primary = settingsEvent.value?.subscriptionValue?.copy(
                    status = Subscription.Status.from(sellerViewModel.mobilePushChanged)
                )
                current.copy(subscriptionValue = primary, subscriptionAlert = secondary)
            } else {
                // With no current event, the value is set to null.
                null
            }
            settingsEvent.value = updated

            // Attach the pending settings key (the push frequency) to the push subscription
            val keyViewModel = fragment.viewModel
            val keyEvent = keyViewModel.settingsEvent
            // The value is read again rather than reusing current, so the frequency is applied on
            // top of the statuses written just above.
            val latest = keyEvent.value
            val withKey = if (latest != null) {
                val primary = keyEvent.value?.subscriptionValue?.copy(
                    frequency = keyViewModel.pendingSettingsKey
                )
                latest.copy(subscriptionValue = primary)
            } else {
                null
            }
            keyEvent.value = withKey
            // The content becomes visible only after both updates.
            fragment.binding.contentLayout.setVisibility(View.VISIBLE)
        }
    }
}
