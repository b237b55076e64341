package app.navigation3

import app.navigation3.RootNavigationApiImpl.BackPressHandler

/**
 * Enables the callback to back press on this activity depending on the status of multiple fragments
 * being shown. We should intercept the back press and pop the top fragment so we can see what's
 * underneath if there is a fragment in place already.
 */
class BackHandlerCallback(private val backHandler: BackPressHandler) : Function1<Boolean, Unit> {
    /**
     * Back presses are handled here only while more than one fragment is shown; otherwise the
     * system default runs.
     */
    override fun invoke(enabled: Boolean) {
        backHandler.isEnabled = enabled
    }

}
