/*
 * Returns the UpgradeConfig that ApiRegistry resolves, looking it up again on every call.
 */
package app.config5;

import app.module3.ApiRegistry;

public final class UpgradeConfigProvider {
  public static UpgradeConfig getUpgradeConfig() {
    return ApiRegistry.resolveApi(UpgradeConfig.class);
  }
}
