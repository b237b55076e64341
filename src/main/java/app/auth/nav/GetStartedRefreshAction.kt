/*
 * No-argument callback that captures a get-started fragment and calls its continue handler on each
 * invoke.
 */
package app.auth.nav

import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment

/**
 * Invokes [GetStartedFragment.onContinueClicked].
 */
class GetStartedRefreshAction(private val fragment: GetStartedFragment) : () -> Unit by {
    fragment.onContinueClicked()
}
