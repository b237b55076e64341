/*
 * Implements LocalStore on Android SharedPreferences, where each preferencesName selects one
 * private preferences file and each ConsentType key selects an entry inside it. getPreferences
 * opens each file once and caches it under a ReentrantLock, and every reader and writer goes
 * through it. Writes use apply. If a file cannot be opened, writes do nothing, reads return null,
 * and getPreferences starts a background error report when reporting is configured.
 */
package app.prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evreren.mobile_sdk.EvreRen;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import app.appinfo.AppInfo;
import app.compat.FeatureCheck;
import app.constants.SdkConstants;
import app.device.DeviceInfo;
import app.device.DeviceInfoConfig;
import app.reporting.ErrorReportConfig;
import app.reporting.ErrorReportKeys;
import app.reporting.ErrorReportTask;
import app.state.SdkState;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

public final class SharedPrefsStore implements LocalStore {
    public final Application application;
    /**
     * Maps each preferencesName to its opened SharedPreferences so that later calls skip
     * getSharedPreferences. It is only touched while the lock is held.
     */
    public final HashMap<String, SharedPreferences> preferencesCache;
    /**
     * Serialises getPreferences so that two threads asking for the same name do not both open and
     * cache it.
     */
    public final ReentrantLock lock;

    @Override
    public void clear(@NonNull String preferencesName) {
        // A null result means the storage could not be opened, and the clear then does nothing.
        SharedPreferences preferences = getPreferences(preferencesName);

        if (preferences != null) {
            SharedPreferences.Editor prefEditor = preferences.edit();
            SharedPreferences.Editor sharedPrefsEditor = prefEditor != null ? prefEditor.clear() : null;
            if (sharedPrefsEditor != null) {
                // apply changes memory at once and writes to disk in the background, so the clear
                // may not be on disk when this returns.
                sharedPrefsEditor.apply();
            }
        }
    }

    @Override
    public void putString(@Nullable String value, @NonNull ConsentType consentType, @NonNull String preferencesName) {
        SharedPreferences preferences = getPreferences(preferencesName);
        if (preferences != null) {
            SharedPreferences.Editor prefEditor = preferences.edit();
            // In SharedPreferences, putting a null string removes the key.
            prefEditor.putString(consentType.getKey(), value);
            prefEditor.apply();
        }
    }

    @Override
    public void putInt(int value, @NonNull ConsentType consentType, @NonNull String preferencesName) {
        SharedPreferences preferences = getPreferences(preferencesName);

        if (preferences != null) {
            SharedPreferences.Editor prefEditor = preferences.edit();
            prefEditor.putInt(consentType.getKey(), value);
            prefEditor.apply();
        }
    }


    @Override
    public void putBoolean(boolean value, @NonNull ConsentType consentType, @NonNull String preferencesName) {
        SharedPreferences preferences = getPreferences(preferencesName);
        if (preferences != null) {
            SharedPreferences.Editor prefEditor = preferences.edit();
            prefEditor.putBoolean(consentType.getKey(), value);
            prefEditor.apply();
        }
    }


    @Nullable
    @Override
    public String getString(@NonNull ConsentType consentType, @NonNull String preferencesName) {
        SharedPreferences preferences = getPreferences(preferencesName);
        if (preferences != null) {
            // Returns null both when the key is absent and when the storage is unavailable.
            return preferences.getString(consentType.getKey(), null);
        }
        return null;
    }

    @Nullable
    @Override
    public Integer getInt(@NonNull ConsentType consentType, @NonNull String preferencesName) {
        SharedPreferences preferences = getPreferences(preferencesName);
        if (preferences != null) {
            // A missing key yields 0, so a stored 0 and an absent key look the same. Null here
            // only means the storage could not be opened.
            return preferences.getInt(consentType.getKey(), 0);
        }
        return null;
    }

    @Nullable
    @Override
    public Boolean getBoolean(@NonNull ConsentType consentType, @NonNull String preferencesName) {
        SharedPreferences preferences = getPreferences(preferencesName);
        if (preferences != null) {
            // A missing key yields false. As with getInt, null only signals unavailable storage.
            return preferences.getBoolean(consentType.getKey(), false);
        }
        return null;
    }

    @Nullable
    public final SharedPreferences getPreferences(@NonNull String preferencesName) {
        try {
            lock.lock();
            SharedPreferences preferences = preferencesCache.get(preferencesName);
            // On a cache hit the lock is released here before returning, because no finally block
            // releases it.
            if (preferences != null) {
                lock.unlock();
                return preferences;
            }
            String prefix = SdkConstants.STORAGE_PREFIX;
            // Replaces %@ in the template, so the name consent gives the file
            // com.evreren.mobile_sdk.consent.
            String name = StringsKt.replace("com.evreren.mobile_sdk.%@", "%@", preferencesName, false);
            SharedPreferences sharedPreferences = application.getSharedPreferences(name, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                preferencesCache.put(preferencesName, sharedPreferences);
                lock.unlock();
            } else {
                // The lock is released before the report is prepared, so other callers are not
                // blocked by it.
                lock.unlock();
                // Report the failure in the background when reporting is set up
                Map<String, String> details = MapsKt.hashMapOf(TuplesKt.to(ErrorReportKeys.key(1), "failed to create storage"));
                String endpoint = ErrorReportConfig.endpoint;
                // A report is sent only when ErrorReportConfig.endpoint and SdkState.context are
                // both set. Otherwise the failure passes silently and null is returned.
                if (endpoint != null) {
                    Context context = SdkState.context;
                    if (context != null) {
                        JSONObject detailsJson = new JSONObject();
                        for (Map.Entry<String, String> entry : details.entrySet()) {
                            detailsJson.putOpt(entry.getKey(), entry.getValue());
                        }
                        DeviceInfo deviceInfo = new com.evreren.mobile_sdk.detections.device.b_2(null, new DeviceInfoConfig()).a(context);
                        String packageName = context.getApplicationContext().getPackageName();
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        int labelRes = applicationInfo.labelRes;
                        // A labelRes of 0 means the app has no label resource, so the literal
                        // label is used. Otherwise the label string resource is resolved.
                        String appName = labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString()
                                : context.getString(labelRes);
                        // getPackageInfo can throw the checked NameNotFoundException, which the
                        // catch below rethrows.
                        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        String sdkVersion = EvreRen.INSTANCE.sdkVersion();
                        boolean featureEnabled = FeatureCheck.from(context).isEnabled();
                        AppInfo appInfo = new AppInfo(packageName, appName, versionName, sdkVersion, featureEnabled);
                        // The task runs in a new scope on the default dispatcher, so the method
                        // returns null without waiting for the report.
                        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ErrorReportTask(endpoint, detailsJson, deviceInfo, appInfo, null));
                    }
                }
            }
            return sharedPreferences;
        } catch (Throwable thrown) {
            // The original Throwable is rethrown as is, so callers can receive a checked exception
            // such as NameNotFoundException even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T satisfies the compiler. At runtime the same object is thrown,
        // and the return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * The cache and lock start empty, and the application supplies getSharedPreferences.
     */
    public SharedPrefsStore(@NonNull Application application) {
        this.application = application;
        this.preferencesCache = new HashMap<>();
        this.lock = new ReentrantLock();
    }
}
