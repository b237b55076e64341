/*
 * Fragment-result callback that reads a success flag from the result bundle, pops the fragment's
 * navigation back stack, and then, only on success, submits the view model's pending changes.
 */
package seller.notifications.ui

import android.os.Bundle
import com.miroro.glass.seller.notifications.ui.settings.view.SellerNotificationSettingsFragment
import androidx.navigation.fragment.NavHostFragment

class SettingsUpdateResultCallback(val fragment: SellerNotificationSettingsFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A bundle without the key counts as a failure, because the default is false.
        val isUpdateSettingsSuccessful = bundle.getBoolean("isUpdateSettingsSuccessful", false)
        // The pop happens whether or not the update succeeded.
        NavHostFragment.findNavController(fragment).popBackStack()
        if (isUpdateSettingsSuccessful) {
            fragment.viewModel.submitChanges()
        }
    }
}
