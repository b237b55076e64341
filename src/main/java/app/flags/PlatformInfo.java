package app.flags;

import app.module3.PlatformApi;

/**
 * Platform facts the flag checks read, with API and SDK levels as plain integers.
 */
public interface PlatformInfo extends PlatformApi {
    public int getApiLevel();

    public String getDeviceName();

    public boolean isDebuggable();

    public boolean isLowRam();

    /** Whether this build is for the app makers' own use, as debuggable builds are. */
    public boolean isInternalBuild();

    public int getSdkVersion();

    /**
     * Whether clients built for outside services drop the app's own session interceptors.
     */
    public boolean shouldStripInterceptors();
}
