package createaccount

import android.view.View
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The terms of use link of the phone flow's terms text.
 */
class MobileTermsOfUseAction(private val fragment: CreateAccountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openTermsOfUse()
    }
}
