/*
 * Resolves the registered CookieConfig implementation through ApiRegistry.requireApi.
 */
package app.networking.config;

import app.module3.ApiRegistry;

public final class CookieConfigProvider {
    public static final CookieConfig getCookieConfig() {
        return ApiRegistry.requireApi(CookieConfig.class);
    }
}
