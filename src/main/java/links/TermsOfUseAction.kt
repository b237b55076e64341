package links

import android.view.View
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The terms of use link of the create-account terms text.
 */
class TermsOfUseAction(private val fragment: CreateAccountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openTermsOfUse()
    }
}
