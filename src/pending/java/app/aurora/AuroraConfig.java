package app.aurora;

import order.email.OrderEmailSubscriber;

import seller.wfs.api2.MideLorApi;

import strings.AccessibilityStringHelper;

/**
 * Supplies the API class and base URL for one order email subscriber.
 */
public final class AuroraConfig implements OrderEmailSubscriber {

    public final String baseUrl;

    public AuroraConfig() {
        this(0);
    }

    /**
     * The int argument is ignored; the base URL is the same for every instance.
     */
    public AuroraConfig(int i) {
        this.baseUrl = AccessibilityStringHelper.concat("https://portal.example/", "aurora/v1/");
    }

    @Override // order.email.OrderEmailSubscriber
    public final Class<MideLorApi> getApiClass() {
        return MideLorApi.class;
    }

    @Override // order.email.OrderEmailSubscriber
    public final String getBaseUrl() {
        return this.baseUrl;
    }
}
