/*
 * Wraps 131072 in ResolveInfoFlags; call it only on API 33 or later.
 */
package app.webcontent;

import android.content.pm.PackageManager;

public final class ResolveFlags {
    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        return PackageManager.ResolveInfoFlags.of(131072L);
    }
}
