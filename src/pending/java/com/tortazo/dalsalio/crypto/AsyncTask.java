/*
 * Runs a unit of work on a per-instance single-thread executor and then hands its result to a
 * Handler's looper thread. start() first checks and may rewrite the static seed and offset state,
 * then queues a TaskRunner. That runner reflectively calls a no-argument method on this task, gets
 * a Handler from a static one-argument method given this task, and posts a ResultPoster that
 * reflectively passes the result to a one-argument method on the task. Each reflective target is
 * resolved at call time from names built by StringDecoder.decode with charKey-derived characters.
 * The static fields are shared by every instance and subclass, and the local classes' static
 * fields are shared by every run.
 */
package com.tortazo.dalsalio.crypto;

import android.os.Handler;
import android.os.Looper;

import com.tortazo.dalsalio.auth.IntMath;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A minimal asynchronous task backed by a single-thread executor and a main-thread handler.
 * Classes and methods are looked up reflectively through encoded names.
 * @param <T> The result type.
 */
public abstract class AsyncTask<T> {
    /**
     * Starts at 0 and is compared in getHandler with a product reduced modulo a reflectively
     * fetched divisor; a failed first check there leaves it at 75.
     */
    public static int expectedRemainder;
    /**
     * With the initial offset 1, seed 88 and modulus 2, start computes (1 + 88) * 88 = 7832, and
     * 7832 % 2 = 0.
     */
    public static int offset = 1;
    public static int seed = 88;
    public static int modulus = 2;
    /**
     * Owned per instance, so runs queued by repeated start() calls on one task execute one after
     * another in submission order.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper when the task is constructed; getHandler returns this instance.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Constant suppliers: defaultOffset, defaultRemainder and defaultModulus return the initial
     * values of offset, expectedRemainder and modulus, while defaultSeed returns 64 rather than
     * seed's initial 88.
     */
    public static int defaultSeed() {
        return 64;
    }

    public static int defaultOffset() {
        return 1;
    }

    public static int defaultRemainder() {
        return 0;
    }

    public static int defaultModulus() {
        return 2;
    }

