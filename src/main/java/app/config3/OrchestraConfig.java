/*
 * Supplies one fixed base URL through BaseUrlProvider; both constructors leave the same string in
 * the public url field.
 */
package app.config3;

import app.endpoint.BaseUrlProvider;

public final class OrchestraConfig implements BaseUrlProvider {
    public final String url;

    public OrchestraConfig() {
        this(0);
    }

    public OrchestraConfig(int flags) {
        url = "https://seller.marketplace.example/orchestra";
    }

    @Override
    public final String getBaseUrl() {
        return url;
    }
}
