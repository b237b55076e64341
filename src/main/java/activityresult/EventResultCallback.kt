package activityresult

import androidx.activity.result.ActivityResultCallback
import com.miroro.glass.seller.notifications.ui.settings.view.SellerNotificationSettingsFragment

/**
 * Result of the notification change-settings screen: when it reports a saved change, the
 * settings list takes it in (as the fragment-result path does).
 */
class EventResultCallback(private val fragment: SellerNotificationSettingsFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.viewModel.submitChanges()
        }
    }
}
