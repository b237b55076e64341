/*
 * Reports connectivity to the workflow API once the workflow status is COMPLETE. sync() merges two
 * sources. The first passes connection-state changes on only while the status is COMPLETE. The
 * second maps each COMPLETE status to the provider's current connection state. A shared sink drops
 * UNKNOWN and reports the rest as NetworkStatusChanged, with connected true only for CONNECTED.
 */
package workflow

import app.events3.AppEvent
import app.events3.WorkflowApi
import app.module3.ApiRegistry.getPlatformApi
import app.ui.state.ConnectionState
import app.ui.state.ConnectionStateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge

/**
 * Reports the connection state to WorkflowApi as NetworkStatusChanged once the workflow is complete,
 * and on every connection change after that.
 */
class WorkflowStatusSync {

    suspend fun sync() {
        val provider = getPlatformApi(ConnectionStateProvider::class.java)
        val connectionFlow = ConnectionStatusFlow(provider.stateFlow)
        val workflowFlow = WorkflowStateFlow(getPlatformApi(WorkflowApi::class.java).workflowStatus())
        // Both inputs are StateFlows, so collection never ends on its own. If the status is
        // already COMPLETE at start, both sources emit the current state, and the same
        // notification can be sent twice.
        merge(connectionFlow, ConnectionValueFlow(workflowFlow))
            .collect(ConnectionStatusSink.instance)
    }

    private class ConnectionStatusFlow(private val flow: StateFlow<ConnectionState>) : Flow<ConnectionState> {
        override suspend fun collect(collector: FlowCollector<ConnectionState>) {
            flow.collect(ConnectionStatusFilter(collector))
        }
    }

    private class ConnectionStatusFilter(private val collector: FlowCollector<ConnectionState>) : FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            // The status is read again for each value instead of being taken from a flow, so a
            // connection change that arrives before completion is dropped, not held back.
            if (getPlatformApi(WorkflowApi::class.java).workflowStatus().value == WorkflowApi.WorkflowStatus.COMPLETE) {
                collector.emit(value)
            }
        }
    }

    private class WorkflowStateFlow(private val flow: StateFlow<WorkflowApi.WorkflowStatus>) : Flow<WorkflowApi.WorkflowStatus> {
        override suspend fun collect(collector: FlowCollector<WorkflowApi.WorkflowStatus>) {
            flow.collect(WorkflowStateFilter(collector))
        }
    }

    private class WorkflowStateFilter(private val collector: FlowCollector<WorkflowApi.WorkflowStatus>) : FlowCollector<WorkflowApi.WorkflowStatus> {
        override suspend fun emit(value: WorkflowApi.WorkflowStatus) {
            // A StateFlow emits its current value when collection starts, so a status that is
            // already COMPLETE passes here at once.
            if (value == WorkflowApi.WorkflowStatus.COMPLETE) {
                collector.emit(value)
            }
        }
    }

    private class ConnectionValueFlow(private val flow: Flow<WorkflowApi.WorkflowStatus>) : Flow<ConnectionState> {
        override suspend fun collect(collector: FlowCollector<ConnectionState>) {
            flow.collect(ConnectionValueFilter(collector))
        }
    }

    private class ConnectionValueFilter(private val collector: FlowCollector<ConnectionState>) : FlowCollector<WorkflowApi.WorkflowStatus> {
        override suspend fun emit(value: WorkflowApi.WorkflowStatus) {
            // The status value itself is thrown away; it only triggers a read of the current
            // connection state.
            val state = getPlatformApi(ConnectionStateProvider::class.java).connectionState
            collector.emit(state)
        }
    }

    private class ConnectionStatusSink : FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            // UNKNOWN is skipped; every other state except CONNECTED is reported as disconnected.
            if (value != ConnectionState.UNKNOWN) {
                val connected = value == ConnectionState.CONNECTED
                getPlatformApi(WorkflowApi::class.java).notifyEvent(AppEvent.NetworkStatusChanged(connected))
            }
        }

        companion object {
            val instance: ConnectionStatusSink = ConnectionStatusSink()
        }
    }
}
