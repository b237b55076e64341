/*
 * Sealed set of three account events; two carry a Profile, the password-screen event carries
 * nothing.
 */
package seller.account.event

import com.miroro.glass.seller.account.ui.account.model.Profile

sealed class AccountEvent {
    data class NavigateToNameFragment(val profile: Profile): AccountEvent()
    data object NavigateToPasswordFragment: AccountEvent()
    data class LoadAccountInfo(val profile: Profile): AccountEvent()
}
