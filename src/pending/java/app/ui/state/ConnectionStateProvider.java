package app.ui.state;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.module3.CacheStore;

/**
 * Two boolean status checks plus a getter for the state flow object.
 */
public interface ConnectionStateProvider extends CacheStore {
    boolean hasState();
    boolean isLoading();
    MutableStateFlow getStateFlow();
}
