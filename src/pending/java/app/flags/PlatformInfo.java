package app.flags;

import app.module3.InfoProvider;

/**
 * Platform facts the flag checks read, with API and SDK levels as plain integers.
 */
public interface PlatformInfo extends InfoProvider {
    public int getApiLevel();

    public String getDeviceName();

    public boolean isDebuggable();

    public boolean isLowRam();

    public int getSdkVersion();
}
