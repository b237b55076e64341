/*
 * Applies a profile result to the fragment's view model. When either name is a real change, it
 * stores the profile, shows a saved toast and reloads.
 */
package personalinfo

import app.styledtext.StringsHelper
import callback.ResultHandler
import com.miroro.glass.seller.R
import com.miroro.glass.seller.account.ui.account.model.Profile
import com.miroro.glass.seller.account.ui.info.PersonalInfoFragment

class ProfileChangeListener(val fragment: PersonalInfoFragment) : ResultHandler {

    override fun onResult(value: Any?) {
        // A null profile reads both names as null. With a stored profile whose first name is set,
        // this counts as a change, so the stored profile becomes null.
        val profile = value as Profile?
        val viewModel = fragment.viewModel
        // A name counts as changed only if it is not the placeholder and differs from the stored profile.
        val firstNameChanged = profile?.firstName != StringsHelper.getString(R.string.just_simple_string) &&
            profile?.firstName != viewModel.currentProfile?.firstName
        val lastNameChanged = profile?.lastName != StringsHelper.getString(R.string.just_simple_string) &&
            profile?.lastName != viewModel.currentProfile?.lastName
        if (firstNameChanged || lastNameChanged) {
            viewModel.currentProfile = profile
            viewModel.showToast(StringsHelper.getString(R.string.seller_preferences_saved_message))
            // Runs after `currentProfile` is replaced, so the reload starts from the new value.
            viewModel.loadProfile()
        }
    }
}
