package app.ui.state;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.module3.PlatformApi;

/**
 * Two boolean status checks, the current connection state and the flow of its changes.
 */
public interface ConnectionStateProvider extends PlatformApi {
    boolean isWifiConnected();
    boolean isConnected();
    ConnectionState getConnectionState();
    StateFlow<ConnectionState> getStateFlow();

    /** The connection states as they change, starting with the current one. */
    default Flow<ConnectionState> connectionStates() {
        return getStateFlow();
    }
}
