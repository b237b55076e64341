/*
 * Supplies a new remove-confirmation fragment each time it is invoked, carrying the credential id
 * and the list fragment's entry point.
 */
package app.auth.listeners

import androidx.fragment.app.Fragment
import com.miroro.glass.auth.ui.passkey.PasskeyListFragment
import com.miroro.glass.auth.ui.passkey.PasskeyRemoveConfirmationFragment

class RemoveConfirmationFactory(
    private val credentialId: String,
    private val listFragment: PasskeyListFragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return PasskeyRemoveConfirmationFragment().apply {
            passkeyId = credentialId
            passkeyNum = listFragment.entryPoint
        }
    }
}
