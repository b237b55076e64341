package com.tortazo.dalsalio.diagnostics;

import android.content.Context;

import com.tortazo.dalsalio.auth.IntMath;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveRunner extends Thread {
    private int resultCode;
    private String className, methodName, extraArg;
    private Context context;
    private long threadId;
    public static int modulus = 2;
    public static int stateCode = 24;
    public static int expected;
    public static int offset = 1;

    public static int constantTwo() {
        return 2;
    }

    public static int constantFour() {
        return 4;
    }

    public static int constantOne() {
        return 1;
    }

    public ReflectiveRunner(int resultCode, String className, String methodName) {
        this.resultCode = resultCode;
        this.className = className;
        this.methodName = methodName;
        extraArg = "";
    }

    // Calls the configured static method with the context, the extra argument or no argument.
    private void invokeConfigured() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException,
            IllegalAccessException {
        try {
            Class<?> targetClass = Class.forName(className);
            if (context != null) {
                Method method = targetClass.getMethod(methodName, Context.class);
                method.invoke(null, context);
            } else if (!extraArg.isEmpty()) {
                Method method = targetClass.getMethod(methodName, String.class);
                int state = ReflectiveRunner.stateCode;
                if ((ReflectiveRunner.offset + state) * state % ReflectiveRunner.modulus != 0) {
                    Method stateMethod = Class.forName(StringDecoder.decodeThreeKeys("",
                            (char) (RandomSource.getValue() ^ 0xc02881db),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf2ea),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5d9)))
                            .getMethod(StringDecoder.decodeThreeKeys("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec24720d),
                            (char) (RandomSource.getValue() ^ 0xc028811b),
                            (char) (RandomSource.getValue() ^ 0xc0288102)), (Class<?>[]) null);
                    Object stateResult;
                    try {
                        stateResult = stateMethod.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectiveRunner.stateCode = (Integer) stateResult;
                    Method expectedMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (RandomSource.getValue() ^ 0xc02881d8),
                            (char) (RandomSource.getValue() ^ 0xc028810e)))
                            .getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec247299),
                            (char) (RandomSource.getValue() ^ 0xc0288107)), (Class<?>[]) null);
                    Object expectedResult;
                    try {
                        expectedResult = expectedMethod.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectiveRunner.expected = (Integer) expectedResult;
                }

                method.invoke(null, extraArg);
                int stateAfter = ReflectiveRunner.stateCode;
                if ((ReflectiveRunner.offset + stateAfter) * stateAfter % ReflectiveRunner.modulus
                        != ReflectiveRunner.expected) {
                    ReflectiveRunner.stateCode = 33;
                    Method expectedMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec24729a),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5dc)))
                            .getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec247290),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf29b)), (Class<?>[]) null);
                    Object expectedResult;
                    try {
                        expectedResult = expectedMethod.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectiveRunner.expected = (Integer) expectedResult;
                }
            } else {
                targetClass.getMethod(methodName, (Class<?>[]) null).invoke(null, (Object[]) null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void run() {
        try {
            // The work method is looked up by a decoded name and invoked on this thread.
            Method process = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (RandomSource.getValue() ^ 0xc0288151), (char) (CharKeyProviderD.getKey() ^ 0xec247212),
                    (char) (CharKeyProviderD.getKey() ^ 0xec2472e4)))
                    .getDeclaredMethod(StringDecoder.decodeTwoKeys("",
                    (char) (SeedMixer.getSeed() ^ 0x17bdf215),
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e5de)), (Class<?>[]) null);
            try {
                process.invoke(this, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void attachContext(Context ctx) {
        try {
            context = ctx;
            int state = ReflectiveRunner.stateCode;
            Method valueMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e5d4),
                    (char) (SeedMixer.getSeed() ^ 0x17bdf29b)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (SeedMixer.getSeed() ^ 0x17bdf26c),
                    (char) (CharKeyProviderD.getKey() ^ 0xec2472ea)), (Class<?>[]) null);
            Object value;
            try {
                value = valueMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int safe = IntMath.addThenScale((Integer) value, state, state);
            Method divisorMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e5ab),
                    (char) (RandomSource.getValue() ^ 0xc0288106)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (RandomSource.getValue() ^ 0xc0288181), (char) (CharKeyProviderD.getKey() ^ 0xec2472e7)),
                    (Class<?>[]) null);
            Object divisor;
            try {
                divisor = divisorMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (safe % ((Integer) divisor).intValue() != 0) {
                int current = ReflectiveRunner.stateCode;
                if ((ReflectiveRunner.offset + current) * current % ReflectiveRunner.modulus != 0) {
                    Method stateMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (RandomSource.getValue() ^ 0xc028814e),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5dd)))
                            .getMethod(StringDecoder.decodeThreeKeys("",
                            (char) (SeedMixer.getSeed() ^ 0x17bdf26b),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5a3),
                            (char) (RandomSource.getValue() ^ 0xc0288107)), (Class<?>[]) null);
                    Object stateResult;
                    try {
                        stateResult = stateMethod.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectiveRunner.stateCode = (Integer) stateResult;
                    ReflectiveRunner.offset = 31;
                }
                ReflectiveRunner.stateCode = 59;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void setExtraArg(String arg) {
        try {
            Method process1 = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (SeedMixer.getSeed() ^ 0x17bdf228),
                    (char) (SeedMixer.getSeed() ^ 0x17bdf214),
                    (char) (CharKeyProviderD.getKey() ^ 0xec2472e2)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (RandomSource.getValue() ^ 0xc02881ba), (char) (RandomSource.getValue() ^ 0xc0288100)),
                    (Class<?>[]) null);
            Object r3;
            try {
                r3 = process1.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int scaled = ((Integer) r3).intValue() + ReflectiveRunner.offset;
            Method process2 = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e503),
                    (char) (CharKeyProviderD.getKey() ^ 0xec2472d3),
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e5dc)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (CharKeyProviderD.getKey() ^ 0xec2472b6),
                    (char) (SeedMixer.getSeed() ^ 0x17bdf297)), (Class<?>[]) null);
            Object factor;
            try {
                factor = process2.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((Integer) factor).intValue() * scaled % ReflectiveRunner.modulus != ReflectiveRunner.expected) {
                ReflectiveRunner.stateCode = 12;
                Method process3 = Class.forName(StringDecoder.decodeThreeKeys("",
                        (char) (RandomSource.getValue() ^ 0xc0288180),
                        (char) (RandomSource.getValue() ^ 0xc0288131),
                        (char) (RandomSource.getValue() ^ 0xc0288102)))
                        .getMethod(StringDecoder.decodeTwoKeys("",
                        (char) (RandomSource.getValue() ^ 0xc028812c),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5da)), (Class<?>[]) null);
                Object expectedResult;
                try {
                    expectedResult = process3.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveRunner.expected = (Integer) expectedResult;
            }
            extraArg = arg;
            int state = ReflectiveRunner.stateCode;
            if ((ReflectiveRunner.offset + state) * state % ReflectiveRunner.modulus != 0) {
                Method process4 = Class.forName(StringDecoder.decodeThreeKeys("",
                        (char) (CharKeyProviderD.getKey() ^ 0xec2472e6),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e536),
                        (char) (SeedMixer.getSeed() ^ 0x17bdf29a)))
                        .getMethod(StringDecoder.decodeTwoKeys("",
                        (char) (CharKeyProviderD.getKey() ^ 0xec2472d2),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5db)), (Class<?>[]) null);
                Object stateResult;
                try {
                    stateResult = process4.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveRunner.stateCode = (Integer) stateResult;
                ReflectiveRunner.offset = 22;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }

    // Runs the configured call. Failures of the guarded steps are dispatched by type; on every exit
    // resultCode is re-encoded with threadId and handed to a callback.
    private void executeSteps() {
        try {
            Throwable failure;
            rethrow: {
                attempt: {
                    long id = Thread.currentThread().getId();
                    Method process5 = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (RandomSource.getValue() ^ 0xc0288144),
                            (char) (RandomSource.getValue() ^ 0xc0288101)))
                            .getMethod(StringDecoder.decodeThreeKeys("",
                            (char) (RandomSource.getValue() ^ 0xc028819c),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e55a),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5da)), (Class<?>[]) null);
                    Object r4;
                    try {
                        r4 = process5.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int val1 = ((Integer) r4).intValue() + ReflectiveRunner.offset;
                    Method process6 = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (RandomSource.getValue() ^ 0xc028813a),
                            (char) (RandomSource.getValue() ^ 0xc0288102)))
                            .getMethod(StringDecoder.decodeThreeKeys("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472d9),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf224),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf29c)), (Class<?>[]) null);
                    Object factor;
                    try {
                        factor = process6.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (((Integer) factor).intValue() * val1 % ReflectiveRunner.modulus != ReflectiveRunner.expected) {
                        Method stateMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                                (char) (CharKeyProviderD.getKey() ^ 0xec2472cf),
                                (char) (RandomSource.getValue() ^ 0xc0288107)))
                                .getMethod(StringDecoder.decodeTwoKeys("",
                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e589),
                                (char) (CharKeyProviderD.getKey() ^ 0xec2472e5)), (Class<?>[]) null);
                        Object stateResult;
                        try {
                            stateResult = stateMethod.invoke(null, (Object[]) null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        ReflectiveRunner.stateCode = (Integer) stateResult;
                        Method expectedMethod = Class.forName(StringDecoder.decodeThreeKeys("",
                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e537),
                                (char) (RandomSource.getValue() ^ 0xc02881e4),
                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e5da)))
                                .getMethod(StringDecoder.decodeTwoKeys("",
                                (char) (CharKeyProviderD.getKey() ^ 0xec247240),
                                (char) (RandomSource.getValue() ^ 0xc0288100)), (Class<?>[]) null);
                        Object expectedResult;
                        try {
                            expectedResult = expectedMethod.invoke(null, (Object[]) null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        ReflectiveRunner.expected = (Integer) expectedResult;
                    }
                    threadId = id;

                    int state = ReflectiveRunner.stateCode;
                    if ((ReflectiveRunner.offset + state) * state % ReflectiveRunner.modulus != 0) {
                        Method stateMethod = Class.forName(StringDecoder.decodeThreeKeys("",
                                (char) (SeedMixer.getSeed() ^ 0x17bdf2bb),
                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e578),
                                (char) (XorShiftRandom.nextInt() ^ 0x73d7e5d8)))
                                .getMethod(StringDecoder.decodeTwoKeys("",
                                (char) (CharKeyProviderD.getKey() ^ 0xec24724a),
                                (char) (RandomSource.getValue() ^ 0xc0288102)), (Class<?>[]) null);
                        Object stateResult;
                        try {
                            stateResult = stateMethod.invoke(null, (Object[]) null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        ReflectiveRunner.stateCode = (Integer) stateResult;
                        ReflectiveRunner.expected = 60;
                    }
                    int resultToEncrypt = resultCode;
                    Class<?> c4 = Class.forName(StringDecoder.decodeThreeKeys("",
                            (char) (RandomSource.getValue() ^ 0xc028810c),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf20c),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5d9)));
                    Method m4 = c4.getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e555),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5d4)), int.class);
                    Object encrypted;
                    try {
                        try {
                            encrypted = m4.invoke(null, resultToEncrypt);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                    int encryptedResult = (Integer) encrypted;
                    resultCode = encryptedResult;
                    long boundThreadId = threadId;
                    Class<?> threadIdBinder = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e569),
                            (char) (RandomSource.getValue() ^ 0xc0288102)));
                    Method bindMethod = threadIdBinder.getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5e3),
                            (char) (RandomSource.getValue() ^ 0xc0288104)), int.class, long.class);
                    Object bound;
                    try {
                        try {
                            bound = bindMethod.invoke(null, encryptedResult, boundThreadId);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                    int boundChecksum = (Integer) bound;
                    resultCode = boundChecksum;
                    Method finalMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (SeedMixer.getSeed() ^ 0x17bdf2ca),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf29f)))
                            .getDeclaredMethod(StringDecoder.decodeTwoKeys("",
                            (char) (RandomSource.getValue() ^ 0xc02881f1),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5df)), (Class<?>[]) null);
                    try {
                        try {
                            finalMethod.invoke(this, (Object[]) null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                    className = "";
                    methodName = "";

                    int code = resultCode;
                    long currentThreadId = threadId;
                    Method finishMethod = Class.forName(StringDecoder.decodeThreeKeys("",
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e539),
                            (char) (CharKeyProviderD.getKey() ^ 0xec247282),
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472e6)))
                            .getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472c8),
                            (char) (0x73d7e5d8 ^ XorShiftRandom.nextInt())), int.class, long.class);
                    Object finished;
                    try {
                        finished = finishMethod.invoke(null, code, currentThreadId);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    long finalCode = resultCode = (Integer) finished;
                    Method publishMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e549),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5df)))
                            .getMethod(StringDecoder.decodeThreeKeys("",
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5cf),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf2f0),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf29d)), long.class);
                    try {
                        publishMethod.invoke(null, finalCode);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                if (failure instanceof InvocationTargetException) {
                    Throwable target = ((InvocationTargetException) failure).getTargetException();
                    Method m = Class.forName(StringDecoder.decodeThreeKeys("",
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e599),
                            (char) (RandomSource.getValue() ^ 0xc0288171),
                            (char) (RandomSource.getValue() ^ 0xc0288103)))
                            .getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (0x17bdf2ca ^ SeedMixer.getSeed()),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5d5)),
                            Class.forName(StringDecoder.decodeThreeKeys("",
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5db),
                            (char) (CharKeyProviderD.getKey() ^ 0xec247250),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5df))));
                    try {
                        try {
                            m.invoke(null, target);
                        } catch (InvocationTargetException u) {
                            throw u.getCause();
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break rethrow;
                    }
                    int code = resultCode;
                    long currentThreadId = threadId;
                    Class<?> c4 = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472aa),
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472eb)));
                    Method m4 = c4.getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (SeedMixer.getSeed() ^ 0x17bdf262),
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472e1)), int.class, long.class);
                    Object finished;
                    try {
                        finished = m4.invoke(null, code, currentThreadId);
                    } catch (InvocationTargetException u) {
                        throw u.getCause();
                    }
                    long finalCode = resultCode = (Integer) finished;
                    Method publishMethod = Class.forName(StringDecoder.decodeThreeKeys("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec24724a),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf210),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf298)))
                            .getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (RandomSource.getValue() ^ 0xc0288154),
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472e3)), long.class);
                    try {
                        publishMethod.invoke(null, finalCode);
                        return;
                    } catch (InvocationTargetException u) {
                        throw u.getCause();
                    }
                }
                if (failure instanceof Exception) {
                    int code = resultCode;
                    long currentThreadId = threadId;
                    Class<?> c4 = Class.forName(StringDecoder.decodeTwoKeys("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec247242),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf297)));
                    Method m4 = c4.getMethod(StringDecoder.decodeThreeKeys("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec24721d),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf2f7),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5dc)), int.class, long.class);
                    Object finished;
                    try {
                        finished = m4.invoke(null, code, currentThreadId);
                    } catch (InvocationTargetException u) {
                        throw u.getCause();
                    }
                    long finalCode = resultCode = (Integer) finished;
                    Method publishMethod = Class.forName(StringDecoder.decodeThreeKeys("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec247205),
                            (char) (CharKeyProviderD.getKey() ^ 0xec24721c),
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472e6)))
                            .getMethod(StringDecoder.decodeTwoKeys("",
                            (char) (SeedMixer.getSeed() ^ 0x17bdf2cb),
                            (char) (RandomSource.getValue() ^ 0xc028810f)), long.class);
                    try {
                        publishMethod.invoke(null, finalCode);
                        return;
                    } catch (InvocationTargetException u) {
                        throw u.getCause();
                    }
                }
            }
            int code = resultCode;
            long currentThreadId = threadId;
            Class<?> c4 = Class.forName(StringDecoder.decodeThreeKeys("",
                    (char) (CharKeyProviderD.getKey() ^ 0xec24726c),
                    (char) (SeedMixer.getSeed() ^ 0x17bdf279),
                    (char) (0xc0288100 ^ RandomSource.getValue())));
            Method m4 = c4.getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e5b0),
                    (char) (CharKeyProviderD.getKey() ^ 0xec2472e6)), int.class, long.class);
            Object finished;
            try {
                finished = m4.invoke(null, code, currentThreadId);
            } catch (InvocationTargetException u) {
                throw u.getCause();
            }
            long finalCode = resultCode = (Integer) finished;
            Method publishMethod = Class.forName(StringDecoder.decodeTwoKeys("",
                    (char) (CharKeyProviderD.getKey() ^ 0xec24723f),
                    (char) (SeedMixer.getSeed() ^ 0x17bdf297)))
                    .getMethod(StringDecoder.decodeTwoKeys("",
                    (char) (SeedMixer.getSeed() ^ 0x17bdf2aa),
                    (char) (CharKeyProviderD.getKey() ^ 0xec2472e6)), long.class);
            try {
                publishMethod.invoke(null, finalCode);
            } catch (InvocationTargetException u) {
                throw u.getCause();
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}
