/*
 * Takes a Refreshable and sign-up content and configures it with a SignUpAnalyticsTracker bound to
 * this fragment and that content.
 */
package app.auth.ui2

import events.Refreshable
import app.signup.SignUpContentData
import com.miroro.glass.auth.ui.signup.CreateAccountFragmentV2

class ConfigureAnalyticsAction(
    private val fragment: CreateAccountFragmentV2
) : (Refreshable, SignUpContentData) -> Unit by {
        context: Refreshable, viewModel: SignUpContentData ->
    context.configure(SignUpAnalyticsTracker(fragment, viewModel))
}
