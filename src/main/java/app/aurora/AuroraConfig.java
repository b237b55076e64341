/*
 * Serves as an order-email subscriber whose type is MideLorApi and whose id is a fixed base URL
 * joined from two literals; both constructors build the same URL, so every instance reports the
 * same id.
 */
package app.aurora;

import order.email.OrderEmailSubscriber;

import seller.wfs.api2.MideLorApi;

import strings.AccessibilityStringHelper;

public final class AuroraConfig implements OrderEmailSubscriber {

    public final String baseUrl;

    public AuroraConfig() {
        this(0);
    }

    public AuroraConfig(int i) {
        this.baseUrl = AccessibilityStringHelper.concat("https://portal.example/", "aurora/v1/");
    }

    @Override // app.registry.TypedProvider
    public final Class<MideLorApi> getType() {
        return MideLorApi.class;
    }

    @Override // app.registry.TypedProvider
    public final String getId() {
        return this.baseUrl;
    }
}
