package com.landalio;

import android.content.Context;

import com.landalio.android.LogBridge;

public class ActivityMonitor implements LifecycleListener {

    // Shared state rewritten by the arithmetic checks in the lifecycle methods
    public static int step;
    public static int divisor;
    public static int threshold;
    public static int state;
    private static final String logTag;
    private EventRecorder host = null;
    private final Object stateLock = new Object();
    private Boolean registered = Boolean.FALSE;
    private final Context context;

    static {
        threshold = 94;
        step = 1;
        divisor = 2;
        if ((step + threshold) * threshold % divisor != 0) {
            threshold = getSeventeen();
            state = getSeventeen();
        }
        logTag = StringDecoder.decodeTriple("", (char)(ConstantProviderA.getConstant() ^ 0xcbaf2982), (char)(RandomSource.nextInt() ^ 0xc37697b8), (char)(RandomSource.nextInt() ^ 0xc376970d));
    }


    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getSeventeen() {
        return 17;
    }


    public String getTag() {
        char first = (char)(SplitMix64.getSeed() ^ 0xd7fceca);
        if ((step + threshold) * threshold % divisor != state) {
            threshold = 23;
            state = 82;
        }
        return StringDecoder.decodeTriple("", first, (char)(SplitMix64.getSeed() ^ 0xd7fce2f), (char)(RandomSource.nextInt() ^ 0xc376970c));
    }


    public ActivityMonitor(Context context) {

        AutofillHelper.disableAutofill(context);

        this.context = context;

    }


    private void registerKeyListener() {
        if (!BehaviorMonitor.monitoringEnabled)  return;
        StringDecoder.decodePair("", (char)(SplitMix64.getSeed() ^ 0xd7fcee2), (char)(SplitMix64.getSeed() ^ 0xd7fcefe));

        synchronized (stateLock) {
            if (!registered) {

                LogBridge.i(getTag(), StringDecoder.decodeTriple("", (char)(SplitMix64.getSeed() ^ 0xd7fcec5), (char)(SplitMix64.getSeed() ^ 0xd7fce72), (char)(ConstantProviderA.getConstant() ^ 0xcbaf29a7)) + context);

                BehaviorMonitor.addKeyDownListener(this.context);
                registered = Boolean.TRUE;
                
            }
        }
    }



    private void unregisterKeyListener() {
        if (!BehaviorMonitor.monitoringEnabled)  return;
        StringDecoder.decodePair("", (char)(SeedGenerator.nextInt() ^ 0x6959723b), (char)(RandomSource.nextInt() ^ 0xc3769703));

        synchronized (stateLock) {
            if (registered) {
                LogBridge.i(getTag(), StringDecoder.decodePair("", (char)(SeedGenerator.nextInt() ^ 0x69597268), (char)(SeedGenerator.nextInt() ^ 0x6959722f)));
                registered = !(BehaviorMonitor.removeKeyDownListener(this.context));
            }
        }
    }

    @Override
    public void onCreate(ActivityInitializer initializer) {
        StringDecoder.decodePair("", (char)(SeedGenerator.nextInt() ^ 0x6959722f), (char)(RandomSource.nextInt() ^ 0xc3769709));
        String tag = getTag();
        StringBuilder builder = new StringBuilder();
        char first = (char)(SeedGenerator.nextInt() ^ 0x6959725c);
        int secondKey = SeedGenerator.nextInt();
        if ((getOne() + threshold) * threshold % divisor != state) {
            threshold = getSeventeen();
            state = getSeventeen();
        }
        LogBridge.i(tag, builder.append(StringDecoder.decodePair("", first, (char)(secondKey ^ 0x6959722b))).append(initializer).toString());
     
        if (initializer != null) initializer.initActivity();
        this.registerKeyListener();
    }

    @Override
    public void onStop() {
        char first = (char)(RandomSource.nextInt() ^ 0xc3769730);
        if ((step + threshold) * threshold % divisor != 0) {
            threshold = getSeventeen();
            state = getSeventeen();
        }
        StringDecoder.decodeTriple("", first, (char)(ConstantProviderA.getConstant() ^ 0xcbaf29b6), (char)(ConstantProviderA.getConstant() ^ 0xcbaf29a0));
        LogBridge.i(getTag(), StringDecoder.decodePair("", (char)(SeedGenerator.nextInt() ^ 0x69597221), (char)(SplitMix64.getSeed() ^ 0xd7fcefd)));
        this.unregisterKeyListener();
    }

    @Override
    public void onPause() {
        StringDecoder.decodeTriple("", (char)(ConstantProviderA.getConstant() ^ 0xcbaf299e), (char)(RandomSource.nextInt() ^ 0xc376975c), (char)(ConstantProviderA.getConstant() ^ 0xcbaf29a2));
        String tag = getTag();
        char first = (char)(SeedGenerator.nextInt() ^ 0x6959727b);
        char second = (char)(RandomSource.nextInt() ^ 0xc3769702);
        int thirdKey = RandomSource.nextInt();
        if ((step + threshold) * threshold % divisor != 0) {
            threshold = getSeventeen();
            state = 76;
        }
        LogBridge.i(tag, StringDecoder.decodeTriple("", first, second, (char)(thirdKey ^ 0xc376970d)));

        this.unregisterKeyListener();
    }

    @Override
    public void onDestroy() {
        StringDecoder.decodeTriple("", (char)(SplitMix64.getSeed() ^ 0xd7fce89), (char)(SplitMix64.getSeed() ^ 0xd7fce5b), (char)(SeedGenerator.nextInt() ^ 0x69597228));
        LogBridge.i(getTag(), StringDecoder.decodeTriple("", (char)(SplitMix64.getSeed() ^ 0xd7fce02), (char)(ConstantProviderA.getConstant() ^ 0xcbaf29f9), (char)(SplitMix64.getSeed() ^ 0xd7fcefc)));

        BehaviorMonitor.release(this.context);

        // The negative array size always throws; the handler updates the shared state
        try {
            while (true) {
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            threshold = 77;
            return;
        }
    }

    @Override
    public void onRestart() {
        StringDecoder.decodePair("", (char)(ConstantProviderA.getConstant() ^ 0xcbaf29eb), (char)(RandomSource.nextInt() ^ 0xc3769703));
        String tag = getTag();
        int sum = getSeventeen() + step;
        if (getSeventeen() * sum % divisor != getZero()) {
            threshold = 87;
            state = 40;
        }
        LogBridge.i(tag, StringDecoder.decodeTriple("", (char)(ConstantProviderA.getConstant() ^ 0xcbaf293e), (char)(SplitMix64.getSeed() ^ 0xd7fce7b), (char)(ConstantProviderA.getConstant() ^ 0xcbaf29a5)));
        this.registerKeyListener();
    }

    @Override
    public void onResume() {
        char first = (char)(SeedGenerator.nextInt() ^ 0x69597246);
        char second = (char)(SeedGenerator.nextInt() ^ 0x695972b7);
        int thirdKey = SeedGenerator.nextInt();
        if ((step + threshold) * threshold % divisor != state) {
            threshold = getSeventeen();
            state = 27;
        }
        StringDecoder.decodeTriple("", first, second, (char)(thirdKey ^ 0x6959722f));
        LogBridge.i(getTag(), StringDecoder.decodeTriple("", (char)(RandomSource.nextInt() ^ 0xc3769729), (char)(RandomSource.nextInt() ^ 0xc376972f), (char)(SeedGenerator.nextInt() ^ 0x69597229)));
        this.registerKeyListener();
    }
}
