/*
 * Creates one shared AppScope instance, with a fixed scope name passed to the superclass.
 */
package appupdate;

import datastore.AppScope;

public final class AppUpdateScope extends AppScope {

    public static final AppUpdateScope appUpdateScope = new AppUpdateScope("com.miroro.glass.appupdate");

    public AppUpdateScope(String str) {
        super(str);
    }
}
