/*
 * Gathers memory figures from ActivityManager and the Java runtime and sends them as one
 * diagnostic event to the LogSink from ApiRegistry. The event also carries the tag of the last
 * tracked activity, and the caller can add entries of its own.
 */
package memory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.RemoteException;

import app.inappmessaging.ActivityTracker;
import app.module3.ApiRegistry;

import diagnostics2.DiagnosticMetaData;
import diagnostics2.LogSink;

import events.EventSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import logging.LogTagged;
import logging.Logger2;

public final class MemoryDiagnosticDelegate implements LogTagged {
    public final Logger2 logger = new Logger2("MemoryDiagnosticDelegate");

    /**
     * Keys are availableSystemMemory, availableSystemMemoryThreshold, systemTotalMemory and
     * lowMemory.
     */
    public static Map systemMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memoryInfo;
        try {
            // Never taken; lets the RemoteException handler below compile.
            if (false) {
                throw (RemoteException) null;
            }
            memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = context.getSystemService("activity");
            ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
            // With no ActivityManager, the map is still built from the MemoryInfo left unfilled.
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
            }
        } catch (RemoteException unused) {
            memoryInfo = null;
        }
        Map mapOf = memoryInfo != null ? MapsKt.mapOf(TuplesKt.to("availableSystemMemory", Long.valueOf(memoryInfo.availMem)), TuplesKt.to("availableSystemMemoryThreshold", Long.valueOf(memoryInfo.threshold)), TuplesKt.to("systemTotalMemory", Long.valueOf(memoryInfo.totalMem)), TuplesKt.to("lowMemory", Boolean.valueOf(memoryInfo.lowMemory))) : null;
        // Gives an empty map only when the RemoteException branch cleared memoryInfo.
        return mapOf == null ? MapsKt.emptyMap() : mapOf;
    }

    public static Map runtimeMemoryInfo() {
        Runtime runtime = Runtime.getRuntime();
        // All three values are byte counts for this process's heap; maxMemory is the ceiling the
        // heap may grow to.
        return MapsKt.mapOf(TuplesKt.to("runtimeTotalMemory", Long.valueOf(runtime.totalMemory())), TuplesKt.to("runtimeFreeMemory", Long.valueOf(runtime.freeMemory())), TuplesKt.to("runtimeMaxMemory", Long.valueOf(runtime.maxMemory())));
    }

    /**
     * eventType serves as both the event type and the message. Only OutOfMemoryError is swallowed,
     * which drops that report; any other exception reaches the caller.
     */
    public final void reportMemory(String eventType, Context context, Function0<? extends Map<String, ? extends Object>> function0) {
        try {
            Object platformApi = ApiRegistry.getPlatformApi(LogSink.class);
            EventSource eventSource = EventSource.PLATFORM;
            String tag = this.logger.tag;
            LinkedHashSet<WeakReference<Activity>> activities = ActivityTracker.activities;
            // The last element of the LinkedHashSet is the most recently inserted activity; its
            // weak reference may already be cleared.
            Reference reference = activities.isEmpty() ? null : (WeakReference) CollectionsKt.last(activities);
            Activity activity = reference != null ? (Activity) reference.get() : null;
            LogTagged taggedActivity = activity instanceof LogTagged ? (LogTagged) activity : null;
            // Later maps override earlier keys, so the caller's entries win over memory figures
            // with the same name. The "activity" key maps to null when the activity is gone or not
            // LogTagged.
            Map plus = MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.mapOf(TuplesKt.to("activity", taggedActivity != null ? taggedActivity.getTAG() : null)), systemMemoryInfo(context)), runtimeMemoryInfo()), function0.invoke());
            ((LogSink) platformApi).logEvent(eventType, new DiagnosticMetaData(eventSource, tag, plus), eventType);
        } catch (OutOfMemoryError unused) {
        }
    }

    @Override // logging.LogTagged
    public final String getTAG() {
        return this.logger.tag;
    }
}
