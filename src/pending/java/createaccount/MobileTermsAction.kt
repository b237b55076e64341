package createaccount

import android.view.View
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The mobile terms link of the phone flow's terms text: the mobile terms are part of the terms of use.
 */
class MobileTermsAction(private val fragment: CreateAccountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openTermsOfUse()
    }
}
