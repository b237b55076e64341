/*
 * Holds one telemetry snapshot in final fields: device details, app details and session counters,
 * which SessionSnapshotBuilder fills with the resume count and elapsed milliseconds.
 */
package app.telemetry;

import sensor.history.DeviceInfo;

import app.info.AppInfo;

import app.time.IntPair;

public final class SessionSnapshot {

    public final DeviceInfo deviceInfo;

    public final AppInfo appInfo;

    public final IntPair sessionCounters;

    public SessionSnapshot(DeviceInfo deviceInfo, AppInfo appInfo, IntPair sessionCounters) {
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
        this.sessionCounters = sessionCounters;
    }
}