    /**
     * Returns task.mHandler after checking the static state: (offset + seed) * seed is reduced
     * modulo a divisor from a static no-argument reflective call and compared with
     * expectedRemainder. On a mismatch, seed is replaced by another reflective call's value and
     * the check repeats with a freshly fetched divisor. A zero divisor makes % throw
     * ArithmeticException, and a non-Integer result fails the cast.
     */
    public static Handler getHandler(AsyncTask task) throws Throwable {
        int currentSeed = seed;
        int product = (offset + currentSeed) * currentSeed;
        Method divisorMethod = Class.forName(StringDecoder.decode("",
                (char) (PseudoRandom.charKey() ^ 0x2681e743), (char) (SeedGeneratorC.charKey() ^ 0xdcbc894a),
                (char) (SeedGeneratorC.charKey() ^ 0xdcbc89d8)))
                .getMethod(StringDecoder.decode("",
                (char) (PseudoRandom.charKey() ^ 0x2681e7fa), (char) (SeedGeneratorC.charKey() ^ 0xdcbc891c),
                (char) (SeedMixer.charKey() ^ 0xbe0c7053)), new Class[0]);
        Object divisor;
        try {
            divisor = divisorMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            // Unwrapping makes callers see the reflected method's own exception instead of the
            // reflection wrapper; every invoke in this class follows the same pattern.
            throw e.getCause();
        }
        // With the initial values, the product is 89 * 88 = 7832; the branch runs only when 7832
        // modulo the fetched divisor differs from expectedRemainder.
        if (product % ((Integer) divisor).intValue() != expectedRemainder) {
            Method seedMethod = Class.forName(StringDecoder.decode("",
                    (char) (SeedGeneratorC.charKey() ^ 0xdcbc89c2), (char) (SeedMixer.charKey() ^ 0xbe0c7054)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SeedGeneratorC.charKey() ^ 0xdcbc8921), (char) (PseudoRandom.charKey() ^ 0x2681e79f),
                    (char) (PseudoRandom.charKey() ^ 0x2681e78a)), new Class[0]);
            Object newSeed;
            try {
                newSeed = seedMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int seedValue = (Integer) newSeed;
            // Seed is stored before the second product is computed, so both the retry and later
            // calls use the new value.
            seed = seedValue;
            int nextProduct = (offset + seedValue) * seedValue;
            Method nextDivisorMethod = Class.forName(StringDecoder.decode("",
                    (char) (SeedMixer.charKey() ^ 0xbe0c7015), (char) (CharKeyProviderC.charKey() ^ 0xf13da07)))
                    .getMethod(StringDecoder.decode("",
                    (char) (PseudoRandom.charKey() ^ 0x2681e7bb), (char) (CharKeyProviderC.charKey() ^ 0xf13da06)),
                    new Class[0]);
            Object nextDivisor;
            try {
                nextDivisor = nextDivisorMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (nextProduct % ((Integer) nextDivisor).intValue() != expectedRemainder) {
                seed = 9;
                expectedRemainder = 19;
            }
            // This runs whether or not the inner check failed, so the 19 assigned just above is
            // always replaced by 75 before returning.
            expectedRemainder = 75;
        }
        return task.mHandler;
    }

    /**
     * Issues the task, but does not block.
     */
    public void start() throws Throwable {
        // Before queueing the work, start compares (offset + seed) * seed % modulus with a value
        // from a static reflective call. While offset is 1 and modulus is 2, the product of two
        // consecutive integers is even, so the left side is 0, even under int overflow, because
        // wrapping keeps parity.
        Executor executor = this.mExecutor;
        int currentSeed = seed;
        int check = (offset + currentSeed) * currentSeed % modulus;
        Method expectedMethod = Class.forName(StringDecoder.decode("",
                (char) (CharKeyProviderC.charKey() ^ 0xf13da0d), (char) (CharKeyProviderC.charKey() ^ 0xf13da02)))
                .getMethod(StringDecoder.decode("",
                (char) (SeedGeneratorC.charKey() ^ 0xdcbc8939), (char) (PseudoRandom.charKey() ^ 0x2681e783)),
                new Class[0]);
        Object expected;
        try {
            expected = expectedMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // On a mismatch, seed and offset are both replaced from reflective calls, while modulus
        // keeps its value.
        if (check != ((Integer) expected).intValue()) {
            Method seedMethod = Class.forName(StringDecoder.decode("",
                    (char) (PseudoRandom.charKey() ^ 0x2681e787), (char) (CharKeyProviderC.charKey() ^ 0xf13dadd),
                    (char) (SeedGeneratorC.charKey() ^ 0xdcbc89dc)))
                    .getMethod(StringDecoder.decode("",
                    (char) (PseudoRandom.charKey() ^ 0x2681e703), (char) (PseudoRandom.charKey() ^ 0x2681e70d),
                    (char) (PseudoRandom.charKey() ^ 0x2681e78f)), new Class[0]);
            Object newSeed;
            try {
                newSeed = seedMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seed = (Integer) newSeed;
            Method offsetMethod = Class.forName(StringDecoder.decode("",
                    (char) (SeedMixer.charKey() ^ 0xbe0c7053), (char) (CharKeyProviderC.charKey() ^ 0xf13da4f),
                    (char) (CharKeyProviderC.charKey() ^ 0xf13da01)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SeedGeneratorC.charKey() ^ 0xdcbc8989), (char) (SeedGeneratorC.charKey() ^ 0xdcbc8978),
                    (char) (CharKeyProviderC.charKey() ^ 0xf13da03)), new Class[0]);
            Object newOffset;
            try {
                newOffset = offsetMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            offset = (Integer) newOffset;
        }
        // Executed on the executor thread; it reaches the task through AsyncTask.this, and its
        // static fields keep their values across every run of every task.
        class TaskRunner implements Runnable {
            public static int runModulus = 2;
            public static int runRemainder;
            public static int runSeed = 3;

            public static int getLimit1Local() {
                return 1;
            }

            public static int getLimit24() {
                return 24;
            }

            @Override
            public void run() {
                try {
                    AsyncTask<T> task = AsyncTask.this;
                    // Invokes a public no-argument method on this task; its return value becomes
                    // the result later posted through ResultPoster.
                    Method workMethod = Class.forName(StringDecoder.decode("",
                            (char) (CharKeyProviderC.charKey() ^ 0xf13dab3),
                            (char) (SeedMixer.charKey() ^ 0xbe0c705e)))
                            .getMethod(StringDecoder.decode("",
                            (char) (SeedMixer.charKey() ^ 0xbe0c70ec),
                            (char) (CharKeyProviderC.charKey() ^ 0xf13da04)), new Class[0]);
                    Object result;
                    try {
                        result = workMethod.invoke(task, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int seedCopy = runSeed;
                    Method mixInputMethod = Class.forName(StringDecoder.decode("",
                            (char) (PseudoRandom.charKey() ^ 0x2681e71f), (char) (CharKeyProviderC.charKey() ^ 0xf13da06)))
                            .getMethod(StringDecoder.decode("",
                            (char) (SeedGeneratorC.charKey() ^ 0xdcbc89b1), (char) (PseudoRandom.charKey() ^ 0x2681e7f7),
                            (char) (PseudoRandom.charKey() ^ 0x2681e78f)), new Class[0]);
                    Object mixInput;
                    try {
                        mixInput = mixInputMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // On a mismatch, runSeed and runModulus are reloaded reflectively. A second
                    // check of (addend + runSeed) * runSeed % runModulus against runRemainder may
                    // then set runSeed to 90 and reload runRemainder.
                    if (IntMath.mix((Integer) mixInput, seedCopy, seedCopy) % runModulus != 0) {
                        Method seedMethod = Class.forName(StringDecoder.decode("",
                                (char) (SeedMixer.charKey() ^ 0xbe0c70ce),
                                (char) (CharKeyProviderC.charKey() ^ 0xf13da03)))
                                .getMethod(StringDecoder.decode("",
                                (char) (SeedGeneratorC.charKey() ^ 0xdcbc899b),
                                (char) (SeedMixer.charKey() ^ 0xbe0c7050)), new Class[0]);
                        Object newSeed;
                        try {
                            newSeed = seedMethod.invoke(null, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        runSeed = (Integer) newSeed;
                        Method modulusMethod = Class.forName(StringDecoder.decode("",
                                (char) (CharKeyProviderC.charKey() ^ 0xf13da2f),
                                (char) (SeedGeneratorC.charKey() ^ 0xdcbc89d8)))
                                .getMethod(StringDecoder.decode("",
                                (char) (CharKeyProviderC.charKey() ^ 0xf13da95),
                                (char) (PseudoRandom.charKey() ^ 0x2681e783)), new Class[0]);
                        Object newModulus;
                        try {
                            newModulus = modulusMethod.invoke(null, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        runModulus = (Integer) newModulus;
                        int nextSeedCopy = runSeed;
                        Method addendMethod = Class.forName(StringDecoder.decode("",
                                (char) (CharKeyProviderC.charKey() ^ 0xf13daf9),
                                (char) (PseudoRandom.charKey() ^ 0x2681e78f)))
                                .getMethod(StringDecoder.decode("",
                                (char) (PseudoRandom.charKey() ^ 0x2681e7a0),
                                (char) (CharKeyProviderC.charKey() ^ 0xf13da0e)), new Class[0]);
                        Object addend;
                        try {
                            addend = addendMethod.invoke(null, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // For example, with addend 1, runSeed 3 and runModulus 2, (1 + 3) * 3 = 12
                        // and 12 % 2 = 0, matching the initial runRemainder of 0.
                        if ((((Integer) addend).intValue() + nextSeedCopy) * runSeed
                                % runModulus != runRemainder) {
                            runSeed = 90;
                            Method remainderMethod = Class.forName(StringDecoder.decode("",
                                    (char) (SeedGeneratorC.charKey() ^ 0xdcbc8972),
                                    (char) (0xf13da04 ^ CharKeyProviderC.charKey())))
                                    .getMethod(StringDecoder.decode("",
                                    (char) (SeedGeneratorC.charKey() ^ 0xdcbc8987),
                                    (char) (PseudoRandom.charKey() ^ 0x2681e782)), new Class[0]);
                            Object newRemainder;
                            try {
                                newRemainder = remainderMethod.invoke(null, new Object[0]);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            runRemainder = (Integer) newRemainder;
                        }
                    }
                    // This task is the single argument to a static method whose parameter type is
                    // also resolved by name. The returned object must be an android.os.Handler, or
                    // the cast at the post call throws ClassCastException.
                    Object[] handlerArgs = {AsyncTask.this};
                    Method handlerMethod = Class.forName(StringDecoder.decode("",
                            (char) (CharKeyProviderC.charKey() ^ 0xf13da60),
                            (char) (0xbe0c7050 ^ SeedMixer.charKey())))
                            .getMethod(StringDecoder.decode("",
                            (char) (SeedGeneratorC.charKey() ^ 0xdcbc89d2), (char) (SeedGeneratorC.charKey() ^ 0xdcbc89df)),
                            Class.forName(StringDecoder.decode("",
                            (char) (SeedMixer.charKey() ^ 0xbe0c7009),
                            (char) (SeedGeneratorC.charKey() ^ 0xdcbc89db))));
                    Object handler;
                    try {
                        handler = handlerMethod.invoke(null, handlerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Runs on the looper thread of the Handler obtained above, not on the executor
                    // thread, and reads the captured, effectively final result.
                    class ResultPoster implements Runnable {
                        public static int postModulus = 2;
                        public static int postRemainder;
                        public static int postOffset = 1;
                        public static int postSeed = 73;

                        public static int getLimit1Inner() {
                            return 1;
                        }

                        @Override
                        public void run() {
                            try {
                                // With the initial postOffset 1 and postSeed 73, (1 + 73) * 73 =
                                // 5402 and 5402 % 2 = 0 equals postRemainder 0, so the block is
                                // skipped until these static fields change.
                                int seedCopy = postSeed;
                                if ((postOffset + seedCopy) * seedCopy % postModulus
                                        != postRemainder) {
                                    postSeed = 63;
                                    Method remainderMethod = Class.forName(StringDecoder.decode("",
                                            (char) (PseudoRandom.charKey() ^ 0x2681e73e),
                                            (char) (SeedGeneratorC.charKey() ^ 0xdcbc8936),
                                            (char) (SeedMixer.charKey() ^ 0xbe0c7057)))
                                            .getMethod(StringDecoder.decode("",
                                            (char) (SeedGeneratorC.charKey() ^ 0xdcbc89db),
                                            (char) (PseudoRandom.charKey() ^ 0x2681e70b),
                                            (char) (SeedMixer.charKey() ^ 0xbe0c7052)), new Class[0]);
                                    Object newRemainder;
                                    try {
                                        newRemainder = remainderMethod.invoke(null, new Object[0]);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    postRemainder = (Integer) newRemainder;
                                }
                                AsyncTask<T> owner = AsyncTask.this;
                                Object[] resultArgs = {result};
                                // The result goes to a public one-argument method on this task,
                                // looked up with a parameter type resolved by name; getMethod
                                // needs that declared type to match exactly.
                                Method resultMethod = Class.forName(StringDecoder.decode("",
                                        (char) (PseudoRandom.charKey() ^ 0x2681e77b),
                                        (char) (CharKeyProviderC.charKey() ^ 0xf13da05)))
                                        .getMethod(StringDecoder.decode("",
                                        (char) (CharKeyProviderC.charKey() ^ 0xf13da6a),
                                        (char) (PseudoRandom.charKey() ^ 0x2681e783),
                                        (char) (0xbe0c7052 ^ SeedMixer.charKey())),
                                        Class.forName(StringDecoder.decode("",
                                        (char) (SeedGeneratorC.charKey() ^ 0xdcbc89a2),
                                        (char) (CharKeyProviderC.charKey() ^ 0xf13daef),
                                        (char) (SeedMixer.charKey() ^ 0xbe0c7051))));
                                try {
                                    resultMethod.invoke(owner, resultArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                            } catch (Throwable thrown) {
                                // run cannot declare checked exceptions, so rethrow lets any
                                // Throwable escape unchanged into the Handler's dispatch.
                                throw rethrow(thrown);
                            }
                        }

                        // Rethrows a checked throwable without declaring it.
                        @SuppressWarnings("unchecked")
                        private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                            // The cast to E is unchecked and erased, so the original object is
                            // thrown as is; the RuntimeException return type only lets callers
                            // write throw rethrow(...) and is never actually returned.
                            throw (E) thrown;
                        }
                    }
                    ((Handler) handler).post(new ResultPoster());
                } catch (Throwable thrown) {
                    // Any failure in the work or the lookups propagates out of the executor
                    // thread's run, and then no ResultPoster is posted for that run.
                    throw rethrow(thrown);
                }
            }

            // Rethrows a checked throwable without declaring it.
            @SuppressWarnings("unchecked")
            private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                // Uses the same unchecked-cast rethrow as ResultPoster, so the executor sees the
                // original Throwable.
                throw (E) thrown;
            }
        }
        // The runner is queued before the trailing check below, so the two may execute at the same
        // time. The runner reads only its own static fields and captured references, never seed,
        // offset or modulus.
        executor.execute(new TaskRunner());
        // Rereads seed, which the branch above may have replaced; if the mix value modulo modulus
        // is non-zero, seed becomes 12 and offset is reloaded reflectively.
        int latestSeed = seed;
        Method mixInputMethod = Class.forName(StringDecoder.decode("",
                (char) (CharKeyProviderC.charKey() ^ 0xf13da5b), (char) (PseudoRandom.charKey() ^ 0x2681e7cc),
                (char) (0xbe0c7053 ^ SeedMixer.charKey())))
                .getMethod(StringDecoder.decode("",
                (char) (SeedGeneratorC.charKey() ^ 0xdcbc8978), (char) (CharKeyProviderC.charKey() ^ 0xf13da9a),
                (char) (CharKeyProviderC.charKey() ^ 0xf13da06)), new Class[0]);
        Object mixInput;
        try {
            mixInput = mixInputMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (IntMath.mix((Integer) mixInput, latestSeed, latestSeed) % modulus != 0) {
            seed = 12;
            Method offsetMethod = Class.forName(StringDecoder.decode("",
                    (char) (SeedGeneratorC.charKey() ^ 0xdcbc8973), (char) (SeedGeneratorC.charKey() ^ 0xdcbc89de)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SeedMixer.charKey() ^ 0xbe0c704c), (char) (SeedMixer.charKey() ^ 0xbe0c7056)),
                    new Class[0]);
            Object newOffset;
            try {
                newOffset = offsetMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            offset = (Integer) newOffset;
        }
    }

    /**
     * Receives a result; does nothing by default.
     * @param result The result.
     */
    public void onResult(T result) {
    }

    /**
     * Produces the task's result.
     * @return The result
     */
    public abstract T doInBackground();
}
