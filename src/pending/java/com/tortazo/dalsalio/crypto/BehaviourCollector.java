/*
 * Wraps a behavioural-data SDK client behind a reflective method table. getMethodTable maps keys
 * to this instance and to each method whose return type is one of the nested marker interfaces, so
 * callers can look up and invoke operations by key. initialize must run first, because it stores
 * the Context and creates the shared ActivityTracker. startCollection, setPageName,
 * clearRegistrations and sendData read the current Activity from that tracker. startCollection
 * builds a collector configuration from a settings map, starts the client and posts a main-thread
 * timer that stops it again. The collecting flag, the timer Handler, the tracker and the
 * lifecycle-registration flag are static, so every instance in the process shares them.
 */
package com.tortazo.dalsalio.crypto;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.landalio.android.LandaLioClient;
import com.landalio.android.LandaLioCollector;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BehaviourCollector {
    /**
     * These counters only feed the comparisons in the arithmetic checks spread through the
     * methods, never any collector call or returned value.
     */
    public static int guardBase;
    public static int guardState;
    public static int guardResult;
    public static int guardModulus;

    static {
        guardBase = 1;
        guardModulus = 2;
        guardState = 37;
        char charCont = (char)(SeedGeneratorB.getCachedValue() ^ 0x2681e776);
        int sum = guardSeedA() + guardBase;
        // With the values just set, guardSeedA() is 18 and sum is 19, so 18 * 19 = 342 leaves 0
        // mod 2 and matches guardSeedZero(); the fields then stay at 37 and 0.
        if(guardSeedA() * sum % guardModulus != guardSeedZero()) {
            guardState = guardSeedA();
            guardResult = guardSeedA();
        }
        tag = StringDecoder.decode("", charCont, (char)(SeedGeneratorB.getCachedValue() ^ 0x2681e7d1), (char)(SeedGeneratorB.getCachedValue() ^ 0x2681e78c));
        className = LogUtil.forClass(BehaviourCollector.class);
        lifecycleRegistered = false;
        collecting = false;
    }

    public BehaviourCollector() {
        super();
        this.context = null;
    }

    /**
     * Loads a class by a decoded name, invokes its public no-argument method, registers the
     * lifecycle tracker at most once per process, and appends one of two status strings to output.
     * The string appended tells the caller whether this call did the registration. Null is
     * returned; the InitResult type only serves as the lookup key in getMethodTable.
     */
    public final InitResult initialize(Context context, Map<String, Object> settings, List<String> output) {
        try {
            int state = BehaviourCollector.guardState;
            if((guardBase + state) * state % guardSeedTwo() != guardResult) {
                BehaviourCollector.guardState = 50;
                BehaviourCollector.guardResult = guardSeedA();
            }

            Class<?> targetClass = Class.forName(StringDecoder.decodePair("", ((char)(SeedGeneratorA.nextSeed() ^ 0xbe0c704e)), ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e78a))));
            Method entryPoint = targetClass.getMethod(StringDecoder.decodePair("", ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e7bc)), ((char)(KeySeedProvider.getSeed() ^ 0xdcbc89de))));
            try {
                // invoke(null) works only when the target method is static; an instance method
                // would throw NullPointerException, which the Exception branch rethrows.
                entryPoint.invoke(null);
            } catch (InvocationTargetException e) {
                // Unwrapping surfaces the target method's own failure instead of the reflective
                // wrapper; the outer catch then rethrows it unchecked.
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }

            String entry;
            this.context = context;
            if(!BehaviourCollector.lifecycleRegistered) {
                // lifecycleRegistered is static, so repeated calls or other instances skip this
                // and keep the first tracker, avoiding duplicate callbacks. The cast on the next
                // line needs the passed Context to be the Application itself; any other Context
                // fails with ClassCastException, which is rethrown.
                this.activityTracker = new ActivityTracker();
                ((Application)context).registerActivityLifecycleCallbacks(this.activityTracker);
                BehaviourCollector.lifecycleRegistered = true;
                entry = StringDecoder.decodePair("", ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e7ee)), ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e782)));
            }
            else {
                entry = StringDecoder.decodePair("", ((char)(KeySeedProvider.getSeed() ^ 0xdcbc89ba)), ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e78a)));
            }

            output.add(entry);
            return null;
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the leading throw only tells the compiler the method ends
            // here, so checked exceptions such as ClassNotFoundException reach the caller
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public final ListResult appendEntry(List<String> output) {
        // Adds one decoded entry and nothing else; the ListResult return type is what puts this
        // method in getMethodTable.
        output.add(StringDecoder.decodePair("", ((char)(SeedGeneratorA.nextSeed() ^ 0xbe0c7092)), ((char)(KeySeedProvider.getSeed() ^ 0xdcbc89db))));
        return null;
    }

    public final PageResult setPageName(Activity activity, String pageName) {
        // A null activity falls back to the tracker's current one; if there is still none, the
        // page name is dropped without reaching the client.
        if(activity == null && this.activityTracker != null && this.activityTracker.getCurrentActivity() != null) {
            activity = this.activityTracker.getCurrentActivity();
        }

        int state = BehaviourCollector.guardState;
        if((guardBase + state) * state % guardModulus != guardSeedZero()) {
            BehaviourCollector.guardState = 19;
            BehaviourCollector.guardResult = guardSeedA();
        }

        if(activity != null) {
            LandaLioClient.setPageName(activity, pageName);
        }

        return null;
    }

    public final StopResult stopCollection() {
        // Stops the client directly but leaves the collecting flag and any pending stop timer as
        // they are, so a later startCollection still sees collecting as true and stops once more
        // before restarting.
        LandaLioClient.stopCollection();
        int state = BehaviourCollector.guardState;
        if((guardBase + state) * state % guardSeedTwo() != BehaviourCollector.guardResult) {
            BehaviourCollector.guardState = 4;
            BehaviourCollector.guardResult = guardSeedA();
        }

        return null;
    }

    /**
     * Builds a new HashMap on each call. One key maps to this instance. Each declared method is
     * checked against the marker types in a fixed order, and the first match picks its key.
     * Methods returning anything else, such as String, boolean or Map, fall through to the
     * continue.
     */
    public final Map<String, Object> getMethodTable() {
        Map<String, Object> methodTable = new HashMap();
        methodTable.put(StringDecoder.decode("", ((char)(MaskSeedProvider.getSeed() ^ 0xf13da8b)), ((char)(KeySeedProvider.getSeed() ^ 0xdcbc893a)), ((char)(MaskSeedProvider.getSeed() ^ 0xf13da01))), this);
        // getDeclaredMethods has no guaranteed order and excludes inherited methods, so only the
        // nine methods declared here with a marker return type can be added.
        Method[] methods = BehaviourCollector.class.getDeclaredMethods();
        int i;
        for(i = 0; i < methods.length; ++i) {
            Method method = methods[i];
            if(method.getReturnType().isAssignableFrom(ListResult.class)) {
                methodTable.put(StringDecoder.decodePair("", ((char)(SeedGeneratorA.nextSeed() ^ 0xbe0c70dc)), ((char)(SeedGeneratorA.nextSeed() ^ 0xbe0c7057))), method);
            }
            else if(method.getReturnType().isAssignableFrom(InitResult.class)) {
                methodTable.put(StringDecoder.decode("", ((char)(SeedGeneratorA.nextSeed() ^ 0xbe0c70f1)), ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e730)), ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e78c))), method);
            }
            else if(method.getReturnType().isAssignableFrom(StartResult.class)) {
                methodTable.put(StringDecoder.decodePair("", ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e7ae)), ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e783))), method);
            }
            else if(method.getReturnType().isAssignableFrom(StopResult.class)) {
                methodTable.put(StringDecoder.decodePair("", ((char)(MaskSeedProvider.getSeed() ^ 0xf13da98)), ((char)(MaskSeedProvider.getSeed() ^ 0xf13da02))), method);
            }
            else if(method.getReturnType().isAssignableFrom(TimeResult.class)) {
                methodTable.put(StringDecoder.decodePair("", ((char)(MaskSeedProvider.getSeed() ^ 0xf13daca)), ((char)(KeySeedProvider.getSeed() ^ 0xdcbc89d3))), method);
            }
            else if(method.getReturnType().isAssignableFrom(MaskResult.class)) {
                methodTable.put(StringDecoder.decodePair("", ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e7bd)), ((char)(SeedGeneratorA.nextSeed() ^ 0xbe0c705e))), method);
            }
            else if(method.getReturnType().isAssignableFrom(SendResult.class)) {
                methodTable.put(StringDecoder.decode("", ((char)(MaskSeedProvider.getSeed() ^ 0xf13daf2)), ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e722)), ((char)(SeedGeneratorA.nextSeed() ^ 0xbe0c7052))), method);
            }
            else if(method.getReturnType().isAssignableFrom(PageResult.class)) {
                methodTable.put(StringDecoder.decodePair("", ((char)(KeySeedProvider.getSeed() ^ 0xdcbc8938)), ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e78f))), method);
            }
            else {
                if(!method.getReturnType().isAssignableFrom(ClearResult.class)) {
                    continue;
                }

                String key = StringDecoder.decodePair("", ((char)(KeySeedProvider.getSeed() ^ 0xdcbc89d8)), ((char)(MaskSeedProvider.getSeed() ^ 0xf13da07)));
                int state = BehaviourCollector.guardState;
                if((guardBase + state) * state % guardModulus != BehaviourCollector.guardResult) {
                    BehaviourCollector.guardState = guardSeedA();
                    BehaviourCollector.guardResult = guardSeedA();
                }

                methodTable.put(key, method);
            }
        }

        return methodTable;
    }

    public final StartResult startCollection(Map<String, Object> configMap, Map<String, String> maskInput) {
        // A run already in progress is cancelled first. Removing pending callbacks keeps an old
        // stop timer from firing into the new run. The client is then stopped and the flag
        // cleared.
        if(BehaviourCollector.collecting) {
            if(this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
            }

            LandaLioClient.stopCollection();
            BehaviourCollector.collecting = false;
        }

        ProfilingConfig cfg = new ProfilingConfig();
        cfg.loadSettings(configMap);
        // If loadSettings leaves the config unconfigured, an error is logged and nothing starts.
        if(!cfg.isConfigured()) {
            LogUtil.Logger.e(BehaviourCollector.className, StringDecoder.decodePair("", ((char)(KeySeedProvider.getSeed() ^ 0xdcbc8986)), ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e788))));
            return null;
        }

        // && binds tighter than ||. bufferSize 100 with batchSize 0 and timeoutSeconds 30 passes.
        // bufferSize 100 with both at 0 is rejected, and so is bufferSize 0 with any other values.
        if(cfg.bufferSize == 0 || cfg.batchSize == 0 && cfg.timeoutSeconds == 0) {
            LogUtil.Logger.e(BehaviourCollector.className, StringDecoder.decodePair("", ((char)(KeySeedProvider.getSeed() ^ 0xdcbc89a9)), ((char)(KeySeedProvider.getSeed() ^ 0xdcbc89df))));
            return null;
        }

        // The check below looks at bits 36 to 41 and bit 56 (0x10003f000000000) and at bits 33 to
        // 35 (0xe00000000) of this flag word, which is also passed whole to setAdvancedConfig.
        long timestamp = cfg.timestamp;
        // Nothing to collect unless at least one collection flag is set
        if((0x10003f000000000L & timestamp) == 0L && (timestamp & 0xe00000000L) == 0L) {
            LogUtil.Logger.e(BehaviourCollector.className, StringDecoder.decodePair("", ((char)(MaskSeedProvider.getSeed() ^ 0xf13daf1)), ((char)(SeedGeneratorA.nextSeed() ^ 0xbe0c7056))));
            return null;
        }

        // False only when the block above did not run and collecting was already false; device,
        // location and context data are always switched off for a new run.
        if(!BehaviourCollector.collecting) {
            ProfilingDataSender sender = new ProfilingDataSender(cfg);
            LandaLioCollector.Builder builder = LandaLioCollector.builder()
                    .sendInChunks(sender, cfg.bufferSize)
                    .setAdvancedConfig(cfg.timestamp, true).disableDeviceDataCollection()
                    .disableLocationCollection().disableContextDataCollection();
            timestamp = cfg.timestamp;
            // Touch data stays on if bit 33 or bit 34 is set, so 0x200000000 alone keeps it.
            if((timestamp & 0x600000000L) == 0L) {
                builder.disableTouchDataCollection();
            }

            // Keyboard data depends only on bit 35.
            if((timestamp & 0x800000000L) == 0L) {
                builder.disableKeyboardDataCollection();
            }

            // The same allowed list goes to both withIncludedActivities and
            // withoutSendingActivities; an empty or null list sets neither.
            if(cfg.allowedKeys != null && !cfg.allowedKeys.isEmpty()) {
                builder.withIncludedActivities(cfg.allowedKeys);
                int state = BehaviourCollector.guardState;
                if((guardBase + state) * state % guardModulus != BehaviourCollector.guardResult) {
                    BehaviourCollector.guardState = guardSeedA();
                    BehaviourCollector.guardResult = guardSeedA();
                }

                builder.withoutSendingActivities(cfg.allowedKeys);
            }

            // strictMode switches the builder to anonymous masked collection.
            if(cfg.strictMode) {
                builder.useAnonymousMaskedCollection();
            }

            // Blocked keys are logged at debug level and then passed as masked fields.
            if(cfg.blockedKeys != null && !cfg.blockedKeys.isEmpty()) {
                LogUtil.Logger.d(BehaviourCollector.className, StringDecoder.decodePair("", ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e7ed)), ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e783))) + cfg.blockedKeys.toString());
                builder.withMaskedFields(cfg.blockedKeys);
            }

            // This reads the static tracker, so initialize must have run first or a
            // NullPointerException follows. An activity in the config overrides the tracked one
            // and also becomes the tracker's current activity.
            Activity activity = this.activityTracker.getCurrentActivity();
            if(cfg.activity != null) {
                this.activityTracker.setCurrentActivity(cfg.activity);
                activity = cfg.activity;
            }

            // Uses the Context stored by initialize, whose application context must be an
            // Application for the cast to hold.
            LandaLioClient.startCollection(builder.build(), ((Application)this.context.getApplicationContext()), activity);
            BehaviourCollector.collecting = true;
            // timestamp is reused as the run length in seconds, the longer of batchSize and
            // timeoutSeconds: batchSize 20 and timeoutSeconds 60 give 60 seconds, posted below as
            // 60 * 1000 = 60000 ms.
            timestamp = Math.max(cfg.batchSize, cfg.timeoutSeconds);
            // A fresh main-looper Handler replaces the static one, so the next restart can cancel
            // this timer.
            this.handler = new Handler(Looper.getMainLooper());
            this.handler.postDelayed(new Runnable() {
                public static int guardSeedG;
                public static int guardSeedH;
                public static int guardSeedI;

                static {
                    guardSeedG = 58;
                    guardSeedH = 2;
                    guardSeedI = 1;
                }

                public static int guardSeedJ() {
                    return 44;
                }

                @Override
                public final void run() {
                    // When the delay expires, the run ends on the main thread: the client is
                    // stopped and the shared flag cleared, so the next startCollection begins
                    // without an extra stop.
                    LogUtil.Logger.d(BehaviourCollector.getClassName(), StringDecoder.decode("", ((char)(KeySeedProvider.getSeed() ^ 0xdcbc8944)), ((char)(MaskSeedProvider.getSeed() ^ 0xf13da40)), ((char)(SeedGeneratorA.nextSeed() ^ 0xbe0c7053))));
                    LandaLioClient.stopCollection();
                    BehaviourCollector.setCollecting(false);
                    int seed = guardSeedG;
                    // With guardSeedG 58 and guardSeedI 1, (1 + 58) * 58 = 3422 leaves 0 mod 2, so
                    // the fields keep their values.
                    if((guardSeedI + seed) * seed % guardSeedH != 0) {
                        guardSeedG = 30;
                        guardSeedI = guardSeedJ();
                    }
                }
            }, timestamp * 1000L);
        }

        return null;
    }

    public final ClearResult clearRegistrations(Activity activity) {
        // Uses the same fallback as setPageName; without any activity, no registrations are
        // cleared.
        if(activity == null && this.activityTracker != null && this.activityTracker.getCurrentActivity() != null) {
            activity = this.activityTracker.getCurrentActivity();
        }

        if(activity != null) {
            LandaLioClient.clearRegistrations(activity);
        }

        int state = BehaviourCollector.guardState;
        if((guardBase + state) * state % guardModulus != 0) {
            BehaviourCollector.guardState = 14;
            BehaviourCollector.guardResult = guardSeedA();
        }

        return null;
    }

    /**
     * The caller's list is the only output: it receives the Long that SecureIdGenerator.nextId
     * returns for id, and the method returns null.
     */
    public final TimeResult addTimestamp(int id, List<Long> timestamps) {
        int state = BehaviourCollector.guardState;
        if((guardBase + state) * state % guardModulus != BehaviourCollector.guardResult) {
            BehaviourCollector.guardState = guardSeedA();
            BehaviourCollector.guardResult = 40;
        }

        timestamps.add(SecureIdGenerator.nextId(id));
        return null;
    }

    public final SendResult sendData() {
        LogUtil.Logger.d(BehaviourCollector.className, StringDecoder.decodePair("", ((char)(SeedGeneratorB.getCachedValue() ^ 0x2681e76e)), ((char)(KeySeedProvider.getSeed() ^ 0xdcbc89dc))));
        // Data is sent only when the tracker exists and has recorded an activity; otherwise the
        // call only logs.
        ActivityTracker tracker = this.activityTracker;
        int state = BehaviourCollector.guardState;
        if((guardBase + state) * state % guardModulus != BehaviourCollector.guardResult) {
            BehaviourCollector.guardState = 44;
            BehaviourCollector.guardResult = guardSeedA();
        }

        if(tracker != null && this.activityTracker.getCurrentActivity() != null) {
            LandaLioClient.sendData(this.activityTracker.getCurrentActivity());
        }

        return null;
    }

    public final MaskResult setExcludedFields(Set<String> fields) {
        int seed = guardSeedA();
        // guardSeedA() is 18, so (1 + 18) * 18 = 342 leaves 0 mod 2 and the static guard fields
        // are left unchanged.
        if((guardBase + seed) * seed % guardModulus != 0) {
            BehaviourCollector.guardState = 33;
            BehaviourCollector.guardResult = guardSeedA();
        }

        return null;
    }

    public static int guardSeedA() {
        return 18;
    }

    public static int guardSeedTwo() {
        return 2;
    }

    public static int guardSeedZero() {
        return 0;
    }

    /**
     * Static setter the timer callback uses to clear collecting; it returns its argument
     * unchanged.
     */
    public static boolean setCollecting(boolean value) {
        BehaviourCollector.collecting = value;
        int state = BehaviourCollector.guardState;
        if((guardBase + state) * state % guardModulus != BehaviourCollector.guardResult) {
            BehaviourCollector.guardState = 0;
            BehaviourCollector.guardResult = guardSeedA();
        }

        return value;
    }

    /**
     * Static accessor for the private log tag, read by the timer callback when it logs.
     */
    public static String getClassName() {
        String name = BehaviourCollector.className;
        int state = BehaviourCollector.guardState;
        if((guardBase + state) * state % guardSeedTwo() != BehaviourCollector.guardResult) {
            BehaviourCollector.guardState = guardSeedA();
            BehaviourCollector.guardResult = guardSeedA();
        }

        return name;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown as it
        // is without a wrapper.
        throw (T) thrown;
    }

    /**
     * The empty marker types below serve only as return types; getMethodTable keys each method by
     * which one it returns.
     */
    public interface ClearResult {
    }

    public interface InitResult {
    }

    public interface ListResult {
    }

    public interface MaskResult {
    }

    public interface PageResult {
    }

    public interface SendResult {
    }

    public interface StartResult {
    }

    public interface StopResult {
    }

    public interface TimeResult {
    }

    public static final String tag;
    /**
     * Log tag from LogUtil.forClass, used for every error and debug line here.
     */
    private static final String className;
    /**
     * Process-wide, so the lifecycle callbacks are registered by the first successful initialize
     * only.
     */
    private static boolean lifecycleRegistered;
    private static boolean collecting;
    private Context context;
    /**
     * Static, so all instances share it; it holds the timer that ends a run.
     */
    private static Handler handler;
    /**
     * Static and created only by the initialize call that registers callbacks, so later instances
     * read that same tracker.
     */
    private static ActivityTracker activityTracker;

    /**
     * Remembers the activity most recently started or resumed, for the collector calls that need
     * an Activity.
     */
    public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        public static int guardSeedB;
        public static int guardSeedC;
        public static int guardSeedD;
        public static int guardSeedE;

        static {
            guardSeedB = 91;
            guardSeedD = 2;
            guardSeedE = 1;
        }

        public ActivityTracker() {
            super();
            this.currentActivity = null;
        }

        public static int guardSeedF() {
            return 42;
        }

        /**
         * Returns null until a lifecycle event or setCurrentActivity has stored an activity.
         */
        public final Activity getCurrentActivity() {
            int seed = guardSeedB;
            if((guardSeedE + seed) * seed % guardSeedD != 0) {
                guardSeedB = 87;
                guardSeedE = guardSeedF();
            }

            return this.currentActivity;
        }

        /**
         * Lets startCollection force the activity given in its config.
         */
        public final void setCurrentActivity(Activity activity) {
            this.currentActivity = activity;
        }

        private Activity currentActivity;

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Creation only fills an empty slot; started and resumed events always replace the
            // tracked activity.
            if(this.currentActivity == null) {
                this.currentActivity = activity;
            }
        }

        /**
         * Destroy, pause, stop and save events leave the tracked activity as it is.
         */
        @Override
        public final void onActivityDestroyed(Activity activity) {
        }

        @Override
        public final void onActivityPaused(Activity activity) {
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            // Resuming makes this activity current, so a return from another screen moves the
            // tracker back to it.
            this.currentActivity = activity;
            int seed = guardSeedB;
            if((guardSeedE + seed) * seed % guardSeedD != guardSeedC) {
                guardSeedB = guardSeedF();
                guardSeedC = guardSeedF();
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            // Started events update the tracker too, so an activity counts as current before it is
            // resumed.
            int seed = guardSeedB;
            if((guardSeedE + seed) * seed % guardSeedD != guardSeedC) {
                guardSeedB = guardSeedF();
                guardSeedC = 23;
            }

            this.currentActivity = activity;
        }

        @Override
        public final void onActivityStopped(Activity activity) {
        }
    }
}
