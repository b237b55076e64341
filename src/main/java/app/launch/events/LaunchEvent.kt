/*
 * A closed set of launch events: a sign-in action with its Uri, plus loading, no-access and error
 * screens.
 */
package app.launch.events

import android.net.Uri

sealed class LaunchEvent {

    data class LoadSignInActionEvent(
        val uri: Uri,
    ) : LaunchEvent()

    object LoadingScreen : LaunchEvent()

    data object LaunchNoAccessScreen : LaunchEvent()

    object ErrorScreen : LaunchEvent()
}
