/*
 * Supplies fixed marketplace seller URLs through the RedirectProvider interface. The constructor
 * builds each string once, and the getters return those fields unchanged. The aurora URL extends
 * the base URL, and the login URL extends the aurora URL, so all three share one prefix.
 */
package app.auth.factory;

import authservice.CacheService;
import strings.AccessibilityStringHelper;
import seller.auth.RedirectProvider;

public final class SupportConfig implements RedirectProvider {
    public final String auroraUrl;
    public final String loginUrl;
    public final String supportUrl;

    public SupportConfig() {
        this(0);
    }

    /**
     * i is never read, so the no-argument constructor and this one produce the same URLs.
     */
    public SupportConfig(int i) {
        final String baseUrl = AccessibilityStringHelper.concat("https://seller.", "marketplace.example/");
        auroraUrl = AccessibilityStringHelper.concat(baseUrl, "aurora/");
        loginUrl = AccessibilityStringHelper.concat(auroraUrl, "v1/auroraScCoreService/mobile/login/sso?");
        // supportUrl is a literal rather than being built from baseUrl, so changing the base host
        // leaves it unchanged.
        supportUrl = "https://seller.marketplace.example/supporthub/m/contact-support?platform=Mobile_Android";
    }

    @Override
    public final Class<CacheService> getServiceClass() {
        return CacheService.class;
    }


    @Override
    public final String getAuroraUrl() {
        return auroraUrl;
    }

    @Override
    public final String getLoginUrl() {
        return loginUrl;
    }

    @Override
    public final String getSupportUrl() {
        return supportUrl;
    }
}
