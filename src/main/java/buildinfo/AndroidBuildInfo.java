/*
 * Supplies build details from the running Android app. Debuggability is read once, at
 * construction, from the application's FLAG_DEBUGGABLE bit (value 2). The SDK level is read live
 * from Build.VERSION. The format version is fixed at 1 and the version name at "1.0".
 */
package buildinfo;

import android.content.Context;
import android.os.Build;

public final class AndroidBuildInfo implements BuildInfo {
    public final boolean debuggable;

    public AndroidBuildInfo(Context context) {
        this.debuggable = (context.getApplicationInfo().flags & 2) != 0;
    }

    @Override
    public final int getFormatVersion() {
        return 1;
    }

    @Override
    public final boolean isDebuggable() {
        return this.debuggable;
    }

    @Override
    public final String getVersionName() {
        return "1.0";
    }

    @Override
    public final int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
