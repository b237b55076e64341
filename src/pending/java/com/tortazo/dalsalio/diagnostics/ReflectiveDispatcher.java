package com.tortazo.dalsalio.diagnostics;

import com.tortazo.dalsalio.auth.IntMath;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Invokes methods that are looked up by reflection; class and method names are
 * decoded at runtime from masked characters.
 */
public class ReflectiveDispatcher {

    public static int seedOne = 1;
    public static int modulus;
    private static String textValue;
    private static boolean ready;
    private static String labelText;
    public static int seedTwo;
    public static int remainder;

    private static void noopInit() {}

    private static void noopHelper() {}

    static {
        try {
            seedTwo = 54;
            modulus = 2;
            int lSeed = seedTwo;
            Method lFirstMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5b4),
                    (char) (SecondaryCharMask.value() ^ 0x17bdf29c)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5c5),
                    (char) (TertiaryCharMask.value() ^ 0xc0288101)), null);
            Object lRes;
            try {
                lRes = lFirstMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int lLeftSide = ((int) lRes + lSeed) * seedTwo;
            Method lSecondMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (QuaternaryCharMask.value() ^ 0xec247281),
                    (char) (SecondaryCharMask.value() ^ 0x17bdf29a)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (PrimaryCharMask.value() ^ 0x73d7e50a),
                    (char) (SecondaryCharMask.value() ^ 0x17bdf296)), null);
            Object lTotal;
            try {
                lTotal = lSecondMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (lLeftSide % (int) lTotal != remainder) {
                seedTwo = 66;
                remainder = 94;
            }
        } catch (Throwable unused) {
            throw rethrow(unused);
        }
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantSeventeen() {
        return 17;
    }

    public static int constantOne() {
        return 1;
    }

    private static void loadSeeds() throws Throwable {
        int lleftside = (seedTwo + seedOne) * seedTwo;
        if (lleftside % modulus != 0) {
            Method lFirstMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (SecondaryCharMask.value() ^ 0x17bdf264),
                    (char) (TertiaryCharMask.value() ^ 0xc0288159),
                    (char) (TertiaryCharMask.value() ^ 0xc0288103)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (PrimaryCharMask.value() ^ 0x73d7e528),
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5d5)), null);
            Object lResult;
            try {
                lResult = lFirstMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seedTwo = (int) lResult;
            Method lSecondMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (SecondaryCharMask.value() ^ 0x17bdf250),
                    (char) (SecondaryCharMask.value() ^ 0x17bdf23f),
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5dd)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (SecondaryCharMask.value() ^ 0x17bdf229),
                    (char) (SecondaryCharMask.value() ^ 0x17bdf28c),
                    (char) (QuaternaryCharMask.value() ^ 0xec2472e6)), null);
            Object lResult1;
            try {
                lResult1 = lSecondMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            remainder = (int) lResult1;
        }
    }

    private static void runGuardedCheck() {
        try {
            Method lFirstMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5ed),
                    (char) (PrimaryCharMask.value() ^ 0x73d7e560),
                    (char) (TertiaryCharMask.value() ^ 0xc0288105)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (TertiaryCharMask.value() ^ 0xc0288138),
                    (char) (TertiaryCharMask.value() ^ 0xc0288174),
                    (char) (SecondaryCharMask.value() ^ 0x17bdf29e)), null);
            try {
                lFirstMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            int lLeftSide = (seedTwo + seedOne) * seedTwo;
            if (lLeftSide % modulus != remainder) {
                Method lSecondMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (TertiaryCharMask.value() ^ 0xc02881fc),
                        (char) (PrimaryCharMask.value() ^ 0x73d7e514),
                        (char) (TertiaryCharMask.value() ^ 0xc0288100)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (QuaternaryCharMask.value() ^ 0xec24728b),
                        (char) (TertiaryCharMask.value() ^ 0xc0288104)), null);
                Object lResult;
                try {
                    lResult = lSecondMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedTwo = (int) lResult;
                Method lThirdMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (PrimaryCharMask.value() ^ 0x73d7e504),
                        (char) (SecondaryCharMask.value() ^ 0x17bdf29a)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (QuaternaryCharMask.value() ^ 0xec2472cf),
                        (char) (QuaternaryCharMask.value() ^ 0xec2472aa),
                        (char) (SecondaryCharMask.value() ^ 0x17bdf29b)), null);
                Object lResult1;
                try {
                    lResult1 = lThirdMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                remainder = (int) lResult1;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void loadSecondSeed() throws Throwable {
        int lleftside = (seedTwo + seedOne) * seedTwo;
        if (lleftside % modulus != 0) {
            Method lTargetMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5b4),
                    (char) (QuaternaryCharMask.value() ^ 0xec2472e3)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (SecondaryCharMask.value() ^ 0x17bdf21f),
                    (char) (TertiaryCharMask.value() ^ 0xc0288100)), null);
            Object lResult;
            try {
                lResult = lTargetMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seedTwo = (int) lResult;
            remainder = 20;
        }
    }

    public static void invokeHandler() throws Throwable {
        Method firstMethod = Class.forName(StringDecoder.decodePair("",
                (char) (TertiaryCharMask.value() ^ 0xc0288192),
                (char) (TertiaryCharMask.value() ^ 0xc0288105)))
                .getMethod(StringDecoder.decodeTriple("",
                (char) (TertiaryCharMask.value() ^ 0xc02881ec),
                (char) (QuaternaryCharMask.value() ^ 0xec2472e5),
                (char) (QuaternaryCharMask.value() ^ 0xec2472e2)), null);
        Exception failure;
        handled: {
            boolean isReady;
            try {
                try {
                    firstMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                isReady = ready;
            } catch (Exception e) {
                failure = e;
                break handled;
            }
            if (isReady) {
                int lSeed = seedTwo;
                if ((seedOne + lSeed) * lSeed % modulus != remainder) {
                    Method seedMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (TertiaryCharMask.value() ^ 0xc0288195),
                            (char) (TertiaryCharMask.value() ^ 0xc0288101)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (PrimaryCharMask.value() ^ 0x73d7e551),
                            (char) (QuaternaryCharMask.value() ^ 0xec2472ea)), null);
                    Object bunchNumber;
                    try {
                        bunchNumber = seedMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int newSeed = (int) bunchNumber;
                    seedTwo = newSeed;
                    remainder = 73;
                    if ((seedOne + newSeed) * newSeed % modulus != 0) {
                        Method nextSeedMethod = Class.forName(StringDecoder.decodeTriple("",
                                (char) (QuaternaryCharMask.value() ^ 0xec24727b),
                                (char) (SecondaryCharMask.value() ^ 0x17bdf26f),
                                (char) (QuaternaryCharMask.value() ^ 0xec2472e1)))
                                .getMethod(StringDecoder.decodeTriple("",
                                (char) (SecondaryCharMask.value() ^ 0x17bdf2d1),
                                (char) (PrimaryCharMask.value() ^ 0x73d7e595),
                                (char) (SecondaryCharMask.value() ^ 0x17bdf299)), null);
                        Object givenOne;
                        try {
                            givenOne = nextSeedMethod.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        seedTwo = (int) givenOne;
                        Method remainderMethod = Class.forName(StringDecoder.decodeTriple("",
                                (char) (TertiaryCharMask.value() ^ 0xc0288163),
                                (char) (SecondaryCharMask.value() ^ 0x17bdf22c),
                                (char) (PrimaryCharMask.value() ^ 0x73d7e5da)))
                                .getMethod(StringDecoder.decodeTriple("",
                                (char) (SecondaryCharMask.value() ^ 0x17bdf27b),
                                (char) (TertiaryCharMask.value() ^ 0xc02881f9),
                                (char) (PrimaryCharMask.value() ^ 0x73d7e5dd)), null);
                        Object lResult;
                        try {
                            lResult = remainderMethod.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        remainder = (int) lResult;
                    }
                }
                Object[] validationTarget = new Object[] {labelText, textValue, null};
                Method targetMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (QuaternaryCharMask.value() ^ 0xec2472a3),
                        (char) (0xc0288101 ^ TertiaryCharMask.value())))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (TertiaryCharMask.value() ^ 0xc02881b6),
                        (char) (TertiaryCharMask.value() ^ 0xc0288137),
                        (char) (SecondaryCharMask.value() ^ 0x17bdf29a)),
                        Class.forName(StringDecoder.decodePair("",
                        (char) (PrimaryCharMask.value() ^ 0x73d7e527),
                        (char) (SecondaryCharMask.value() ^ 0x17bdf29e))),
                        Class.forName(StringDecoder.decodePair("",
                        (char) (SecondaryCharMask.value() ^ 0x17bdf282),
                        (char) (0xec2472ea ^ QuaternaryCharMask.value()))),
                        Class.forName(StringDecoder.decodePair("",
                        (char) (SecondaryCharMask.value() ^ 0x17bdf298),
                        (char) (SecondaryCharMask.value() ^ 0x17bdf296))));
                try {
                    try {
                        targetMethod.invoke(null, validationTarget);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    failure = e;
                }
            } else {
                Method fallbackMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (SecondaryCharMask.value() ^ 0x17bdf219),
                        (char) (SecondaryCharMask.value() ^ 0x17bdf2a5),
                        (char) (PrimaryCharMask.value() ^ 0x73d7e5de)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (SecondaryCharMask.value() ^ 0x17bdf267),
                        (char) (QuaternaryCharMask.value() ^ 0xec2472e3)), null);
                try {
                    try {
                        fallbackMethod.invoke(null, null);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    failure = e;
                }
            }
        }
        // Any exception raised above is passed to a reflectively looked-up handler.
        Method handlerMethod = Class.forName(StringDecoder.decodeTriple("",
                (char) (TertiaryCharMask.value() ^ 0xc0288165),
                (char) (TertiaryCharMask.value() ^ 0xc02881eb),
                (char) (TertiaryCharMask.value() ^ 0xc0288104)))
                .getMethod(StringDecoder.decodePair("",
                (char) (TertiaryCharMask.value() ^ 0xc0288126),
                (char) (SecondaryCharMask.value() ^ 0x17bdf29b)),
                Class.forName(StringDecoder.decodeTriple("",
                (char) (PrimaryCharMask.value() ^ 0x73d7e518),
                (char) (PrimaryCharMask.value() ^ 0x73d7e507),
                (char) (QuaternaryCharMask.value() ^ 0xec2472e0))));
        Object[] handlerArgs = new Object[] {failure};
        try {
            handlerMethod.invoke(null, handlerArgs);
            return;
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }

    /**
     * Reads a flag reflectively and invokes one of two declared methods depending on it.
     * @throws Throwable
     */
    public static void checkFlagAndInvoke() throws Throwable {
        Method flagMethod = Class.forName(StringDecoder.decodePair("",
                (char) (TertiaryCharMask.value() ^ 0xc028811d),
                (char) (QuaternaryCharMask.value() ^ 0xec2472e0)))
                .getMethod(StringDecoder.decodeTriple("",
                (char) (SecondaryCharMask.value() ^ 0x17bdf2c5),
                (char) (QuaternaryCharMask.value() ^ 0xec2472b0),
                (char) (QuaternaryCharMask.value() ^ 0xec2472e7)), null);
        Object bat;
        try {
            bat = flagMethod.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        boolean flag = (boolean) bat;
        int lleftside = (seedTwo + seedOne) * seedTwo;
        if (lleftside % modulus != remainder) {
            Method lSeedMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (TertiaryCharMask.value() ^ 0xc0288160),
                    (char) (SecondaryCharMask.value() ^ 0x17bdf2fe),
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5dc)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (QuaternaryCharMask.value() ^ 0xec24726c),
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5dc)), null);
            Object lResult;
            try {
                lResult = lSeedMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seedTwo = (int) lResult;
            Method lRemainderMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (TertiaryCharMask.value() ^ 0xc0288161),
                    (char) (SecondaryCharMask.value() ^ 0x17bdf2a1),
                    (char) (TertiaryCharMask.value() ^ 0xc0288100)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (TertiaryCharMask.value() ^ 0xc02881f6),
                    (char) (TertiaryCharMask.value() ^ 0xc028810f)), null);
            Object lResult1;
            try {
                lResult1 = lRemainderMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            remainder = (int) lResult1;
        }
        if (flag) {
            Method declaredMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (TertiaryCharMask.value() ^ 0xc028817b),
                    (char) (SecondaryCharMask.value() ^ 0x17bdf29c)))
                    .getDeclaredMethod(StringDecoder.decodePair("",
                    (char) (QuaternaryCharMask.value() ^ 0xec2472f9),
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5d8)), null);
            try {
                declaredMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } else {
            int lSeed = seedTwo;
            Method valueMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (TertiaryCharMask.value() ^ 0xc02881f6),
                    (char) (PrimaryCharMask.value() ^ 0x73d7e523),
                    (char) (QuaternaryCharMask.value() ^ 0xec2472e4)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (SecondaryCharMask.value() ^ 0x17bdf277),
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5d4)), null);
            Object theDetails;
            try {
                theDetails = valueMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (IntMath.addThenScale((int) theDetails, lSeed, lSeed) % modulus != 0) {
                seedTwo = 36;
                Method remainderMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (TertiaryCharMask.value() ^ 0xc028819f),
                        (char) (PrimaryCharMask.value() ^ 0x73d7e5db)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (TertiaryCharMask.value() ^ 0xc0288159),
                        (char) (PrimaryCharMask.value() ^ 0x73d7e5b9),
                        (char) (QuaternaryCharMask.value() ^ 0xec2472e5)), null);
                Object slingingResult;
                try {
                    slingingResult = remainderMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                remainder = (int) slingingResult;
            }
            Method declaredMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (SecondaryCharMask.value() ^ 0x17bdf25d),
                    (char) (QuaternaryCharMask.value() ^ 0xec247292),
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5da)))
                    .getDeclaredMethod(StringDecoder.decodePair("",
                    (char) (PrimaryCharMask.value() ^ 0x73d7e5c9),
                    (char) (0x73d7e5db ^ PrimaryCharMask.value())), null);
            try {
                declaredMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
