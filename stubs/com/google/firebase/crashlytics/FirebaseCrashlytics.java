// Stand-in for Firebase Crashlytics (firebase-crashlytics, which no registry here serves): it needs
// the default FirebaseApp as the library does, keeps the custom keys and the user id, and writes each
// recorded exception, with them and the latest log lines, as a report file under files/crashlytics-reports, while collection
// is enabled. It uploads nothing.
package com.google.firebase.crashlytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseCrashlytics {
    private static final String PREFS = "com.google.firebase.crashlytics";
    private static final String COLLECTION_ENABLED = "firebase_crashlytics_collection_enabled";
    private static final int MAX_VALUE_LENGTH = 1024;
    private static final int MAX_LOG_LINES = 64;
    private static FirebaseCrashlytics instance;

    private final Context context;
    private final Map<String, String> customKeys = new TreeMap<>();
    private final ArrayDeque<String> logLines = new ArrayDeque<>();
    private String userId = "";
    private int reportCount;

    private FirebaseCrashlytics(Context context) {
        this.context = context;
    }

    /** Throws IllegalStateException while the default FirebaseApp is not initialised. */
    public static synchronized FirebaseCrashlytics getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null) {
            instance = new FirebaseCrashlytics(context);
        }
        return instance;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(sanitize(key), sanitize(value));
    }

    public synchronized void setUserId(String identifier) {
        userId = sanitize(identifier);
    }

    /** Adds a line to the log written with the next recorded exception; only the latest lines are kept. */
    public synchronized void log(String message) {
        if (logLines.size() == MAX_LOG_LINES) {
            logLines.removeFirst();
        }
        logLines.addLast(System.currentTimeMillis() + " " + message);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        prefs().edit().putBoolean(COLLECTION_ENABLED, enabled).apply();
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null || !prefs().getBoolean(COLLECTION_ENABLED, true)) {
            return;
        }
        StringWriter report = new StringWriter();
        PrintWriter out = new PrintWriter(report);
        out.println("time: " + System.currentTimeMillis());
        out.println("thread: " + Thread.currentThread().getName());
        out.println("user: " + userId);
        for (Map.Entry<String, String> key : customKeys.entrySet()) {
            out.println("key " + key.getKey() + ": " + key.getValue());
        }
        for (String line : logLines) {
            out.println("log " + line);
        }
        throwable.printStackTrace(out);
        out.flush();
        File dir = new File(context.getFilesDir(), "crashlytics-reports");
        dir.mkdirs();
        File file = new File(dir, String.format("non-fatal-%d-%04d.txt", System.currentTimeMillis(), reportCount++));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(report.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.w("FirebaseCrashlytics", "Could not write report " + file, e);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String sanitize(String value) {
        if (value == null) {
            return "";
        }
        String trimmed = value.trim();
        return trimmed.length() > MAX_VALUE_LENGTH ? trimmed.substring(0, MAX_VALUE_LENGTH) : trimmed;
    }
}
