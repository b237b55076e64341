/*
 * Looks up the registered RalteLinSettings from ApiRegistry on every call.
 */
package app.aldavio;

import app.module3.ApiRegistry;

public final class RalteLinSettingsKt {
    public static final RalteLinSettings getRalteLinSettings() {
        return ApiRegistry.requireApi(RalteLinSettings.class);
    }
}
