/*
 * Network callback that turns ConnectivityManager availability and loss events into a single
 * connection state, starting from the state given to the constructor.
 */
package app.network.monitor;

import android.net.ConnectivityManager;
import android.net.Network;


import app.ui.state.ConnectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Counts the available networks: the state is CONNECTED while the count is above zero and
 * DISCONNECTED otherwise. The callback is notified whenever the state changes.
 */

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Function1<ConnectionState, Unit> onStateChanged;
    /**
     * Number of networks currently counted as available.
     */
    public int connectionCount;
    public ConnectionState state;

    public NetworkStateCallback(ConnectionState connectionState, Function1<ConnectionState, Unit> stateCallback) {
        this.onStateChanged = stateCallback;
        this.state = connectionState;
    }

    /**
     * Example starting DISCONNECTED: two onAvailable calls raise the count to 2 with one CONNECTED
     * callback; one onLost drops it to 1 with no callback; a second onLost reaches 0 and reports
     * DISCONNECTED.
     */
    public final void updateState(ConnectionState state) {
        ConnectionState connectionState;
        if (state == ConnectionState.CONNECTED) {
            this.connectionCount++;
        } else if (this.state != ConnectionState.DISCONNECTED) {
            // Losses reported while already DISCONNECTED are not counted.
            this.connectionCount--;
        }
        if (this.connectionCount > 0) {
            connectionState = ConnectionState.CONNECTED;
        } else {
            connectionState = ConnectionState.DISCONNECTED;
        }
        // onStateChanged fires only on a transition, not on every network event.
        if (this.state != connectionState) {
            this.state = connectionState;
            this.onStateChanged.invoke(connectionState);
        }
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        updateState(ConnectionState.CONNECTED);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        updateState(ConnectionState.DISCONNECTED);
    }
}
