// Stand-in for the session-replay SDK's entry point (the vendor SDK can't be had). It records no
// screens and uploads nothing: a started session gets a random cookie, which the cookie listeners
// hear of, the pages and events that the app reports are kept with the session, and getReplay names
// the session's replay by its cookie.
package com.lanvotro.instrument;

import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LanvoTro {
    public interface SessionCookieOnChangeListener {
        void onSessionCookieChange(String sessionCookie, String userString);
    }

    public static final class Builder {
        final String subscription;
        final Application application;
        String userString;
        String configUrl;
        boolean crashReporting = true;

        Builder(String subscription, String uid, Application application) {
            this.subscription = subscription;
            this.userString = uid;
            this.application = application;
        }

        public Builder disableCrashReporting() {
            crashReporting = false;
            return this;
        }

        public Builder customConfigURL(String url) {
            configUrl = url;
            return this;
        }

        public void start() {
            LanvoTro.start(this);
        }
    }

    private static final List<SessionCookieOnChangeListener> listeners = new CopyOnWriteArrayList<>();
    private static final List<String> sessionEvents = new ArrayList<>();
    private static final Set<View> maskedViews = Collections.newSetFromMap(new WeakHashMap<>());
    private static Builder session;
    private static String sessionCookie;

    private LanvoTro() {
    }

    public static Builder initialize(String subscription, String uid, Application application) {
        return new Builder(subscription, uid, application);
    }

    static synchronized void start(Builder builder) {
        session = builder;
        newSession();
    }

    /** A listener added while a session runs hears of its cookie at once. */
    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        listeners.add(listener);
        String cookie;
        String user;
        synchronized (LanvoTro.class) {
            cookie = sessionCookie;
            user = session == null ? null : session.userString;
        }
        if (cookie != null) {
            listener.onSessionCookieChange(cookie, user);
        }
    }

    public static void removeSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        listeners.remove(listener);
    }

    public static synchronized void sendEvent(int eventId, String value) {
        record("event " + eventId + ": " + value);
    }

    public static synchronized void sendNewPageNamed(String pageName) {
        record("page: " + pageName);
    }

    public static void setUserEmailAddress(String email) {
        synchronized (LanvoTro.class) {
            if (session == null) {
                return;
            }
            session.userString = email;
        }
        notifyListeners();
    }

    public static void resetSession(boolean keepUser) {
        synchronized (LanvoTro.class) {
            if (session == null) {
                return;
            }
            if (!keepUser) {
                session.userString = null;
            }
        }
        newSession();
    }

    public static void stop() {
        synchronized (LanvoTro.class) {
            session = null;
            sessionCookie = null;
            sessionEvents.clear();
        }
        notifyListeners();
    }

    public static synchronized String getReplay() {
        return sessionCookie;
    }

    public static synchronized void maskView(View view) {
        maskedViews.add(view);
    }

    private static void record(String event) {
        if (sessionCookie != null) {
            sessionEvents.add(event);
        }
    }

    private static void newSession() {
        synchronized (LanvoTro.class) {
            sessionCookie = UUID.randomUUID().toString();
            sessionEvents.clear();
        }
        notifyListeners();
    }

    private static void notifyListeners() {
        String cookie;
        String user;
        synchronized (LanvoTro.class) {
            cookie = sessionCookie;
            user = session == null ? null : session.userString;
        }
        for (SessionCookieOnChangeListener listener : listeners) {
            listener.onSessionCookieChange(cookie, user);
        }
    }
}
