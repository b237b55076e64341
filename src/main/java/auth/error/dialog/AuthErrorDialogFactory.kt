/*
 * Builds a new error dialog fragment on every call: the optional button callbacks are set directly
 * on it, and contents and analytics go into its arguments.
 */
package auth.error.dialog

import androidx.core.os.bundleOf
import com.miroro.glass.auth.ui.error.AuthErrorDialogAnalytics
import com.miroro.glass.auth.ui.error.AuthErrorDialogContents
import com.miroro.glass.auth.ui.error.AuthErrorDialogFragment

internal class AuthErrorDialogFactory(
    private val onPositive: (() -> Unit)?,
    private val onNegative: (() -> Unit)?,
    private val contents: AuthErrorDialogContents,
    private val analytics: AuthErrorDialogAnalytics
) : Function0<AuthErrorDialogFragment> {

    override fun invoke(): AuthErrorDialogFragment {
        val fragment = AuthErrorDialogFragment()
        fragment.primaryCtaCallback = onPositive
        fragment.secondaryCtaCallback = onNegative
        // These keys must match the ones used to read the arguments back, and bundleOf throws if a
        // value's type is unsupported.
        fragment.setArguments(
            bundleOf(
                "authErrorContent" to contents,
                "authErrorAnalytics" to analytics
            )
        )
        return fragment
    }
}
