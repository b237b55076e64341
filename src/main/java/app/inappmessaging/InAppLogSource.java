/*
 * Shared AppScope instance named for the in-app messaging module, created once as INSTANCE.
 */
package app.inappmessaging;

import datastore.AppScope;

public final class InAppLogSource extends AppScope {
    public static final InAppLogSource INSTANCE = new InAppLogSource("glass.platform.inappmessaging");

    public InAppLogSource(String name) {
        super(name);
    }
}
