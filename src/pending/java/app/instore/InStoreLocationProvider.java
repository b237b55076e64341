package app.instore;

import kotlinx.coroutines.flow.U_2;

/**
 * isEnabled is a plain check, separate from the session values observeState emits.
 */
public interface InStoreLocationProvider {
    boolean isEnabled();

    U_2<InStoreSession> observeState();
}
