/*
 * Builds a SessionSnapshot from three parts: device details from a provider over the session state
 * and sensor history, app identity read from the Android context, and two counters. The counters
 * come from shared static state. One is a per-session resume count kept in ConsentManager.storage,
 * which each call reads and then increments; the other is the milliseconds since
 * AppStartTime.startTimeMillis. The newest snapshot is kept in lastSnapshot.
 */
package app.telemetry;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.challenge.SessionState;
import app.challenge.steps.ConsentManager;
import app.info.AppInfo;
import app.prefs.ConsentType;
import app.prefs.LocalStore;
import app.status.StatusChecker;
import app.time.AppStartTime;
import app.time.IntPair;

import com.evreren.mobile_sdk.EvreRen;
import com.evreren.mobile_sdk.detections.device.b_2;

import java.util.Date;

import sensor.history.DeviceInfo;
import sensor.history.SensorHistory;

public final class SessionSnapshotBuilder {
    public final Context context;
    public SessionSnapshot lastSnapshot;

    public SessionSnapshotBuilder(Context context) {
        this.context = context;
    }

    public final SessionSnapshot buildSnapshot(SessionState sessionState, SensorHistory sensorSnapshot) {
        b_2 deviceInfoProvider = new b_2(sessionState, sensorSnapshot);
        Context context = this.context;
        DeviceInfo deviceInfo = deviceInfoProvider.a(context);
        String id = context.getApplicationContext().getPackageName();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int res = applicationInfo.labelRes;
        // A labelRes of 0 means there is no string resource, so the literal label is used instead.
        String name = res == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(res);
        PackageManager pm = context.getPackageManager();
        String pkgName = context.getPackageName();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is checked, and the helper passes it on unwrapped.
            throw rethrowUnchecked(e);
        }
        String versionName = packageInfo.versionName;
        String sdkVersion = EvreRen.INSTANCE.sdkVersion();
        boolean isGooglePlay = StatusChecker.from(context).isEnabled();
        AppInfo appInfo = new AppInfo(id, name, versionName, sdkVersion, isGooglePlay);
        long startTimestamp = AppStartTime.startTimeMillis;
        ConsentType key = ConsentType.RESUME_COUNTER;
        String sessionId = sessionState.id;
        LocalStore localStore = ConsentManager.storage;
        Integer _resumeCounter = (localStore != null ? localStore : null).getInt(key, sessionId);
        // A session with no stored value counts as 0.
        int resumeCounter = _resumeCounter == null ? 0 : _resumeCounter.intValue();
        int resumeCounter2 = resumeCounter + 1;
        String sessionId2 = sessionState.id;
        // The count is written back incremented while the snapshot keeps the old value: a stored 3
        // gives a snapshot value of 3 and stores 4, and the first call for a session reports 0.
        LocalStore localStore2 = ConsentManager.storage;
        (localStore2 != null ? localStore2 : null).putInt(resumeCounter2, key, sessionId2);
        // The difference is narrowed to int, which holds at most Integer.MAX_VALUE milliseconds,
        // about 24.8 days.
        int durationMillis = (int) (new Date().getTime() - AppStartTime.startTimeMillis);
        IntPair sessionCounters = new IntPair(resumeCounter, durationMillis);
        new Date();
        SessionSnapshot sessionSnapshot = new SessionSnapshot(deviceInfo, appInfo, sessionCounters);
        this.lastSnapshot = sessionSnapshot;
        return sessionSnapshot;
    }

    // Passes a checked exception on unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original exception is thrown as it is;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
