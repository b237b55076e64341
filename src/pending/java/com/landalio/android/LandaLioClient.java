/*
 * Static entry point that owns one shared tracker engine and a collecting flag. startCollection
 * configures the engine from the collector's settings and connectors, resets its session and
 * registers it for activity lifecycle callbacks. Most other methods fetch the engine lazily and
 * forward to it only while collecting, so calling them before startCollection does nothing;
 * setPageName forwards regardless. stopCollection unregisters the engine, clears its states and
 * lets collection be started again.
 */
package com.landalio.android;

import android.app.Activity;
import android.app.Application;

import com.landalio.LandaLioActivityTracker;
import com.landalio.CollectionSettings;
import com.landalio.StringDecoder;
import com.landalio.WordStateRandom;
import com.landalio.RandomSource;
import com.landalio.SeedGenerator;

/**
 * Client-side integration for Android.
 * */
public class LandaLioClient {

    /**
     * Stored by startCollection so stopCollection can unregister the same callbacks.
     */
    private static Application application;

    public static int checkModulus = 2;
    public static int checkOffset;
    public static int checkFactor;
    public static int checkResult;

    private static final String logTag;
    private static LandaLioActivityTracker engine;

    /**
     * Guards against double registration and gates most forwarding calls.
     */
    private static boolean collecting;

    static {
        checkFactor = 23;
        checkOffset = 1;
        char first = (char) (RandomSource.nextInt() ^ 0xc37697fa);
        char second = (char) (SeedGenerator.nextInt() ^ 0x6959722d);
        int factor = checkFactor;
        // (1 + 23) * 23 = 552 and 552 % 2 = 0, so the branch is skipped and checkFactor stays 23.
        if ((checkOffset + factor) * factor % getModulus() != 0) {
            checkFactor = 32;
            checkResult = getFallbackValue();
        }
        logTag = StringDecoder.decodeShort("", first, second);
        engine = null;
        collecting = false;
    }

    /**
     * Starts collection.
     *
     * @param collector The {@link com.landalio.android.LandaLioCollector LandaLioCollector} with any options and the connector set
     * @param application The application on which Landalio monitors will be installed
     */
    public static void startCollection(LandaLioCollector collector, Application application)
    {
        if (engine == null) {
            engine = LandaLioActivityTracker.getInstance();
        }

        // A second call while collecting is ignored, so a new collector's settings or connectors
        // are not applied until stopCollection runs.
        if (!collecting) {
            CollectionSettings collectionSettings = collector.getConfiguration();

            ILandaLioConnector connector = collector.getConnector();

            // Logging is initialised with the configured level before the first log call below.
            LogBridge.init(application, collectionSettings.getLogLevel());
            LogBridge.i(StringDecoder.decodeShort("",
                    (char) (SeedGenerator.nextInt() ^ 0x69597217),
                    (char) (WordStateRandom.nextInt() ^ 0xcbaf29a3)),
                    StringDecoder.decodeShort("",
                    (char) (RandomSource.nextInt() ^ 0xc37697ae),
                    (char) (WordStateRandom.nextInt() ^ 0xcbaf29a4)));

            int factor = checkFactor;
            if ((checkOffset + factor) * factor % checkModulus != 0) {
                checkFactor = 90;
                checkOffset = getFallbackValue();
            }

            // Options and both connectors are set and the session is reset before registration, so
            // the first lifecycle callback sees a configured engine.
            engine.setOptions(collectionSettings);
            engine.setConnector(connector);
            engine.setChunkConnector(collector.getChunkConnector());
            engine.resetSession();

            LandaLioClient.application = application;

            application.registerActivityLifecycleCallbacks(engine);

            // Set only after registration succeeds, so an exception above leaves collection off.
            collecting = true;
        }
    }

    /**
     * Starts collection.
     *
     * @param collector The {@link com.landalio.android.LandaLioCollector LandaLioCollector} with any options and the connector set
     * @param application The application on which Landalio monitors will be installed
     * @param activity The current activity.
     */
    public static void startCollection(LandaLioCollector collector, Application application, Activity activity)
    {
        int factor = checkFactor;
        // Same 552 % 2 = 0 test against the expected remainder of 0, so nothing changes with the
        // starting values.
        if ((checkOffset + factor) * factor % checkModulus != getExpectedRemainder()) {
            checkFactor = getFallbackValue();
            checkOffset = 21;
        }
        startCollection(collector, application);
        // The given activity may already be running when the callbacks are registered, so it is
        // reported to the engine directly.
        engine.onActivityEntered(activity);
    }

