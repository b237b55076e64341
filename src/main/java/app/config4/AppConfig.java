/*
 * Supplies settings whose base URL is fixed at construction.
 */
package app.config4;

import seller.growth.AppSettings;

public final class AppConfig implements AppSettings {
    public final String baseUrl;

    public AppConfig() {
        this(0);
    }

    /**
     * The int argument is ignored; both constructors set the same URL.
     */
    public AppConfig(int i) {
        baseUrl = "https://seller.example/aurora/";
    }

    @Override
    public final String getBaseUrl() {
        return baseUrl;
    }
}
