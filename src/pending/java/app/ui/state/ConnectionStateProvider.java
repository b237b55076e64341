package app.ui.state;

import kotlinx.coroutines.flow.V_2;

import app.module3.PlatformApi;

/**
 * Two boolean status checks plus a getter for the state flow object.
 */
public interface ConnectionStateProvider extends PlatformApi {
    boolean hasState();
    boolean isLoading();
    V_2 getStateFlow();
}
