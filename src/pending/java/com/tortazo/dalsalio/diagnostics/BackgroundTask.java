package com.tortazo.dalsalio.diagnostics;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BackgroundTask<T> {
    public static int addend = 1;
    public static int divisor = 2;
    public static int counter = 61;
    public static int expectedRemainder;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getHandler(BackgroundTask task) {
        return task.mainHandler;
    }

    public abstract T doInBackground();

    public void onPostExecute(T result) {}

    // Work runs on the single-thread executor; its follow-up is posted through a handler.
    public void execute() {
        try {
            int current = BackgroundTask.counter;
            int product = (addend + current) * current;
            Method method = Class.forName(StringDecoder.decode("",
                    (char) (SeedMixer.getSeed() ^ 0x17bdf236),
                    (char) (RandomSource.getValue() ^ 0xc0288104)))
                    .getMethod(StringDecoder.decode("",
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e532),
                    (char) (RandomSource.getValue() ^ 0xc0288100)), null);
            Object value;
            try {
                value = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % ((Integer) value).intValue() != expectedRemainder) {
                BackgroundTask.counter = 35;
                expectedRemainder = 72;
            }
            Executor executor = this.executor;
            class BackgroundRunnable implements Runnable {
                public static int addend = 1;
                public static int counter = 52;
                public static int divisor = 2;

                public static int getOne() {
                    return 1;
                }

                public static int getNinetyFour() {
                    return 94;
                }

                public static int getTwo() {
                    return 2;
                }

                @Override
                public void run() {
                    try {
                        BackgroundTask<T> task = BackgroundTask.this;
                        Method method2 = Class.forName(StringDecoder.decode("",
                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e5dd),
                                (char) (CharKeyProviderD.getCharKey() ^ 0xec2472c8),
                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e5d9)))
                                .getMethod(StringDecoder.decode("",
                                (char) (SeedMixer.getSeed() ^ 0x17bdf27a),
                                (char) (RandomSource.getValue() ^ 0xc02881ac),
                                (char) (SeedMixer.getSeed() ^ 0x17bdf29d)), null);
                        Object result;
                        try {
                            result = method2.invoke(task, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        Object[] args = {BackgroundTask.this};
                        Method method3 = Class.forName(StringDecoder.decode("",
                                (char) (RandomSource.getValue() ^ 0xc0288128),
                                (char) (SeedMixer.getSeed() ^ 0x17bdf2b5),
                                (char) (SeedMixer.getSeed() ^ 0x17bdf29b)))
                                .getMethod(StringDecoder.decode("",
                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e55e),
                                (char) (CharKeyProviderD.getCharKey() ^ 0xec2472e6)),
                                Class.forName(StringDecoder.decode("",
                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e5da),
                                (char) (SeedMixer.getSeed() ^ 0x17bdf29f))));
                        Object handler;
                        try {
                            handler = method3.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        class ResultRunnable implements Runnable {
                            public static int expectedRemainder;
                            public static int divisor = 2;
                            public static int counter = 19;
                            public static int addend = 1;

                            public static int getOne() {
                                return 1;
                            }

                            public static int getSeventeen() {
                                return 17;
                            }

                            @Override
                            public void run() {
                                try {
                                    int current = counter;
                                    if ((addend + current) * current % divisor != expectedRemainder) {
                                        Method method4 = Class.forName(StringDecoder.decode("",
                                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e559),
                                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e5dc)))
                                                .getMethod(StringDecoder.decode("",
                                                (char) (SeedMixer.getSeed() ^ 0x17bdf257),
                                                (char) (CharKeyProviderD.getCharKey() ^ 0xec2472ea)), null);
                                        Object first;
                                        try {
                                            first = method4.invoke(null, null);
                                        } catch (InvocationTargetException e) {
                                            throw e.getCause();
                                        }
                                        int firstValue = (Integer) first;
                                        Method method5 = Class.forName(StringDecoder.decode("",
                                                (char) (RandomSource.getValue() ^ 0xc02881cb),
                                                (char) (RandomSource.getValue() ^ 0xc0288106)))
                                                .getMethod(StringDecoder.decode("",
                                                (char) (RandomSource.getValue() ^ 0xc0288114),
                                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e5dd)), null);
                                        Object second;
                                        try {
                                            second = method5.invoke(null, null);
                                        } catch (InvocationTargetException e) {
                                            throw e.getCause();
                                        }
                                        int sum = ((Integer) second).intValue() + firstValue;
                                        Method method6 = Class.forName(StringDecoder.decode("",
                                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e551),
                                                (char) (SeedMixer.getSeed() ^ 0x17bdf299)))
                                                .getMethod(StringDecoder.decode("",
                                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e5ab),
                                                (char) (SeedMixer.getSeed() ^ 0x17bdf29a)), null);
                                        Object third;
                                        try {
                                            third = method6.invoke(null, null);
                                        } catch (InvocationTargetException e) {
                                            throw e.getCause();
                                        }
                                        if (((Integer) third).intValue() * sum % divisor != expectedRemainder) {
                                            counter = 24;
                                            expectedRemainder = 28;
                                        }
                                        counter = 24;
                                        expectedRemainder = 54;
                                    }
                                    BackgroundTask<T> task = BackgroundTask.this;
                                    Object[] resultArgs = {result};
                                    Method method7 = Class.forName(StringDecoder.decode("",
                                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e560),
                                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5de)))
                                            .getMethod(StringDecoder.decode("",
                                            (char) (RandomSource.getValue() ^ 0xc02881b2),
                                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5df)),
                                            Class.forName(StringDecoder.decode("",
                                            (char) (RandomSource.getValue() ^ 0xc028816c),
                                            (char) (SeedMixer.getSeed() ^ 0x17bdf2e6),
                                            (char) (RandomSource.getValue() ^ 0xc0288104))));
                                    try {
                                        method7.invoke(task, resultArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                } catch (Throwable undeclared) {
                                    throw rethrow(undeclared);
                                }
                            }

                            @SuppressWarnings("unchecked")
                            private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                                throw (E) thrown;
                            }
                        }
                        ((Handler) handler).post(new ResultRunnable());
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }

                @SuppressWarnings("unchecked")
                private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                    throw (E) thrown;
                }
            }
            BackgroundRunnable runnable = new BackgroundRunnable();
            int latest = BackgroundTask.counter;
            if ((addend + latest) * latest % divisor != 0) {
                BackgroundTask.counter = 66;
                Method method1 = Class.forName(StringDecoder.decode("",
                        (char) (RandomSource.getValue() ^ 0xc0288127),
                        (char) (CharKeyProviderD.getCharKey() ^ 0xec2472e5)))
                        .getMethod(StringDecoder.decode("",
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e539),
                        (char) (SeedMixer.getSeed() ^ 0x17bdf298)), null);
                Object newAddend;
                try {
                    newAddend = method1.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                addend = (Integer) newAddend;
            }
            executor.execute(runnable);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getThirtyFive() {
        return 35;
    }
}
