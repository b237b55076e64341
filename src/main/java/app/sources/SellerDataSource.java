package app.sources;

import app.auth3.LoginState;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Supplies the signed-in seller's account, region and session token, plus a stream of login state
 * changes.
 */
public interface SellerDataSource {
    com.miroro.glass.auth.domain.AuthPreference getAccountId();

    /** Saves the sign-in option the seller chose; {@link #getAccountId()} reads it back. */
    void persistPreference(com.miroro.glass.auth.domain.AuthPreference preference);

    Object getRegion();

    Object getSessionToken();

    StateFlow<LoginState> stateFlow();
}
