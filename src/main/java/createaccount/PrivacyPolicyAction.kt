package createaccount

import android.view.View
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The privacy policy link of the terms text.
 */
class PrivacyPolicyAction(private val fragment: CreateAccountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openPrivacyPolicy()
    }
}
