package app.ui.state;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.module3.PlatformApi;

/**
 * Two boolean status checks plus a getter for the state flow object.
 */
public interface ConnectionStateProvider extends PlatformApi {
    boolean hasState();
    boolean isLoading();
    MutableStateFlow getStateFlow();
}
