package app.sources;

import app.auth3.LoginState;

import kotlinx.coroutines.flow.U_2;

/**
 * Supplies the signed-in seller's account, region and session token, plus a stream of login state
 * changes.
 */
public interface SellerDataSource {
    Object getAccountId();

    Object getRegion();

    Object getSessionToken();

    U_2<LoginState> stateFlow();
}
