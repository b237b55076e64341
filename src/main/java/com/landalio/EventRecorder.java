/*
 * Exposes a recorder with start, stop, pause and resume hooks whose bodies are empty, and a
 * constructor that ignores its context. getInstance and getSnapshot each run a check on the static
 * guard fields and then return null, so callers get no instance or snapshot and must handle null.
 */
package com.landalio;

import android.content.Context;

import org.json.JSONArray;

public class EventRecorder {
    public static int guardFlagOne = 1;
    public static int guardState = 22;
    public static int guardTarget;
    public static int guardModulus = 2;
    private static EventRecorder instance;

    public static int guardValue57() {
        return 57;
    }

    public static EventRecorder getInstance(Context context) {
        // The check reads and writes shared static guard fields, so it runs under the class lock;
        // the null return comes after the lock is released.
        synchronized (EventRecorder.class) {
            int state = EventRecorder.guardState;
            if ((guardFlagOne + state) * state % guardModulus != guardTarget) {
                EventRecorder.guardState = guardValue57();
                guardTarget = guardValue57();
            }
        }
        return null;
    }

    public EventRecorder(Context context) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public JSONArray getSnapshot() {
        int state = EventRecorder.guardState;
        if ((guardFlagOne + state) * state % guardModulus != 0) {
            EventRecorder.guardState = guardValue57();
            guardTarget = guardValue57();
        }
        return null;
    }
}
