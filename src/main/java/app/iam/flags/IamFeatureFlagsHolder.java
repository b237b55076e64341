/*
 * Looks up the registered IamFeatureFlags implementation from ApiRegistry on every call.
 */
package app.iam.flags;

import app.module3.ApiRegistry;

public final class IamFeatureFlagsHolder {

    public static IamFeatureFlags getConfig() {
        return ApiRegistry.requireApi(IamFeatureFlags.class);
    }
}
