/*
 * Defines a shared DEFAULT AppScope built from "glass.platform.diagnostic", and allows building
 * other AppScope instances from any string.
 */
package app.diagnostic;

import datastore.AppScope;

public final class DiagnosticChannel extends AppScope {
    public static final DiagnosticChannel DEFAULT = new DiagnosticChannel("glass.platform.diagnostic");

    public DiagnosticChannel(String str) {
        super(str);
    }
}
