/*
 * Looks up the ScannerFlags registered in ApiRegistry on every call.
 */
package scanner.flags;

import app.module3.ApiRegistry;

public final class ScannerFlagsHolder {

    public static final ScannerFlags getScannerFlags() {
        return ApiRegistry.requireApi(ScannerFlags.class);
    }
}
