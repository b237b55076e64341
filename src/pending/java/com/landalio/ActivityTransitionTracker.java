/*
 * Subscribes to Google Play services activity-transition updates and keeps a buffer of timestamped
 * transition events that callers read back as JSON. Construction runs a permission check, a
 * further availability check and two class-load probes, then builds a request and registers a
 * broadcast receiver. It then calls the request method reflectively with a PendingIntent and
 * attaches start listeners to the returned Task. The receiver rebuilds an ActivityTransitionResult
 * from a byte-array extra and appends one [uptime, event.f] record per event to recordBuffer. The
 * registered flag is set true only by StartSuccessListener and gates pause, which removes updates
 * and unregisters the receiver, and resume, which repeats the whole request.
 */
package com.landalio;

import G4.c_2;

import J4.a_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import b4.b_2;

import com.landalio.android.LogBridge;
import com.landalio.android.SyncedJSONArray;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The receiver and the four listener classes are inner (non-static) classes, so each instance is
 * bound to the tracker that created it. The listeners reach its private state through the static
 * accessors getContext, getReceiver, getPendingIntent and setRegistered.
 */
public class ActivityTransitionTracker {
    // Counters rewritten by the arithmetic checks spread through this class.
    public static int guardState;
    /**
     * Target value for the checks below; it starts at 0 in the static block, and the branches that
     * would change it run only when a check result differs from it.
     */
    public static int guardLimit;
    /**
     * With scrambleModulus 2 and scrambleOffset 1, each check of the form (scrambleOffset + n) * n
     * % scrambleModulus multiplies two consecutive ints, which stays even even after int overflow,
     * so it yields 0. For example, n = 7 gives 8 * 7 = 56 and 56 % 2 = 0.
     */
    public static int scrambleModulus;
    public static int scrambleOffset;

    private static final String secondStaticText;
    private static final String firstStaticText;

    /**
     * Handles the broadcast fired through the PendingIntent made in requestTransitionUpdates. A
     * new instance is made on each request; removeTransitionUpdates or StartFailureListener
     * unregisters it.
     */
    public class ActivityRecognitionReceiver extends BroadcastReceiver {
        /**
         * With D = 1 and B = 2, the receiver's check (D + C) * C % B is even for any C, so it
         * equals A's starting value 0, and A and C keep their values.
         */
        public static int scrambleSeedD = 1;
        public static int scrambleSeedC = 90;
        public static int scrambleSeedB = 2;
        public static int scrambleSeedA;

        /**
         * Private, so only the enclosing tracker creates instances, in requestTransitionUpdates.
         */
        private ActivityRecognitionReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The expected action comes from StringDecoder and is compared with TextUtils.equals;
            // an intent with a null action differs from a non-null expected string, so it is
            // dropped.
            String action = StringDecoder.decodeShort("",
                (char)(ConstantProviderA.getValueA() ^ 0xCBAF2909),
                (char)(ConstantProviderA.getValueA() ^ 0xCBAF29A3)
            );

