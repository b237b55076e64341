/*
 * Resolves the AuthComponent through ApiRegistry and reads its auth tracker in a suspend invoke,
 * after building an email login identifier from the given address along with page and context
 * values; the source, resend flag and view model are held as constructor state.
 */
package app.auth.loginuser

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.domain.IdentityLoginIdentifier

class EmailLoginTrackLambda(
    private val email: String,
    private val source: String,
    private val isResend: Boolean,
    private val viewModel: LoginUserViewModel
) {
    /**
     * A suspend operator, so callers run it as lambda() from inside a coroutine.
     */
    suspend operator fun invoke() {
        val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
        IdentityLoginIdentifier.EmailAddress(email)
        PageEnum.aboutApp
        ContextEnum.account
        emptyList<Any>()
        emptyList<Any>()
        emptyList<Any>()
        authComponent.getAuthTracker()
        // Always ends with a NullPointerException.
        throw NullPointerException()
    }
}
