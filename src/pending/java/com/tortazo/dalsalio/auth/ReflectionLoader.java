package com.tortazo.dalsalio.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionLoader {

    private static String cachedNameA;
    private static boolean initialized = false;
    private static String cachedNameB;

    public static int state, stepOffset, divisor, expectedRemainder;

    static {
        try {
            // Initialize state for complex logic
            state = 50;
            stepOffset = 1;
            divisor = 2;

            Method first = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3fbf),
                    (char) (MutableRandom2.getState() ^ 0x28fdc378),
                    (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadaa)))
                    .getMethod(StringDecoder.decodeWithKeys("",
                    (char) (MutableRandom2.getState() ^ 0x28fdc3a4),
                    (char) (MutableRandom2.getState() ^ 0x28fdc3f6),
                    (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadaf)));
            Object firstResult;
            try {
                firstResult = first.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = ((Integer) firstResult).intValue() + stepOffset;

            Method second = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae169),
                    (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f35),
                    (char) (MutableRandom2.getState() ^ 0x28fdc301)))
                    .getMethod(StringDecoder.decodeWithKeys("",
                    (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae1f4),
                    (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3fd7),
                    (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae183)));
            Object secondResult;
            try {
                secondResult = second.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (((Integer) secondResult).intValue() * sum % divisor != expectedRemainder) {
                state = 50;
                Method third = Class.forName(StringDecoder.decodeInterned("",
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae1f5),
                        (char) (MutableRandom2.getState() ^ 0x28fdc30c)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae1cf),
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae186)));
                Object thirdResult;
                try {
                    thirdResult = third.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) thirdResult;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Throws any Throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable checkedException) throws T {
        throw (T) checkedException;
    }

    // === Helper Methods ===
    public static int constantEightyThree() { return 83; }
    public static int constantOne() { return 1; }
    public static int constantTwo() { return 2; }
    private static void placeholderOne(){}

    private static void runPrimaryChecks() {
        try {
            int current = state;
            if (current * (stepOffset + current) % divisor != 0) {
                Method method = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad3a),
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae1a5),
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae183)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae17b),
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae183)));
                Object value;
                try {
                    value = method.invoke(null);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getCause();
                } catch (Exception exception) {
                    throw exception;
                }
                int intValue = (Integer) value;
                state = intValue;
                stepOffset = 91;

                if ((intValue + 91) * intValue % divisor != expectedRemainder) {
                    Method stateMethod = Class.forName(StringDecoder.decodeWithKeys("",
                            (char) (MutableRandom2.getState() ^ 0x28fdc330),
                            (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3fba),
                            (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadad)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3fff),
                            (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae187)));
                    Object stateValue;
                    try {
                        stateValue = stateMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    state = (Integer) stateValue;

                    Method remainderMethod = Class.forName(StringDecoder.decodeWithKeys("",
                            (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad31),
                            (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae1f8),
                            (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadac)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3fdf),
                            (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae180)));
                    Object remainderValue;
                    try {
                        remainderValue = remainderMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedRemainder = (Integer) remainderValue;
                }
            }

            Method finalMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (MutableRandom2.getState() ^ 0x28fdc31b),
                    (char) (MutableRandom2.getState() ^ 0x28fdc348),
                    (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae182)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (MutableRandom2.getState() ^ 0x28fdc384),
                    (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafada2)));
            try {
                finalMethod.invoke(null);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static void runSecondaryChecks() throws Throwable {
        int current = state;
        if ((stepOffset + current) * current % divisor != 0) {
            state = 36;
            Method method = Class.forName(StringDecoder.decodeInterned("",
                    (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f38),
                    (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae184)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f6b),
                    (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f57)));
            Object value;
            try {
                value = method.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedRemainder = (Integer) value;
        }
    }

    private static void runTertiaryChecks() throws Throwable {
        int i = state;
        Method method = Class.forName(StringDecoder.decodeInterned("",
                (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f62),
                (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae18d)))
                .getMethod(StringDecoder.decodeWithKeys("",
                (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae127),
                (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae11c),
                (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f5b)));
        Object value;
        try {
            value = method.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((((Integer) value).intValue() + i) * state % divisor != expectedRemainder) {
            Method stateMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae15e),
                    (char) (MutableRandom2.getState() ^ 0x28fdc3bb),
                    (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f5d)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad0e),
                    (char) (MutableRandom2.getState() ^ 0x28fdc301)));
            Object stateValue;
            try {
                stateValue = stateMethod.invoke(null);
            } catch (InvocationTargetException e2) {
                throw e2.getCause();
            }
            state = (Integer) stateValue;
            expectedRemainder = 95;
        }
    }

    private static void placeholderTwo(){}

    public static void runQuaternaryChecks() throws Throwable {
        Method method = Class.forName(StringDecoder.decodeWithKeys("",
                (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadd2),
                (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3ff7),
                (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadab)))
                .getMethod(StringDecoder.decodeInterned("",
                (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f1e),
                (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae181)));
        Object flag;
        try {
            flag = method.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((Boolean) flag) {
            Method declaredMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafade0),
                    (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae182)))
                    .getDeclaredMethod(StringDecoder.decodeInterned("",
                    (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae186),
                    (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f5e)));
            try {
                declaredMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } else {
            Method declaredMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (MutableRandom2.getState() ^ 0x28fdc352),
                    (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadac)))
                    .getDeclaredMethod(StringDecoder.decodeWithKeys("",
                    (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae181),
                    (char) (MutableRandom2.getState() ^ 0x28fdc350),
                    (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f5c)));
            try {
                declaredMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int current = state;
            if ((stepOffset + current) * current % divisor != expectedRemainder) {
                state = 80;
                Method remainderMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3ffc),
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadac)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae1d2),
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafada3)));
                Object value2;
                try {
                    value2 = remainderMethod.invoke(null);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getCause();
                }
                expectedRemainder = (Integer) value2;
            }

            int i = state;
            if ((stepOffset + i) * i % divisor != expectedRemainder) {
                state = 86;
                Method remainderMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad79),
                        (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f5d)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae16d),
                        (char) (MutableRandom2.getState() ^ 0x28fdc395),
                        (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f59)));
                Object n2;
                try {
                    n2 = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) n2;
            }
        }
    }

    public static void runFallbackChecks() throws Throwable {
        Method method = Class.forName(StringDecoder.decodeInterned("",
                (char) (MutableRandom2.getState() ^ 0x28fdc393),
                (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f5e)))
                .getMethod(StringDecoder.decodeWithKeys("",
                (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3faa),
                (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f80),
                (char) (MutableRandom2.getState() ^ 0x28fdc301)));
        // Exception handed to the error handler at the end
        Exception failure;
        handled: {
            notInitialized: {
                String cachedB;
                String cachedA;
                try {
                    try {
                        method.invoke(null);
                    } catch (InvocationTargetException e1) {
                        throw e1.getCause();
                    }
                    if (!initialized) {
                        break notInitialized;
                    }
                    cachedB = cachedNameB;
                    cachedA = cachedNameA;
                } catch (Exception e1) {
                    failure = e1;
                    break handled;
                }

                Method offsetMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad9e),
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadae)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad0e),
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae187)));
                Object value3;
                try {
                    value3 = offsetMethod.invoke(null);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getCause();
                }
                int sum = ((Integer) value3).intValue() + stepOffset;

                Method factorMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad02),
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae1de),
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae185)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad43),
                        (char) (MutableRandom2.getState() ^ 0x28fdc304),
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadaa)));
                Object factor;
                try {
                    factor = factorMethod.invoke(null);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }

                if (((Integer) factor).intValue() * sum % divisor != expectedRemainder) {
                    int current = state;
                    int product = (stepOffset + current) * current;
                    Method divisorMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad4d),
                            (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae18c)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f7d),
                            (char) (0x5aafadae ^ SecureByteGenerator.generateNextInt())));
                    Object dynamicDivisor;
                    try {
                        dynamicDivisor = divisorMethod.invoke(null);
                    } catch (InvocationTargetException e1) {
                        throw e1.getCause();
                    }
                    if (product % ((Integer) dynamicDivisor).intValue() != expectedRemainder) {
                        Method stateMethod = Class.forName(StringDecoder.decodeWithKeys("",
                                (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae1d6),
                                (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafade9),
                                (char) (MutableRandom2.getState() ^ 0x28fdc307)))
                                .getMethod(StringDecoder.decodeInterned("",
                                (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f76),
                                (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f58)));
                        Object stateValue;
                        try {
                            stateValue = stateMethod.invoke(null);
                        } catch (InvocationTargetException e1) {
                            throw e1.getCause();
                        }
                        state = (Integer) stateValue;

                        Method remainderMethod = Class.forName(StringDecoder.decodeWithKeys("",
                                (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafade1),
                                (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad58),
                                (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae187)))
                                .getMethod(StringDecoder.decodeWithKeys("",
                                (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae19e),
                                (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae1be),
                                (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f5e)));
                        Object remainderValue;
                        try {
                            remainderValue = remainderMethod.invoke(null);
                        } catch (InvocationTargetException e1) {
                            throw e1.getCause();
                        }
                        expectedRemainder = (Integer) remainderValue;
                    }
                    state = 23;
                    Method remainderMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (MutableRandom2.getState() ^ 0x28fdc36b),
                            (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafada3)))
                            .getMethod(StringDecoder.decodeWithKeys("",
                            (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3fd2),
                            (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadc3),
                            (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f5e)));
                    Object remainderValue;
                    try {
                        remainderValue = remainderMethod.invoke(null);
                    } catch (InvocationTargetException e1) {
                        throw e1.getCause();
                    }
                    expectedRemainder = (Integer) remainderValue;
                }

                Method threeArgMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae1b4),
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafada9)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (MutableRandom2.getState() ^ 0x28fdc3b5),
                        (char) (MutableRandom2.getState() ^ 0x28fdc30c)),
                        Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae176),
                        (char) (MutableRandom2.getState() ^ 0x28fdc3db),
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae183))),
                        Class.forName(StringDecoder.decodeInterned("",
                        (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f42),
                        (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae183))),
                        Class.forName(StringDecoder.decodeInterned("",
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad14),
                        (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafada2))));
                Object[] threeArgs = {cachedB, cachedA, null};
                try {
                    try {
                        threeArgMethod.invoke(null, threeArgs);
                        return;
                    } catch (InvocationTargetException e2) {
                        throw e2.getCause();
                    }
                } catch (Exception e1) {
                    failure = e1;
                    break handled;
                }
            }

            Method uninitializedMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (MutableRandom2.getState() ^ 0x28fdc3b6),
                    (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadad)))
                    .getMethod(StringDecoder.decodeWithKeys("",
                    (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae1ae),
                    (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafad52),
                    (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae180)));
            try {
                try {
                    uninitializedMethod.invoke(null);
                    return;
                } catch (InvocationTargetException e3) {
                    throw e3.getCause();
                }
            } catch (Exception e1) {
                failure = e1;
            }
        }

        Method errorHandler = Class.forName(StringDecoder.decodeInterned("",
                (char) (MutableRandom2.getState() ^ 0x28fdc3da),
                (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae18d)))
                .getMethod(StringDecoder.decodeInterned("",
                (char) (SecureRandomProvider.getRandomChar() ^ 0x20eae114),
                (char) (0xa53c3f5e ^ InstructionFlow.getFlowControlSeed())),
                Class.forName(StringDecoder.decodeWithKeys("",
                (char) (SecureByteGenerator.generateNextInt() ^ 0x5aafadd6),
                (char) (InstructionFlow.getFlowControlSeed() ^ 0xa53c3f32),
                (char) (0xa53c3f58 ^ InstructionFlow.getFlowControlSeed()))));
        Object[] errorArgs = {failure};
        try {
            errorHandler.invoke(null, errorArgs);
            return;
        } catch (InvocationTargetException e5) {
            throw e5.getCause();
        }
    }
}