            if (!TextUtils.equals(action, intent.getAction())) {
                return;
            }
            // Broadcasts without this extra are ignored entirely.
            if (intent.hasExtra("")) {
                // Dividing by zero throws ArithmeticException at once, so the loop body never
                // repeats and control always goes to the catch. The same holds for the second loop
                // and for throw null, which throws NullPointerException, so the parsing work
                // always runs in the innermost catch.
                int divisor = 2;
                try {
                    while (true) {
                        divisor /= 0;
                    }
                } catch (Exception e) {
                    // Both start null, so a missing byte array leaves nothing to handle.
                    ActivityTransitionResult activityTransitionResult = null;
                    SafeParcelable parcelable = null;
                    try {
                        while (true) {
                            divisor /= 0;
                        }
                    } catch (Exception e1) {
                        try {
                            throw null;
                        } catch (Exception e2) {
                            // Rebuilds the transition result serialized into the intent's byte array extra.
                            if (intent.hasExtra("")) {
                                Parcelable.Creator<ActivityTransitionResult> creator = ActivityTransitionResult.CREATOR;
                                byte[] bytes = intent.getByteArrayExtra("");
                                if (bytes != null) {
                                    e4.g_2.h(creator);
                                    // Parcel.obtain takes a pooled parcel, and unmarshall copies
                                    // the bytes in but leaves the read position at the end.
                                    // setDataPosition(0) must therefore come before
                                    // createFromParcel can read from the start, and recycle
                                    // returns the parcel to the pool afterwards.
                                    Parcel parcel = Parcel.obtain();
                                    parcel.unmarshall(bytes, 0, bytes.length);
                                    parcel.setDataPosition(0);
                                    parcelable = creator.createFromParcel(parcel);
                                    parcel.recycle();
                                }
                                // If bytes was null, parcelable is still null and the cast yields
                                // null, so the null check below skips handleResult.
                                activityTransitionResult = (ActivityTransitionResult) parcelable;
                                parcelable = activityTransitionResult;
                            }
                            if (parcelable != null) {
                                this.handleResult(activityTransitionResult);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Iterates the result's event list in order and records one entry per event; an empty list
         * records nothing.
         */
        private void handleResult(ActivityTransitionResult result) {
            for (ActivityTransitionEvent event : (List<ActivityTransitionEvent>) result.f) {
                recordEvent(event);
                // For C = 90: (1 + 90) * 90 = 8190, and 8190 % 2 = 0, equal to A's 0, so the
                // branch is skipped.
                int g = ((ActivityRecognitionReceiver.scrambleSeedD + ActivityRecognitionReceiver.scrambleSeedC) * ActivityRecognitionReceiver.scrambleSeedC) % ActivityRecognitionReceiver.scrambleSeedB;
                if(g != ActivityRecognitionReceiver.scrambleSeedA){
                    ActivityRecognitionReceiver.scrambleSeedC = 9;
                    ActivityRecognitionReceiver.scrambleSeedA = getFixedValue();
                }
            }
        }

        /**
         * Builds a two-element array of [uptime in milliseconds, event.f] and appends it to the
         * tracker's buffer. SystemClock.uptimeMillis counts from boot and pauses during deep
         * sleep, so stamps are comparable only within one boot.
         */
        private void recordEvent(ActivityTransitionEvent event) {
            SyncedJSONArray record = ActivityTransitionTracker.this.recordBuffer;
            // recordBuffer is a public field that outside code may replace; a null buffer drops
            // the event silently.
            if (record == null)
                return;

            JSONArray data = new JSONArray();
            data.put(SystemClock.uptimeMillis());
            data.put(event.f);

            SyncedJSONArray record2 = ActivityTransitionTracker.this.recordBuffer;
            int g = ((ActivityRecognitionReceiver.scrambleSeedD + ActivityRecognitionReceiver.scrambleSeedC) * ActivityRecognitionReceiver.scrambleSeedC) % ActivityRecognitionReceiver.scrambleSeedB;
            if(g != ActivityRecognitionReceiver.scrambleSeedA){
                ActivityRecognitionReceiver.scrambleSeedC = 87;
                ActivityRecognitionReceiver.scrambleSeedA = getFixedValue();
            }

            record2.put(data);
        }

        /**
         * Constant operand for the receiver's checks; it is assigned only inside branches the
         * starting values skip.
         */
        public static int getFixedValue() {
            return 94;
        }
    }

    /**
     * Tracking starts from the constructor, so all checks, receiver registration and the update
     * request happen before the caller gets the object. The buffer and context must be assigned
     * first because startTracking and the receiver read them.
     */
    public ActivityTransitionTracker(Context context) {
        super();
        this.recordBuffer = new SyncedJSONArray();
        this.context = context;
        startTracking();
    }

    /**
     * Each of these stops before any request is made and leaves registered false: permission not
     * granted, a non-zero result from the a4 check, or a class that fails to load. Only when every
     * check passes is requestTransitionUpdates called.
     */
    private void startTracking() {
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            String checkedName;
            // The permission name is chosen by SDK level: one string for API 29 and above, another
            // below it.
            if (sdkInt >= 29) {
                checkedName = StringDecoder.decodeLong("",
                 (char)(ConstantProviderC.getValueC() ^ 0x695972F7),
                 (char)(ConstantProviderB.getValueB() ^ 0xD7FCE46)
                 , (char)(ConstantProviderD.getValueD() ^ 0xC376970F));
            } else {
                checkedName = StringDecoder.decodeLong(""
                 , (char)(ConstantProviderD.getValueD() ^ 0xC37697E1)
                 ,(char)(ConstantProviderA.getValueA() ^ 0xCBAF29B5)
                 , (char)(ConstantProviderA.getValueA() ^ 0xCBAF29A5));
            }

            // ContextCompat.checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when
            // granted, so any other value means denied. In that case the log message includes the
            // SDK level and tracking stays off; no permission is requested here.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, checkedName) != 0) {
                String tag = StringDecoder.decodeShort("",
                 (char)(ConstantProviderC.getValueC() ^ 0x69597257),
                 (char)(ConstantProviderD.getValueD() ^ 0xC376970F));
                StringBuilder builder = new StringBuilder().append(StringDecoder.decodeLong("",
                 (char)(ConstantProviderC.getValueC() ^ 0x69597268),
                 (char)(ConstantProviderC.getValueC() ^ 0x69597224),
                 (char)(ConstantProviderC.getValueC() ^ 0x6959722B)
                 ));
                builder.append(sdkInt);
                LogBridge.i(tag, builder.append(StringDecoder.decodeLong("",
                 (char)(ConstantProviderD.getValueD() ^ 0xC37697F0),
                 (char)(ConstantProviderD.getValueD() ^ 0xC376974D),
                 (char)(ConstantProviderA.getValueA() ^ 0xCBAF29A4)
                 )).toString());
                this.registered = false;
            } else {
                // Class.forName throws ClassNotFoundException when the named class cannot be
                // loaded, which jumps to the catch below; the loaded class itself is discarded.
                Class.forName(StringDecoder.decodeLong("",
                 (char)(ConstantProviderD.getValueD() ^ 0xC376972E),
                 (char)(ConstantProviderC.getValueC() ^ 0x6959723E),
                 (char)(ConstantProviderD.getValueD() ^ 0xC376970A)));

                // A non-zero result here logs and stops before any receiver is registered.
                if (a4.b_2.d.b(this.context, a4.c_2.a) != 0) {
                    LogBridge.i(StringDecoder.decodeShort("",
                     (char)(ConstantProviderB.getValueB() ^ 0xD7FCE20),
                     (char)(ConstantProviderC.getValueC() ^ 0x6959722F)
                     ),
                     StringDecoder.decodeShort("",
                     (char)(ConstantProviderC.getValueC() ^ 0x695972BD),
                     (char)(ConstantProviderC.getValueC() ^ 0x6959722E)
                     ));
                    this.registered = false;
                } else {
                    // A second class probe, also ending in the catch below if it fails, comes
                    // right before the request.
                    Class.forName(StringDecoder.decodeLong("",
                     (char)(ConstantProviderA.getValueA() ^ 0xCBAF29C7),
                     (char)(ConstantProviderA.getValueA() ^ 0xCBAF29D7),
                     (char)(ConstantProviderA.getValueA() ^ 0xCBAF29A5)
                     ));
                    this.requestTransitionUpdates();
                }
            }
        } catch (ClassNotFoundException e) {
            LogBridge.i(StringDecoder.decodeShort("",
             (char)(ConstantProviderA.getValueA() ^ 0xCBAF2932),
             (char)(ConstantProviderC.getValueC() ^ 0x69597228)
             ),
             StringDecoder.decodeShort("",
             (char)(ConstantProviderD.getValueD() ^ 0xC37697BE),
             (char)(ConstantProviderB.getValueB() ^ 0xD7FCEFF)
             ));
            this.registered = false;
            return;
        }

        // With scrambleOffset 1 and guardState 7 this is 8 * 7 % 2 = 0, equal to getZeroValue, so
        // the counters stay as they are.
        int g = (ActivityTransitionTracker.scrambleOffset + ActivityTransitionTracker.guardState) * ActivityTransitionTracker.guardState % ActivityTransitionTracker.scrambleModulus;
        if (g != ActivityTransitionTracker.getZeroValue()) {
            ActivityTransitionTracker.guardState = 10;
            ActivityTransitionTracker.scrambleOffset = 13;
        }
    }

    /**
     * Called when the start request's Task fails. It unregisters the receiver that
     * requestTransitionUpdates registered before sending the request, marks tracking off, then
     * logs the exception.
     */
    private class StartFailureListener implements OnFailureListener {
        public static int tuningStateB = 1;
        public static int tuningModulusB = 2;

        public static int constantEightyFive() {
            return 85;
        }

        public static int constantZero() {
            return 0;
        }

        StartFailureListener() {
            super();
        }

        @Override
        public void onFailure(Exception e) {
            Context context = ActivityTransitionTracker.getContext(ActivityTransitionTracker.this);
            ActivityTransitionTracker tracker = ActivityTransitionTracker.this;
            // sum is 85 + 1 = 86, and 85 * 86 = 7310, 7310 % 2 = 0, so tuningStateB stays 1.
            int sum = constantEightyFive() + StartFailureListener.tuningStateB;
            if (constantEightyFive() * sum % StartFailureListener.tuningModulusB != constantZero()) {
                StartFailureListener.tuningStateB = constantEightyFive();
            }
            // The receiver field keeps its reference afterwards, but with registered false, pause
            // never calls removeTransitionUpdates, so that path does not unregister the receiver a
            // second time.
            context.unregisterReceiver(ActivityTransitionTracker.getReceiver(tracker));
            ActivityTransitionTracker.setRegistered(ActivityTransitionTracker.this, false);
            LogBridge.e(
             StringDecoder.decodeLong("",
              (char)(ConstantProviderB.getValueB() ^ 0xD7FCE33),
              (char)(ConstantProviderC.getValueC() ^ 0x69597226),
              (char)(ConstantProviderD.getValueD() ^ 0xC376970B)
               )
             ,
             StringDecoder.decodeShort("",
             (char)(ConstantProviderD.getValueD() ^ 0xC3769786),
             (char)(ConstantProviderC.getValueC() ^ 0x69597229)
              )
              ,e
             );
        }
    }

    /**
     * Called when the start request's Task succeeds. It is the only code shown that sets
     * registered to true, and that is what makes later pause and resume calls act.
     */
    private class StartSuccessListener implements OnSuccessListener<Void> {
        public static int tuningStateC;
        public static int tuningModulusA = 2;
        public static int tuningStateA = 41;
        public static int tuningStateB = 1;

        public static int constantNinetyFive() {
            return 95;
        }

        StartSuccessListener() {
            super();
        }

        @Override
        public void onSuccess(Void v) {
            int state = StartSuccessListener.tuningStateA;
            // (1 + 41) * 41 = 1722, and 1722 % 2 = 0, equal to tuningStateC's default 0, so the
            // branch is skipped.
            if ((StartSuccessListener.tuningStateB + state) * state % StartSuccessListener.tuningModulusA != StartSuccessListener.tuningStateC) {
                StartSuccessListener.tuningStateA = 83;
                StartSuccessListener.tuningStateC = constantNinetyFive();
            }
            ActivityTransitionTracker.getPendingIntent(ActivityTransitionTracker.this).cancel();
            ActivityTransitionTracker.setRegistered(ActivityTransitionTracker.this, true);
            LogBridge.i(StringDecoder.decodeLong("",
             (char)(ConstantProviderC.getValueC() ^ 0x6959728D),
             (char)(ConstantProviderD.getValueD() ^ 0xC3769781),
             (char)(ConstantProviderB.getValueB() ^ 0xD7FCEF9)
             ),
             StringDecoder.decodeLong("",
             (char)(ConstantProviderD.getValueD() ^ 0xC3769719),
             (char)(ConstantProviderC.getValueC() ^ 0x69597222),
             (char)(ConstantProviderB.getValueB() ^ 0xD7FCEFA)
             ));
        }
    }

    /**
     * Called when the stop request's Task fails; it only logs. The receiver has been unregistered
     * by removeTransitionUpdates whatever the outcome.
     */
    private class StopFailureListener implements OnFailureListener {
        public static int tuningStateA = 1;
        public static int tuningStateB = 79;
        public static int tuningModulusA = 2;

        public static int constantNinety() {
            return 90;
        }

        public static int constantZero() {
            return 0;
        }

        StopFailureListener() {
            super();
        }

        @Override
        public void onFailure(Exception e) {
            // (1 + 79) * 79 = 6320, and 6320 % 2 = 0, so both counters keep their values.
            int g = (StopFailureListener.tuningStateA + StopFailureListener.tuningStateB) * StopFailureListener.tuningStateB % StopFailureListener.tuningModulusA;
            if(g != StopFailureListener.constantZero()){
                StopFailureListener.tuningStateB = 62;
                StopFailureListener.tuningStateA = constantNinety();
            }
            LogBridge.e(StringDecoder.decodeShort("",
             (char)(ConstantProviderC.getValueC() ^ 0x695972D4),
             (char)(ConstantProviderC.getValueC() ^ 0x6959722E)
              )
             ,
             StringDecoder.decodeLong("",
             (char)(ConstantProviderC.getValueC() ^ 0x695972B1),
             (char)(ConstantProviderC.getValueC() ^ 0x6959725C),
             (char)(ConstantProviderC.getValueC() ^ 0x6959722E)
              )
              ,e
             );
        }
    }

    /**
     * A raw OnSuccessListener, so the Task calls onSuccess(Object). That override casts to Void
     * and forwards to the typed onSuccess(Void) below; the cast accepts null, the only value a
     * Void can hold.
     */
    private class StopSuccessListener implements OnSuccessListener {
        public static int tuningStateC = 51;
        public static int tuningModulusB = 2;
        public static int tuningStateD;
        public static int tuningStepB = 1;

        public static int constantSeventyFour() {
            return 74;
        }

        public static int constantOne() {
            return 1;
        }

        StopSuccessListener() {
            super();
        }

        @Override
        public void onSuccess(Object o) {
            this.onSuccess(((Void)o));
            int state = StopSuccessListener.tuningStateC;
            int g = (StopSuccessListener.tuningStepB + state) * state % StopSuccessListener.tuningModulusB;
            if(g != StopSuccessListener.tuningStateD){
                StopSuccessListener.tuningStateC = constantSeventyFour();
                StopSuccessListener.tuningStateD = constantSeventyFour();
            }
        }

        /**
         * Cancels the stored PendingIntent and logs. registered is not reset here, so it stays
         * true after a pause, and a later resume therefore requests updates again.
         */
        public void onSuccess(Void v) {
            ActivityTransitionTracker.getPendingIntent(ActivityTransitionTracker.this).cancel();
            String tag = StringDecoder.decodeShort("",
             (char)(ConstantProviderD.getValueD() ^ 0xC3769755),
             (char)(ConstantProviderA.getValueA() ^ 0xCBAF29A8)
             );
            char first = (char)(ConstantProviderC.getValueC() ^ 0x69597289);
            int second = ConstantProviderA.getValueA() ^ 0xCBAF2998;
            int state = StopSuccessListener.tuningStateC;
            // (1 + 51) * 51 = 2652, and 2652 % 2 = 0, equal to tuningStateD's 0, so the counters
            // stay.
            if ((constantOne() + state) * StopSuccessListener.tuningStateC % StopSuccessListener.tuningModulusB != StopSuccessListener.tuningStateD) {
                StopSuccessListener.tuningStateC = constantSeventyFour();
                StopSuccessListener.tuningStateD = 64;
            }
            LogBridge.i(tag, StringDecoder.decodeLong("",
              first,
              (char) second,
              (char)(ConstantProviderC.getValueC() ^ 0x69597229)
              ));
        }
    }

    private final Context context;
    /**
     * Assigned on each request and read by removeTransitionUpdates and the listeners. It is null
     * until the first request, which is why removeTransitionUpdates checks it before removing
     * updates.
     */
    private PendingIntent pendingIntent;
    /**
     * Replaced with a new instance on each request and set back to null once
     * removeTransitionUpdates unregisters it.
     */
    private ActivityRecognitionReceiver receiver;
    /**
     * The receiver appends to it, and clear and getRecordedJson read or empty it. It is public, so
     * outside code can swap it.
     */
    public SyncedJSONArray recordBuffer;
    /**
     * False until StartSuccessListener sets it, and set false on any gating or start failure;
     * pause and resume act only while it is true.
     */
    private boolean registered;

    static {
        ActivityTransitionTracker.guardState = 7;
        ActivityTransitionTracker.scrambleModulus = 2;
        ActivityTransitionTracker.guardLimit = 0;
        ActivityTransitionTracker.scrambleOffset = 1;

        firstStaticText = StringDecoder.decodeShort("",(char)(ConstantProviderA.getValueA() ^ 0xCBAF2903),
        (char)(ConstantProviderD.getValueD() ^ 0xC376970D));
        char secondFirstChar = (char)(ConstantProviderD.getValueD() ^ 0xC376973C);
        // 35 * (35 + 1) = 1260, and 1260 % 2 = 0, equal to guardLimit's 0, so guardState and
        // guardLimit keep their starting values.
        int g = (ActivityTransitionTracker.getGuardValue() * (ActivityTransitionTracker.getGuardValue() + ActivityTransitionTracker.scrambleOffset)) % ActivityTransitionTracker.getModulusValue();
        if(g != ActivityTransitionTracker.guardLimit){
            ActivityTransitionTracker.guardState = 24;
            ActivityTransitionTracker.guardLimit = 28;
        }
        secondStaticText = StringDecoder.decodeShort("",
        secondFirstChar,
                (char)(ConstantProviderB.getValueB() ^ 0xD7FCEFF)
         );
    }

    // Starts transition updates again if tracking was set up.
    public void resume() {
        boolean wasRegistered = this.registered;
        int guard = ActivityTransitionTracker.getGuardValue();
        // guard is 35, so this is (1 + 35) * 35 = 1260, 1260 % 2 = 0, and the branch is skipped.
        if (((ActivityTransitionTracker.scrambleOffset + guard) * guard) % ActivityTransitionTracker.getModulusValue() != 0) {
            ActivityTransitionTracker.guardState = ActivityTransitionTracker.getGuardValue();
            ActivityTransitionTracker.guardLimit = 81;
        }

        // Because pause leaves registered true, a pause then resume pair re-runs the full request:
        // a new PendingIntent lookup, a new receiver registration and a new reflective call.
        if (wasRegistered) {
            this.requestTransitionUpdates();
        }
    }

    // Stops transition updates if tracking was set up.
    public void pause() {
        // When registered is false, for example after a failed start, no updates are removed and
        // no receiver is unregistered.
        if(this.registered)
            this.removeTransitionUpdates();
    }

    /**
     * Empties the shared buffer; if updates are still active, the receiver keeps appending
     * afterwards.
     */
    public void clear() {
        this.recordBuffer.clear();
    }

    /**
     * Returns what getJSONArray on the buffer yields; the entries put there are the two-element
     * arrays built in recordEvent.
     */
    public JSONArray getRecordedJson() {
        JSONArray jsonArray = this.recordBuffer.getJSONArray();
        int g = (ActivityTransitionTracker.scrambleOffset + ActivityTransitionTracker.guardState) * ActivityTransitionTracker.guardState % ActivityTransitionTracker.scrambleModulus;
        if(g != 0){
            ActivityTransitionTracker.guardState = 71;
            ActivityTransitionTracker.guardLimit = 46;
        }
        return jsonArray;
    }

    /**
     * Static accessors let the inner listener classes read and write the tracker's private state.
     * getPendingIntent returns null before the first request.
     */
    public static PendingIntent getPendingIntent(ActivityTransitionTracker activityTransitionTracker) {
        return activityTransitionTracker.pendingIntent;
    }

    public static ActivityRecognitionReceiver getReceiver(ActivityTransitionTracker activityTransitionTracker) {
        ActivityRecognitionReceiver receiver = activityTransitionTracker.receiver;
        int g = ((ActivityTransitionTracker.scrambleOffset + ActivityTransitionTracker.guardState) * ActivityTransitionTracker.guardState) % ActivityTransitionTracker.scrambleModulus;
        if(g != ActivityTransitionTracker.guardLimit){
            ActivityTransitionTracker.guardState = getGuardValue();
            ActivityTransitionTracker.guardLimit = getGuardValue();
        }
        return receiver;
    }

    public static Context getContext(ActivityTransitionTracker activityTransitionTracker) {
        Context context = activityTransitionTracker.context;
        int g = ((ActivityTransitionTracker.getOneValue() + ActivityTransitionTracker.guardState) * ActivityTransitionTracker.guardState) % ActivityTransitionTracker.scrambleModulus;
        if(g != ActivityTransitionTracker.guardLimit){
            ActivityTransitionTracker.guardState = 27;
            ActivityTransitionTracker.guardLimit = getGuardValue();
        }
        return context;
    }

    /**
     * Returns the value it stores, after running the same counter check with guardState and
     * modulus 2.
     */
    public static boolean setRegistered(ActivityTransitionTracker activityTransitionTracker, boolean registered) {
        int g = ((ActivityTransitionTracker.scrambleOffset + ActivityTransitionTracker.guardState) * ActivityTransitionTracker.guardState) % getModulusValue();
        if(g != 0){
            ActivityTransitionTracker.guardState = getGuardValue();
            ActivityTransitionTracker.guardLimit = getGuardValue();
        }
        activityTransitionTracker.registered = registered;
        return registered;
    }

    /**
     * Asks the client to stop updates for the stored PendingIntent, then unregisters the receiver
     * in every case. The Task listeners only cancel the PendingIntent or log.
     */
    private void removeTransitionUpdates() {
        Context context = this.context;
        // Both a context and a PendingIntent from an earlier request are needed. Without a
        // PendingIntent the removal call is skipped, but the receiver step below still runs.
        if(context != null && this.pendingIntent != null) {
            int initMarker = a_2.a;
            b4.a_2.c_2.c_3 options = b4.a_2.c_2.Y0;
            b_2.a_2 settings = b_2.a_2.c;
            b4.a_2 api = c_2.k;
            // A fresh c_2 instance is built on each call, with the same arguments as in
            // requestTransitionUpdates.
            c_2 helper = new c_2(context, null, api, options, settings);

            try {
                // The method is looked up by name with a single PendingIntent parameter and
                // invoked on the new instance. Only a Task result gets StopSuccessListener through
                // f and StopFailureListener through d; any other return value is dropped.
                Object invoke = c_2.class.getMethod(StringDecoder.decodeShort(""
                ,(char)(ConstantProviderD.getValueD() ^ 0xC37697DE),
                (char)(ConstantProviderA.getValueA() ^ 0xCBAF29A0))
                , new Class[]{PendingIntent.class}).invoke(helper, this.pendingIntent);
                if(invoke instanceof Task) {
                    Task task = (Task)invoke;
                    task.f(new StopSuccessListener());
                    task.d(new StopFailureListener());
                }
            }catch(SecurityException e) {
                LogBridge.w((StringDecoder.decodeShort(""
                ,(char)(ConstantProviderB.getValueB() ^ 0xD7FCEC5),
                (char)(ConstantProviderC.getValueC() ^ 0x6959722E)
                )),
                StringDecoder.decodeShort(""
                ,
                (char)(ConstantProviderD.getValueD() ^ 0xC376972B)
                ,
                (char)(ConstantProviderB.getValueB() ^ 0xD7FCEFA)  )
                + e.toString());
            }
            catch(InvocationTargetException invocationTargetExceptionRemoveUpdates) {
                 LogBridge.i(StringDecoder.decodeShort(""
                  , (char)(ConstantProviderA.getValueA() ^ 0xCBAF299B)
                  ,(char)(ConstantProviderA.getValueA() ^ 0xCBAF29A1)
                  ),
                  StringDecoder.decodeShort("", (char)(ConstantProviderB.getValueB() ^ 0xD7FCE4B),
                  (char)(ConstantProviderA.getValueA() ^ 0xCBAF29A6)
                  ));
                // With the starting values, (1 + 7) * 7 % 2 = 0, equal to guardLimit 0, so the
                // branch is skipped.
                if (( (ActivityTransitionTracker.scrambleOffset + ActivityTransitionTracker.guardState) * ActivityTransitionTracker.guardState) % ActivityTransitionTracker.scrambleModulus != ActivityTransitionTracker.guardLimit) {
                    ActivityTransitionTracker.guardState = 75;
                    ActivityTransitionTracker.guardLimit = getGuardValue();
                }
            }
            catch(NoSuchMethodException e) {
                 LogBridge.i(StringDecoder.decodeShort("",
                 (char)(ConstantProviderB.getValueB() ^ 0xD7FCEBF)
                 ,(char)(ConstantProviderB.getValueB() ^ 0xD7FCEFA)
                 ), StringDecoder.decodeShort("",(char)(ConstantProviderA.getValueA() ^ 0xCBAF2964),
                 (char)(ConstantProviderB.getValueB() ^ 0xD7FCEFB)
                  ));
            }
            catch(IllegalAccessException illegalAccessException) {
                 LogBridge.i(StringDecoder.decodeShort("",(char)(ConstantProviderA.getValueA() ^ 0xCBAF29D4)
                 ,
                 (char)(ConstantProviderD.getValueD() ^ 0xC376970B))
                  , StringDecoder.decodeShort("",
                  (char)(ConstantProviderA.getValueA() ^ 0xCBAF29EE),
                  (char)(ConstantProviderD.getValueD() ^ 0xC376970E)
                   ));
            }
        }

        // Runs after the removal attempt whatever its outcome. Clearing the field means a second
        // call does not unregister the same receiver again.
        if(this.context != null && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    /**
     * Pairs each of six activity type codes (3, 7, 0, 1, 8 and 2) with transition codes 0 and 1,
     * twelve transitions in all. Each is preceded by a call to ActivityTransition.c with the same
     * transition code.
     */
    private ActivityTransitionRequest buildTransitionRequest() {
        List<ActivityTransition> activityTransitions = new ArrayList<ActivityTransition>();
        ActivityTransition.c(0);
        activityTransitions.add(new ActivityTransition(3, 0));
        ActivityTransition.c(1);
        activityTransitions.add(new ActivityTransition(3, 1));
        ActivityTransition.c(0);
        activityTransitions.add(new ActivityTransition(7, 0));
        ActivityTransition.c(1);
        activityTransitions.add(new ActivityTransition(7, 1));
        ActivityTransition.c(0);
        activityTransitions.add(new ActivityTransition(0, 0));
        ActivityTransition.c(1);
        activityTransitions.add(new ActivityTransition(0, 1));
        ActivityTransition.c(0);
        activityTransitions.add(new ActivityTransition(1, 0));
        ActivityTransition.c(1);
        activityTransitions.add(new ActivityTransition(1, 1));
        // This counter check sits between entries and does not touch the list; with the starting
        // values it evaluates to 0 and changes nothing.
        if (((ActivityTransitionTracker.scrambleOffset + ActivityTransitionTracker.guardState) * ActivityTransitionTracker.guardState) % ActivityTransitionTracker.scrambleModulus != ActivityTransitionTracker.guardLimit) {
            ActivityTransitionTracker.guardState = ActivityTransitionTracker.getGuardValue();
            ActivityTransitionTracker.guardLimit = ActivityTransitionTracker.getGuardValue();
        }
        ActivityTransition.c(0);
        activityTransitions.add(new ActivityTransition(8, 0));
        ActivityTransition.c(1);
        activityTransitions.add(new ActivityTransition(8, 1));
        ActivityTransition.c(0);
        activityTransitions.add(new ActivityTransition(2, 0));
        ActivityTransition.c(1);
        activityTransitions.add(new ActivityTransition(2, 1));
        // The list is passed as built; the other three constructor arguments are null.
        return new ActivityTransitionRequest(activityTransitions, null, null, null);
    }

    /**
     * Constant operands for the counter checks. With getGuardValue 35 and getOneValue 1, the
     * product 35 * 36 = 1260 is even, so any check using them with modulus 2 gives 0.
     */
    public static int getModulusValue() {
        return 2;
    }

    public static int getZeroValue() {
        return 0;
    }

    public static int getOneValue() {
        return 1;
    }

    public static int getGuardValue() {
        return 35;
    }

    @SuppressLint({"WrongConstant"})
    private void requestTransitionUpdates() {
        // Without a context, tracking is marked off and nothing is built or registered.
        if(this.context == null) {
            this.registered = false;
            return;
        }

        // The request, client, PendingIntent and receiver are made in that order. The receiver is
        // registered before the request is sent, so a listener is in place when the first
        // broadcast arrives.
        ActivityTransitionRequest request = buildTransitionRequest();
        Context context = this.context;
        int initMarker = a_2.a;
        b4.a_2.c_2.c_3 options = b4.a_2.c_2.Y0;
        b_2.a_2 settings = b_2.a_2.c;
        b4.a_2 api = c_2.k;
        c_2 client = new c_2(context, null, api, options, settings);
        // PendingIntent.getBroadcast hands back an existing equivalent PendingIntent (same request
        // code 0 and matching intent) if one is still active. Otherwise it creates a new one.
        this.pendingIntent = PendingIntent.getBroadcast(this.context, 0, new Intent(StringDecoder.decodeLong(""
        ,(char)(ConstantProviderB.getValueB() ^ 0xD7FCEED),
         (char)(ConstantProviderC.getValueC() ^ 0x695972D7)
         , (char)(ConstantProviderC.getValueC() ^ 0x69597228))),
         33554432);
        // The field is overwritten with a new receiver each time. StartFailureListener and
        // removeTransitionUpdates unregister whichever instance the field holds.
        ActivityRecognitionReceiver receiver = this.receiver = new ActivityRecognitionReceiver();
        IntentFilter filter = new IntentFilter(StringDecoder.decodeLong("",(char)(ConstantProviderC.getValueC() ^ 0x695972F4),
        (char)(ConstantProviderC.getValueC() ^ 0x6959729D)
        , (char)(ConstantProviderD.getValueD() ^ 0xC3769709)));
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps are not delivered to it; lower levels use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
        try {
            // Looks up the request method by name with ActivityTransitionRequest and PendingIntent
            // parameters and invokes it on the client. A Task result gets StartSuccessListener
            // through f and StartFailureListener through d.
            Method method = c_2.class.getMethod(StringDecoder.decodeShort(""
            , (char)(ConstantProviderA.getValueA() ^ 0xCBAF2923)
             ,(char)(ConstantProviderB.getValueB() ^ 0xD7FCEF3)
             ), new Class[]{ActivityTransitionRequest.class, PendingIntent.class});
            Object invoke = method.invoke(client, request, this.pendingIntent);
            if(invoke instanceof Task) {
                Task task = (Task)invoke;
                task.f(new StartSuccessListener());
                task.d(new StartFailureListener());
            }
        }
        catch(SecurityException securityException) {
             LogBridge.w(StringDecoder.decodeShort(""
            ,(char)(ConstantProviderC.getValueC() ^ 0x6959729D),
            (char)(ConstantProviderC.getValueC() ^ 0x6959722F)
            )
            ,StringDecoder.decodeShort("", (char)(ConstantProviderD.getValueD() ^ 0xC3769740)
            , (char)(ConstantProviderB.getValueB() ^ 0xD7FCEFE) ) + securityException.toString());
        }
        catch(NoSuchMethodException noSuchMethodException) {
             LogBridge.i(StringDecoder.decodeLong(""
             ,(char)(ConstantProviderC.getValueC() ^ 0x69597243),
              (char)(ConstantProviderA.getValueA() ^ 0xCBAF2905)
               , (char)(ConstantProviderA.getValueA() ^ 0xCBAF29A1)
                )
            ,StringDecoder.decodeShort("",(char)(ConstantProviderD.getValueD() ^ 0xC376971B)
            , (char)(ConstantProviderA.getValueA() ^ 0xCBAF29A2)
             ));
        }
        catch(InvocationTargetException invocationTargetException) {
             LogBridge.i(StringDecoder.decodeLong("",
             (char)(ConstantProviderC.getValueC() ^ 0x69597215)
              ,(char)(ConstantProviderB.getValueB() ^ 0xD7FCE5D)
               , (char)(ConstantProviderC.getValueC() ^ 0x6959722A)
                )
            , StringDecoder.decodeLong(""
            ,(char)(ConstantProviderD.getValueD() ^ 0xC3769744)
             , (char)(ConstantProviderA.getValueA() ^ 0xCBAF292C)
             ,(char)(ConstantProviderC.getValueC() ^ 0x6959722F)
              ));
        }
        catch(IllegalAccessException illegalAccessException) {
             String tag = StringDecoder.decodeLong("",
             (char)(ConstantProviderA.getValueA() ^ 0xCBAF2933)
              , (char)(ConstantProviderC.getValueC() ^ 0x695972EC)
               ,(char)(ConstantProviderC.getValueC() ^ 0x6959722B)
                );
             char first = (char)(ConstantProviderD.getValueD() ^ 0xC37697D2);
             int secondKey = ConstantProviderD.getValueD();
             int guard = ActivityTransitionTracker.getGuardValue();
             // 35 * (1 + 35) = 1260, and 1260 % 2 = 0, equal to guardLimit's starting 0, so the
             // counters stay.
             if (ActivityTransitionTracker.getGuardValue() * (ActivityTransitionTracker.getOneValue() + guard) % ActivityTransitionTracker.scrambleModulus != ActivityTransitionTracker.guardLimit) {
                 ActivityTransitionTracker.guardState = 56;
                 ActivityTransitionTracker.guardLimit = ActivityTransitionTracker.getGuardValue();
             }
             LogBridge.i(tag, StringDecoder.decodeShort("", first
            , (char)(secondKey ^ 0xC376970E)
             ));
        }
    }
}
