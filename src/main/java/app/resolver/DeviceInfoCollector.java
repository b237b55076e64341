/*
 * Gathers device and app details from the Android context and the build constants into a JSON
 * object with ten keys. As a side effect, buildDeviceInfo also stores the resolved app name and
 * version in the public fields. Those fields are null until the first call and hold "Unknown" or
 * the real values afterwards.
 */
package app.resolver;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoCollector {
  public final Context context;

  @Nullable
  public String appName = null;

  @Nullable
  public String appVersion = null;

  public DeviceInfoCollector(Context context) {
    this.context = context;
  }

  public JSONObject buildDeviceInfo() {
    @NonNull String systemName;
    @NonNull String systemVersion;
    @NonNull String manufacturer;
    @NonNull String model;
    @NonNull String appId;
    @NonNull String lati;
    @NonNull String longi;

    JSONObject deviceInfo = new JSONObject();

    // Define app-specific variables
    final Context appContext = context;
    final Resources resources = appContext.getResources();
    // define device details
    systemName = "Android";
    // Both defaults are set before the lookup, so a missing package leaves "Unknown" in both. If
    // the package info is found but the application info lookup then throws, the version is kept
    // and the name stays "Unknown".
    appName = "Unknown";
    appVersion = "Unknown";
    try {
      final String appPackageName = context.getPackageName();
      PackageManager packageManager = context.getPackageManager();
      if (appPackageName != null && packageManager != null) {
        PackageInfo pInfo;
        ApplicationInfo aInfo;
        pInfo = packageManager.getPackageInfo(appPackageName, 0);
        if (pInfo.versionName != null) {
          appVersion = pInfo.versionName;
        }
        aInfo = packageManager.getApplicationInfo(appPackageName, 0);
        appName = packageManager.getApplicationLabel(aInfo).toString();
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    appId = context.getPackageName();
    if (appId == null || appId.isEmpty()) {
      appId = "YOUR_APP_ID";
    }

    // The location fields are always sent as empty strings.
    lati = "";
    longi = "";
    Configuration config = resources.getConfiguration();
    @NonNull
    Locale locale = config.locale;

    manufacturer = android.os.Build.MANUFACTURER;
    if (manufacturer == null) manufacturer = "None";
    model = android.os.Build.MODEL;
    if (model == null) model = "None";


    // The API level number as text: SDK_INT 33 becomes "33".
    systemVersion = Integer.toString(android.os.Build.VERSION.SDK_INT);

    // assemble deviceInfo JSON
    try {
      // If any put throws, the exception is printed and the object is returned with only the keys
      // added before it.
      deviceInfo.put("SystemName", systemName);
      deviceInfo.put("SystemVersion", systemVersion);
      deviceInfo.put("Manufacturer", manufacturer);
      deviceInfo.put("Model", model);
      deviceInfo.put("AppId", appId);
      deviceInfo.put("Latitude", lati);
      deviceInfo.put("Longitude", longi);
      // Stores the Locale object itself rather than a prepared string.
      deviceInfo.put("Language", locale);
      deviceInfo.put("AppName", appName);
      deviceInfo.put("AppVersion", appVersion);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return deviceInfo;
  }
}
