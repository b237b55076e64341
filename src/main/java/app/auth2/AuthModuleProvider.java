/*
 * Returns the AccountSummary2 implementation that ApiRegistry.requireApi resolves for that
 * interface.
 */
package app.auth2;

import app.model2.AccountSummary2;
import app.module3.ApiRegistry;

public final class AuthModuleProvider {
    public static final AccountSummary2 provideAuthService() {
        return ApiRegistry.requireApi(AccountSummary2.class);
    }
}
