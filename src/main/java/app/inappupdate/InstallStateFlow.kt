package app.inappupdate

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * The install-state listener of [InstallFlowLambda]: hands every state to [listener], and once the
 * install has ended (installed, failed or cancelled) runs [disposeAction] with itself.
 * (The app-update ktx library keeps its own copy of this listener internal.)
 */
class InstallStateFlow(
    private val listener: (InstallState) -> Unit,
    private val disposeAction: (InstallStateFlow) -> Unit,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        listener(state)
        when (state.installStatus()) {
            InstallStatus.INSTALLED, InstallStatus.FAILED, InstallStatus.CANCELED -> disposeAction(this)
        }
    }
}