    /**
     * Only static members exist; instances cannot be created from outside.
     */
    private LandaLioClient() {}

    /**
     * Clear any existing data.
     * */
    public static void clearRegistrations(Activity activity)
    {
        if (engine == null) {
            engine = LandaLioActivityTracker.getInstance();
        }

        if (collecting) {
            engine.onChunkActivityStart(activity);
            int factor = checkFactor;
            if ((checkOffset + factor) * factor % checkModulus != 0) {
                checkFactor = getFallbackValue();
                checkResult = getFallbackValue();
            }
        }
    }

    /**
     * Get the behavio sec data for the current session.
     * */
    public static String getData(Activity activity)
    {
        if (engine == null) {
            int factor = checkFactor;
            // checkResult is still 0 unless an earlier branch set it, and 552 % 2 = 0 matches it,
            // so the branch is skipped.
            if ((checkOffset + factor) * factor % checkModulus != checkResult) {
                checkFactor = getFallbackValue();
                checkResult = 97;
            }
            engine = LandaLioActivityTracker.getInstance();
        }

        if (collecting) {
            return engine.getSessionData(activity);
        }

        // An empty string means collection is off; it does not mean the session had no data.
        return "";
    }

    /**
     * Reset the data collection.
     *
     * */
    public static void resetData(Activity activity)
    {
        if (engine == null) {
            // sum = 22 + 1 = 23, and 22 * 23 = 506 with 506 % 2 = 0, so the branch is skipped.
            int sum = getFallbackValue() + checkOffset;
            if (getFallbackValue() * sum % checkModulus != getExpectedRemainder()) {
                checkFactor = 50;
                checkResult = getFallbackValue();
            }
            engine = LandaLioActivityTracker.getInstance();
        }

        if (collecting) {
            engine.trackPageLoad(activity);
        }
    }

    /**
     * Send the current data.
     *
     * */
    public static void sendData(Activity activity)
    {
        if (engine == null) {
            engine = LandaLioActivityTracker.getInstance();
        }

        if (collecting) {
            engine.trackActivityView(activity);
        }
    }

    /**
     * Sets a new journey id.
     * */
    public static void setNewJourneyId(String newSessionID)
    {
        if (engine == null) {
            engine = LandaLioActivityTracker.getInstance();
        }

        if (collecting) {
            engine.setJourneyId(newSessionID);
        }
    }

    /**
     * Set the current page.
     *
     * */
    public static void setPageName(Activity activity, String pageName)
    {
        if (engine == null) {
            engine = LandaLioActivityTracker.getInstance();
        }

        // Unlike the other forwarders, this one does not check collecting, so the page name
        // reaches the engine even before collection starts.
        engine.setPageName(activity, pageName);
        // Always caught; only updates the counter.
        try {
            throw null;
        } catch (Exception e) {
            checkFactor = 31;
            return;
        }
    }

    public static void stopCollection() {

        if(engine == null) {
            engine = LandaLioActivityTracker.getInstance();
        }

        if (collecting) {
            LogBridge.i(StringDecoder.decodeShort("",
                    (char) (SeedGenerator.nextInt() ^ 0x695972c7), (char) (RandomSource.nextInt() ^ 0xc376970b)),
                    StringDecoder.decodeShort("",
                    (char) (WordStateRandom.nextInt() ^ 0xcbaf299d),
                    (char) (WordStateRandom.nextInt() ^ 0xcbaf29a2)));
            // application is non-null here, because collecting is only true after startCollection
            // has stored it.
            application.unregisterActivityLifecycleCallbacks(engine);
            engine.clearAllStates();
            collecting = false;

        }
    }

    /**
     * Constant helpers used by the arithmetic checks above: modulus 2, expected remainder 0,
     * fallback 22.
     */
    public static int getModulus() {
        return 2;
    }

    public static int getExpectedRemainder() {
        return 0;
    }

    public static int getFallbackValue() {
        return 22;
    }
}
