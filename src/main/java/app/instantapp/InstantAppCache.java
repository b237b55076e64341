/*
 * Caches whether the app is an instant app, keyed on the application context, in static fields
 * guarded by the class lock.
 */
package app.instantapp;

import android.content.Context;

public final class InstantAppCache {
    public static Context cachedContext;
    public static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context toCheck = applicationContext;
        // Contexts are compared by identity, so a different application context forces a new
        // query.
        if (cachedInstantApp != null && cachedContext == toCheck) {
            return cachedInstantApp.booleanValue();
        }
        // Clearing the flag first means a query that throws leaves no stale answer, and the next
        // call retries.
        cachedInstantApp = null;
        boolean isInstantApp = toCheck.getPackageManager().isInstantApp();
        cachedInstantApp = Boolean.valueOf(isInstantApp);
        cachedContext = toCheck;
        return isInstantApp;
    }
}
