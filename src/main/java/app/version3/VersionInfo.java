/*
 * Build information with a fixed format version and version name. It never reports a debuggable
 * build and reads the SDK level from the running device.
 */
package app.version3;

import android.os.Build;

import buildinfo.BuildInfo;

public final class VersionInfo implements BuildInfo {

    @Override
    public final int getFormatVersion() {
        return 25170502;
    }

    @Override
    public final boolean isDebuggable() {
        return false;
    }

    @Override
    public final String getVersionName() {
        return "25.17.5";
    }

    @Override
    public final int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
