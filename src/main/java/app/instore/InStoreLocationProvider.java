/*
 * Contract exposing an enabled check and a StateFlow of InStoreSession values.
 */
package app.instore;

import kotlinx.coroutines.flow.StateFlow;

public interface InStoreLocationProvider {
    boolean isEnabled();

    StateFlow<InStoreSession> observeState();
}
