package click

import com.miroro.glass.seller.account.ui.editpassword.EditPasswordBaseFragment

/**
 * Text callback of the edit-password screen's new-password view: every change of the typed password
 * checks it against the rules again.
 */
class PasswordTextChangedCallback(private val fragment: EditPasswordBaseFragment) : () -> Unit {
    override fun invoke() {
        fragment.validatePassword()
    }
}
