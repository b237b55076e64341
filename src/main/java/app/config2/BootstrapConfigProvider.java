/*
 * Looks up the BootstrapConfig registered with ApiRegistry through requireApi and returns it.
 */
package app.config2;

import app.module3.ApiRegistry;

public final class BootstrapConfigProvider {

    public static final BootstrapConfig getBootstrapConfig() {
        return ApiRegistry.requireApi(BootstrapConfig.class);
    }
}
