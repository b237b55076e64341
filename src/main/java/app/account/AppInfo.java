/*
 * Read-only platform API reporting build details (time, number, flavor, debug flag, environment),
 * app identity and version, device model, OS version, locale and install time.
 */
package app.account;

import app.module3.PlatformApi;

import java.util.Locale;

public interface AppInfo extends PlatformApi {
    long getBuildTime();

    String getDeviceModel();

    String getOsVersion();

    Locale getLocale();

    String getVersionName();

    String getEnvironment();

    String getPackageName();

    String getAppName();

    String getBuildNumber();

    String getFlavor();

    boolean isDebug();

    int getVersionCode();

    long getInstallTime();
}
