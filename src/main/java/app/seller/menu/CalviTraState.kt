package app.seller.menu

import app.auth3.LoginState
import com.miroro.glass.seller.auth.api.model.SellerStatus

/**
 * What a seller screen last saw of the sign-in and seller status, and whether a change arrived
 * while the screen was not resumed.
 */
class CalviTraState {
    var authResult: LoginState? = null
    var sellerStatus: SellerStatus? = null
    var hasPendingUpdate: Boolean = false

    companion object {
        /** Set when the app must start over once the current screen finishes. */
        var isRestartRequired: Boolean = false
    }
}
