/*
 * Implements SellerAppConfig by fetching the registered SellerAppService from ApiRegistry on every
 * call and forwarding to it. Nothing is cached, and several members forward to a service method
 * with a different name.
 */
package seller.contracts;

import app.module3.ApiRegistry;

import kotlin.coroutines.Continuation;

import android.net.Uri;

import java.util.List;

public final class DelegatingSellerAppConfig implements SellerAppConfig {
    @Override // seller.contracts.SellerAppConfig
    public final String getAppName() {
        // Returns the service's access token as the app name.
        return ApiRegistry.requireApi(SellerAppService.class).getAccessToken();
    }

    @Override // seller.contracts.SellerAppConfig
    public final Object fetchSettings(Continuation<? super app.result.ApiResult<? extends List<String>, ? extends app.result.ApiError>> fetch) {
        // Passes the Kotlin continuation on, so the result or suspension marker comes straight
        // from fetchSupportedLocales.
        return ApiRegistry.requireApi(SellerAppService.class).fetchSupportedLocales(fetch);
    }

    @Override // seller.contracts.SellerAppConfig
    public final List<String> getLocales() {
        // The locale list is the service's getFeatureFlags list.
        return ApiRegistry.requireApi(SellerAppService.class).getFeatureFlags();
    }

    @Override // seller.contracts.SellerAppConfig
    public final Uri getHelpUri() {
        return ApiRegistry.requireApi(SellerAppService.class).getHelpUri();
    }

    @Override // seller.contracts.SellerAppConfig
    public final Uri getTermsUri() {
        return ApiRegistry.requireApi(SellerAppService.class).getTermsUri();
    }
}
