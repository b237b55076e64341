package createaccount

import android.view.View
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The privacy policy link of the phone flow's terms text.
 */
class MobilePrivacyPolicyAction(private val fragment: CreateAccountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openPrivacyPolicy()
    }
}
