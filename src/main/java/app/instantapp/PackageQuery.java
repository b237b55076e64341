/*
 * Wraps a Context to answer PackageManager questions: whether the current Binder caller is an
 * instant app, and lookups of application or package info by name.
 */
package app.instantapp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class PackageQuery {
    public final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    public final boolean isCallingInstantApp() {
        // When the caller is this process itself, the cached InstantAppCache answer is reused
        // instead of resolving the uid.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppCache.isInstantApp(this.context);
        }
        String callingPackage = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        boolean isInstantApp = false;
        // A uid with no resolvable package name yields false rather than an error.
        if (callingPackage != null) {
            isInstantApp = this.context.getPackageManager().isInstantApp(callingPackage);
        }
        return isInstantApp;
    }

    @ResultIgnorabilityUnspecified
    public final ApplicationInfo getApplicationInfo(int flags, String name) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(name, flags);
    }

    @ResultIgnorabilityUnspecified
    public final PackageInfo getPackageInfo(int flags, String name) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(name, flags);
    }
}
