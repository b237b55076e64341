package workflow

import app.auth3.LoginState
import app.events3.AppEvent
import app.events3.WorkflowApi
import app.module3.ApiRegistry
import home.ScreenViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Filters consecutive duplicate auth emissions and, while the workflow is complete,
 * republishes them as [AppEvent.AuthStatusChanged].
 */
internal class StatusObserver {
    suspend fun observe() {
        ApiRegistry.getPlatformApi(ScreenViewModel::class.java).getEvents()
            .distinctUntilChanged { a, b ->
                (a is LoginState.LoggedOut && b is LoginState.LoggedOut) ||
                    (a is LoginState.LoggedIn  && b is LoginState.LoggedIn  && a.cid == b.cid)
            }
            .collect(CompleteStateFilter(StatusPublisher))
    }
}

/** Posts each status as an [AppEvent.AuthStatusChanged] event. */
private object StatusPublisher : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        ApiRegistry.getPlatformApi(WorkflowApi::class.java).notifyEvent(AppEvent.AuthStatusChanged(value))
    }
}
