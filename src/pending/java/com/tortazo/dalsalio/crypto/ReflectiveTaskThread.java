package com.tortazo.dalsalio.crypto;

import arithmetic.ModularMath;

import android.content.Context;

import com.tortazo.dalsalio.auth.IntMath;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTaskThread extends Thread {

    private Context context;
    private int taskCode;
    private long threadId;
    private String className;
    private String methodName;
    private String argument;

    public ReflectiveTaskThread(int task, String targetClass, String targetMethod) {
        taskCode = task;
        className = targetClass;
        methodName = targetMethod;
        argument = "";
    }

    private void runTaskSequence() {
        try {
            Throwable failure;
            onThrowable: {
                InvocationTargetException invocationFailure;
                onInvocationFailure: {
                    onException: {
                        threadId = Thread.currentThread().getId();
                        int code = taskCode;
                        Class<?> firstClass = Class.forName(StringDecoder.decodeThreeChars("",
                                (char) (PseudoRandom.nextValue() ^ 0xdcbc8907),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c7020),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c7056)));
                        String firstName = StringDecoder.decodeTwoChars("",
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c703a),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c705f));
                        Method first = firstClass.getMethod(firstName, int.class);
                        Object firstResult;
                        // A nested InvocationTargetException, any other Exception and any other Throwable
                        // from the invoked method are each handled separately below.
                        try {
                            try {
                                try {
                                    firstResult = first.invoke(null, code);
                                } catch (InvocationTargetException e) {
                                    try {
                                        throw e.getCause();
                                    } catch (InvocationTargetException nested) {
                                        invocationFailure = nested;
                                        break onInvocationFailure;
                                    }
                                }
                            } catch (Exception e) {
                                break onException;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break onThrowable;
                        }
                        int firstValue = (Integer) firstResult;
                        taskCode = firstValue;
                        int updatedCode = firstValue;
                        long currentThreadId = threadId;
                        Class<?> secondClass = Class.forName(StringDecoder.decodeTwoChars("",
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c7017),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c7055)));
                        String secondName = StringDecoder.decodeTwoChars("",
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c7000),
                                (char) (SeedGenerator.nextSeed() ^ 0x2681e789));
                        Method second = secondClass.getMethod(secondName, int.class, long.class);
                        Object secondResult;
                        try {
                            try {
                                try {
                                    secondResult = second.invoke(null, updatedCode, currentThreadId);
                                } catch (InvocationTargetException e) {
                                    try {
                                        throw e.getCause();
                                    } catch (InvocationTargetException nested) {
                                        invocationFailure = nested;
                                        break onInvocationFailure;
                                    }
                                }
                            } catch (Exception e) {
                                break onException;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break onThrowable;
                        }
                        taskCode = (Integer) secondResult;
                        Method configured = Class.forName(StringDecoder.decodeTwoChars("",
                                (char) (SeedGenerator.nextSeed() ^ 0x2681e702),
                                (char) (SeedGenerator.nextSeed() ^ 0x2681e788)))
                                .getDeclaredMethod(StringDecoder.decodeThreeChars("",
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c7017),
                                (char) (CharKeyProvider.nextKey() ^ 0xf13da4d),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c7050)));
                        try {
                            try {
                                try {
                                    configured.invoke(this);
                                } catch (InvocationTargetException e) {
                                    try {
                                        throw e.getCause();
                                    } catch (InvocationTargetException nested) {
                                        invocationFailure = nested;
                                        break onInvocationFailure;
                                    }
                                }
                                className = "";
                                methodName = "";
                            } catch (Exception e) {
                                break onException;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break onThrowable;
                        }
                        int finalCode = taskCode;
                        long finalThreadId = threadId;
                        Method combine = Class.forName(StringDecoder.decodeTwoChars("",
                                (char) (CharKeyProvider.nextKey() ^ 0xf13da71),
                                (char) (0xdcbc89da ^ PseudoRandom.nextValue())))
                                .getMethod(StringDecoder.decodeThreeChars("",
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c701d),
                                (char) (SeedGenerator.nextSeed() ^ 0x2681e730),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053)), int.class, long.class);
                        Object combined;
                        try {
                            combined = combine.invoke(null, finalCode, finalThreadId);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        long result = taskCode = (Integer) combined;
                        Method report = Class.forName(StringDecoder.decodeThreeChars("",
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c70ad),
                                (char) (CharKeyProvider.nextKey() ^ 0xf13daf0),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c7055)))
                                .getMethod(StringDecoder.decodeThreeChars("",
                                (char) (SeedGenerator.nextSeed() ^ 0x2681e709),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c70aa),
                                (char) (SeedGenerator.nextSeed() ^ 0x2681e78b)), long.class);
                        try {
                            report.invoke(null, result);
                            return;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    // Other exceptions are ignored; the closing steps still run.
                    int code = taskCode;
                    long currentThreadId = threadId;
                    Class<?> combineClass = Class.forName(StringDecoder.decodeTwoChars("",
                            (char) (SeedGenerator.nextSeed() ^ 0x2681e7c5),
                            (char) (CharKeyProvider.nextKey() ^ 0xf13da04)));
                    String combineName = StringDecoder.decodeThreeChars("",
                            (char) (CharKeyProvider.nextKey() ^ 0xf13da66),
                            (char) (CharKeyProvider.nextKey() ^ 0xf13da45),
                            (char) (0x2681e788 ^ SeedGenerator.nextSeed()));
                    Method combine = combineClass.getMethod(combineName, int.class, long.class);
                    Object combined;
                    try {
                        combined = combine.invoke(null, code, currentThreadId);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    long result = taskCode = (Integer) combined;
                    Method report = Class.forName(StringDecoder.decodeTwoChars("",
                            (char) (SeedGenerator.nextSeed() ^ 0x2681e710),
                            (char) (0xdcbc89da ^ PseudoRandom.nextValue())))
                            .getMethod(StringDecoder.decodeThreeChars("",
                            (char) (PseudoRandom.nextValue() ^ 0xdcbc89ee),
                            (char) (SeedGenerator.nextSeed() ^ 0x2681e7c8),
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c7052)), long.class);
                    try {
                        report.invoke(null, result);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                Throwable cause = invocationFailure.getTargetException();
                Method handler = Class.forName(StringDecoder.decodeThreeChars("",
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c704e),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c70c3),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7050)))
                        .getMethod(StringDecoder.decodeThreeChars("",
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc8937),
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc8960),
                        (char) (0xbe0c7050 ^ SeedMixer.getCachedValue())),
                        Class.forName(StringDecoder.decodeTwoChars("",
                        (char) (CharKeyProvider.nextKey() ^ 0xf13da1c),
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc89d2))));
                try {
                    try {
                        handler.invoke(null, cause);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Throwable e) {
                    failure = e;
                    break onThrowable;
                }
                int status = statusCode;
                if ((seedValue + status) * status % divisor != 0) {
                    statusCode = 53;
                    expectedRemainder = 18;
                }
                int code = taskCode;
                long currentThreadId = threadId;
                Class<?> combineClass = Class.forName(StringDecoder.decodeThreeChars("",
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc89af),
                        (char) (CharKeyProvider.nextKey() ^ 0xf13dabf),
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc89d8)));
                String combineName = StringDecoder.decodeThreeChars("",
                        (char) (CharKeyProvider.nextKey() ^ 0xf13da8f),
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc89b0),
                        (char) (SeedGenerator.nextSeed() ^ 0x2681e78b));
                Method combine = combineClass.getMethod(combineName, int.class, long.class);
                Object combined;
                try {
                    combined = combine.invoke(null, code, currentThreadId);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                long result = taskCode = (Integer) combined;
                Method report = Class.forName(StringDecoder.decodeTwoChars("",
                        (char) (CharKeyProvider.nextKey() ^ 0xf13dae7),
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc89d3)))
                        .getMethod(StringDecoder.decodeTwoChars("",
                        (char) (CharKeyProvider.nextKey() ^ 0xf13da35),
                        (char) (SeedGenerator.nextSeed() ^ 0x2681e78e)), long.class);
                try {
                    report.invoke(null, result);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // Any other throwable: run the closing steps, then rethrow it.
            int code = taskCode;
            long currentThreadId = threadId;
            Class<?> combineClass = Class.forName(StringDecoder.decodeThreeChars("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c707e),
                    (char) (PseudoRandom.nextValue() ^ 0xdcbc8912),
                    (char) (PseudoRandom.nextValue() ^ 0xdcbc89dd)));
            String combineName = StringDecoder.decodeTwoChars("",
                    (char) (SeedGenerator.nextSeed() ^ 0x2681e76c),
                    (char) (CharKeyProvider.nextKey() ^ 0xf13da01));
            Method combine = combineClass.getMethod(combineName, int.class, long.class);
            Object combined;
            try {
                combined = combine.invoke(null, code, currentThreadId);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            long result = taskCode = (Integer) combined;
            Method report = Class.forName(StringDecoder.decodeTwoChars("",
                    (char) (SeedGenerator.nextSeed() ^ 0x2681e719),
                    (char) (SeedGenerator.nextSeed() ^ 0x2681e788)))
                    .getMethod(StringDecoder.decodeThreeChars("",
                    (char) (SeedGenerator.nextSeed() ^ 0x2681e710),
                    (char) (CharKeyProvider.nextKey() ^ 0xf13da21),
                    (char) (SeedGenerator.nextSeed() ^ 0x2681e78c)), long.class);
            try {
                report.invoke(null, result);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            throw failure;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private void invokeConfiguredMethod() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        try {
            Class<?> target = Class.forName(className);

            if (context != null) {
                target.getMethod(methodName, Context.class).invoke(null, context);
            } else if (!argument.isEmpty()) {
                Method stringMethod = target.getMethod(methodName, String.class);
                int status = statusCode;
                if ((seedValue + status) * status % divisor != expectedRemainder) {
                    Method m1 = Class.forName(StringDecoder.decodeThreeChars("",
                            (char) (SeedGenerator.nextSeed() ^ 0x2681e743),
                            (char) (SeedGenerator.nextSeed() ^ 0x2681e7cd),
                            (char) (SeedGenerator.nextSeed() ^ 0x2681e78b)))
                            .getMethod(StringDecoder.decodeThreeChars("",
                            (char) (CharKeyProvider.nextKey() ^ 0xf13daf5),
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c70cf),
                            (char) (PseudoRandom.nextValue() ^ 0xdcbc89d9)));
                    Object r1;
                    try {
                        r1 = m1.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    statusCode = (Integer) r1;
                    expectedRemainder = 48;
                }
                stringMethod.invoke(null, argument);
            } else {
                target.getMethod(methodName).invoke(null);
                int status = statusCode;
                if ((seedValue + status) * status % divisor != expectedRemainder) {
                    Method m2 = Class.forName(StringDecoder.decodeThreeChars("",
                            (char) (SeedGenerator.nextSeed() ^ 0x2681e788),
                            (char) (CharKeyProvider.nextKey() ^ 0xf13da88),
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c7050)))
                            .getMethod(StringDecoder.decodeTwoChars("",
                            (char) (CharKeyProvider.nextKey() ^ 0xf13da5b),
                            (char) (PseudoRandom.nextValue() ^ 0xdcbc89d2)));
                    Object r2;
                    try {
                        r2 = m2.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    statusCode = (Integer) r2;
                    expectedRemainder = 20;
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static int getConstantZero() { return 0; }

    public static int getConstantOne() { return 1; }

    public static int getConstantNinetyEight() { return 98; }

    public static int divisor = 2;
    public static int expectedRemainder;
    public static int statusCode = 78;
    public static int seedValue = 1;

    public void setArgument(String argVal) {
        try {
            int status = statusCode;
            if ((seedValue + status) * status % divisor != expectedRemainder) {
                Method m1 = Class.forName(StringDecoder.decodeThreeChars("",
                        (char) (CharKeyProvider.nextKey() ^ 0xf13da39),
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc8902),
                        (char) (CharKeyProvider.nextKey() ^ 0xf13da01)))
                        .getMethod(StringDecoder.decodeThreeChars("",
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc893d),
                        (char) (SeedGenerator.nextSeed() ^ 0x2681e7b7),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7050)));
                Object r1;
                try {
                    r1 = m1.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                statusCode = (Integer) r1;
                Method m2 = Class.forName(StringDecoder.decodeThreeChars("",
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc89be),
                        (char) (CharKeyProvider.nextKey() ^ 0xf13da31),
                        (char) (SeedGenerator.nextSeed() ^ 0x2681e78c)))
                        .getMethod(StringDecoder.decodeTwoChars("",
                        (char) (CharKeyProvider.nextKey() ^ 0xf13dab6),
                        (char) (CharKeyProvider.nextKey() ^ 0xf13da04)));
                Object r2;
                try {
                    r2 = m2.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                expectedRemainder = (Integer) r2;
                int updated = statusCode;
                if ((seedValue + updated) * updated % divisor != 0) {
                    statusCode = 80;
                    expectedRemainder = 52;
                }
            }
            argument = argVal;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void setContext(Context ctx) {
        try {
            int status = statusCode;
            if ((seedValue + status) * status % divisor != 0) {
                Method m1 = Class.forName(StringDecoder.decodeThreeChars("",
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc8997),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c702c),
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc89df)))
                        .getMethod(StringDecoder.decodeTwoChars("",
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7082),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7056)));
                Object r1;
                try {
                    r1 = m1.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                statusCode = (Integer) r1;
                Method m2 = Class.forName(StringDecoder.decodeTwoChars("",
                        (char) (CharKeyProvider.nextKey() ^ 0xf13dafe),
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc89de)))
                        .getMethod(StringDecoder.decodeThreeChars("",
                        (char) (CharKeyProvider.nextKey() ^ 0xf13da53),
                        (char) (CharKeyProvider.nextKey() ^ 0xf13da71),
                        (char) (CharKeyProvider.nextKey() ^ 0xf13da07)));
                Object r2;
                try {
                    r2 = m2.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seedValue = (Integer) r2;
            }
            int updated = statusCode;
            if ((seedValue + updated) * updated % divisor != expectedRemainder) {
                Method m3 = Class.forName(StringDecoder.decodeThreeChars("",
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc89c0),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c709a),
                        (char) (CharKeyProvider.nextKey() ^ 0xf13da02)))
                        .getMethod(StringDecoder.decodeTwoChars("",
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc8920),
                        (char) (PseudoRandom.nextValue() ^ 0xdcbc89da)));
                Object r3;
                try {
                    r3 = m3.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                statusCode = (Integer) r3;
                expectedRemainder = 98;
            }
            context = ctx;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void run() {
        try {
            Method sequence = Class.forName(StringDecoder.decodeTwoChars("",
                    (char) (SeedGenerator.nextSeed() ^ 0x2681e7cc),
                    (char) (CharKeyProvider.nextKey() ^ 0xf13da00)))
                    .getDeclaredMethod(StringDecoder.decodeTwoChars("",
                    (char) (SeedGenerator.nextSeed() ^ 0x2681e7b4),
                    (char) (SeedGenerator.nextSeed() ^ 0x2681e783)));
            try {
                sequence.invoke(this);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int status = statusCode;
            Method mRes = Class.forName(StringDecoder.decodeTwoChars("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c706f),
                    (char) (PseudoRandom.nextValue() ^ 0xdcbc89d3)))
                    .getMethod(StringDecoder.decodeTwoChars("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7074),
                    (char) (SeedGenerator.nextSeed() ^ 0x2681e788)));
            Object r6;
            try {
                r6 = mRes.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int mixed = IntMath.addThenScale((Integer) r6, status, status);
            int currentDivisor = divisor;
            if (mixed % currentDivisor != 0) {
                int updated = statusCode;
                if (ModularMath.compute(updated, seedValue, updated, currentDivisor) != expectedRemainder) {
                    Method m7 = Class.forName(StringDecoder.decodeTwoChars("",
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c7080),
                            (char) (PseudoRandom.nextValue() ^ 0xdcbc89dc)))
                            .getMethod(StringDecoder.decodeThreeChars("",
                            (char) (CharKeyProvider.nextKey() ^ 0xf13da6d),
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c7017),
                            (char) (CharKeyProvider.nextKey() ^ 0xf13da01)));
                    Object r7;
                    try {
                        r7 = m7.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    statusCode = (Integer) r7;
                    Method m8 = Class.forName(StringDecoder.decodeTwoChars("",
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c70ca),
                            (char) (CharKeyProvider.nextKey() ^ 0xf13da02)))
                            .getMethod(StringDecoder.decodeThreeChars("",
                            (char) (PseudoRandom.nextValue() ^ 0xdcbc8943),
                            (char) (PseudoRandom.nextValue() ^ 0xdcbc89ec),
                            (char) (CharKeyProvider.nextKey() ^ 0xf13da03)));
                    Object r8;
                    try {
                        r8 = m8.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    expectedRemainder = (Integer) r8;
                }
                statusCode = 23;
                expectedRemainder = 37;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
