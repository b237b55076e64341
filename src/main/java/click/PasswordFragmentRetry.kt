/*
 * Callback that re-runs the fragment's password validation each time it is invoked.
 */
package click

import com.miroro.glass.seller.account.ui.editpassword.EditPasswordBaseFragment

class PasswordFragmentRetry(private val fragment: EditPasswordBaseFragment) : () -> Unit {
    override fun invoke() {
        fragment.validatePassword()
    }
}
