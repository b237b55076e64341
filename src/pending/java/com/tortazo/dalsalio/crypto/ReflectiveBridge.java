package com.tortazo.dalsalio.crypto;

import arithmetic.ModularMath;

import android.content.Context;

import com.tortazo.dalsalio.auth.IntMath;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;

public class ReflectiveBridge {
    // Static helpers that reach other SDK classes through reflection; class and
    // member names are decoded at runtime by StringDecoder.

    public static String primarySeed;
    public static String secondarySeed;
    // seed, increment, modulus and expectedRemainder only drive opaque checks
    public static int modulus = 2;
    public static int increment = 1;
    public static final Map<ByteBuffer, Object> objectCache;
    public static int seed;
    public static int expectedRemainder;

    static {
        try {
            seed = 96;
            objectCache = new HashMap<>();
            int current = seed;
            if ((increment + current) * current % modulus != expectedRemainder) {
                Method seedMethod = Class.forName(StringDecoder.decodeThreeKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e7ed), (char) (SeedMixer.getCachedValue() ^ 0xbe0c70fb),
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d9)))
                        .getMethod(StringDecoder.decodeTwoKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc8967), (char) (SeedMixer.getCachedValue() ^ 0xbe0c705e)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) seedValue;
                Method remainderMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc894f), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053)))
                        .getMethod(StringDecoder.decodeTwoKey("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8965),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7056)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                int remainder = expectedRemainder = (Integer) remainderValue;
                int updated = seed;
                if ((increment + updated) * updated % modulus != remainder) {
                    Method seedMethod2 = Class.forName(StringDecoder.decodeTwoKey("",
                            (char) (PseudoRandom.nextValue() ^ 0x2681e7c5), (char) (CharKeyProviderC.nextKey() ^ 0xf13da0f)))
                            .getMethod(StringDecoder.decodeThreeKey("",
                            (char) (CharKeyProviderC.nextKey() ^ 0xf13da3e), (char) (CharKeyProviderC.nextKey() ^ 0xf13da67),
                            (char) (CharKeyProviderC.nextKey() ^ 0xf13da00)));
                    Object seedValue2;
                    try {
                        seedValue2 = seedMethod2.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    seed = (Integer) seedValue2;
                    Method remainderMethod2 = Class.forName(StringDecoder.decodeThreeKey("",
                            (char) (CharKeyProviderC.nextKey() ^ 0xf13daea), (char) (0x2681e7c5 ^ PseudoRandom.nextValue()),
                            (char) (PseudoRandom.nextValue() ^ 0x2681e788)))
                            .getMethod(StringDecoder.decodeThreeKey("",
                            (char) (PseudoRandom.nextValue() ^ 0x2681e777), (char) (CharKeyProviderC.nextKey() ^ 0xf13da65),
                            (char) (0xbe0c7053 ^ SeedMixer.getCachedValue())));
                    Object remainderValue2;
                    try {
                        remainderValue2 = remainderMethod2.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    expectedRemainder = (Integer) remainderValue2;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static boolean hasThreadWithId(String idStr) {
        try {
            Object[] args = new Object[1];
            int parsedId = Integer.parseInt(idStr);
            Method methodToModulus = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc8995), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89da)))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c70cd), (char) (PseudoRandom.nextValue() ^ 0x2681e782)),
                    int.class);
            args[0] = parsedId;
            Object idValue;
            try {
                idValue = methodToModulus.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int targetId = (Integer) idValue;
            ThreadGroup rootGroup = Thread.currentThread().getThreadGroup();
            while (rootGroup != null) {
                int activeCount = rootGroup.activeCount();
                Thread[] threads = new Thread[activeCount];
                rootGroup.enumerate(threads, true);
                for (int ti = 0; ti < activeCount; ti++) {
                    long threadId = threads[ti].getId();
                    int current = seed;
                    if ((increment + current) * current % modulus != expectedRemainder) {
                        seed = 2;
                        Method methodToModulus1 = Class.forName(StringDecoder.decodeTwoKey("",
                                (char) (CharKeyProviderC.nextKey() ^ 0xf13dac0),
                                (char) (CharKeyProviderC.nextKey() ^ 0xf13da0e)))
                                .getMethod(StringDecoder.decodeTwoKey("",
                                (char) (SeedGenerator.nextSeed() ^ 0xdcbc8928), (char) (PseudoRandom.nextValue() ^ 0x2681e788)));
                        Object remainderValue;
                        try {
                            remainderValue = methodToModulus1.invoke(null);
                        } catch (InvocationTargetException ex) {
                            throw ex.getCause();
                        }
                        int remainder = expectedRemainder = (Integer) remainderValue;
                        int updated = seed;
                        if ((increment + updated) * updated % modulus != remainder) {
                            seed = 93;
                            expectedRemainder = 92;
                        }
                    }
                    if (threadId == targetId) {
                        return true;
                    }
                }
                rootGroup = rootGroup.getParent();
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void logEvent(int level, long messageCode, String message, String memoryInfo, Object logCallback) {
        try {
            StringBuilder builder = new StringBuilder("");
            int current = seed;
            if ((increment + current) * current % modulus != expectedRemainder) {
                seed = 79;
                expectedRemainder = 98;
            }
            Object[] encryptArgs = new Object[1];
            String prefix = builder.append(level)
                    .append(StringDecoder.decodeTwoKey("", (char) (PseudoRandom.nextValue() ^ 0x2681e71f),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7056))).toString();
            StringBuilder messageBuilder = new StringBuilder().append(prefix);
            Object[] codeArgs = new Object[1];
            Method codeMethod = Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c700a), (char) (CharKeyProviderC.nextKey() ^ 0xf13dad6),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7050)))
                    .getMethod(StringDecoder.decodeThreeKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e757), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7032),
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db)), int.class);
            codeArgs[0] = (int) messageCode;
            Object codeValue;
            try {
                codeValue = codeMethod.invoke(null, codeArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            String withMessage = messageBuilder.append(((Integer) codeValue).intValue())
                    .append(StringDecoder.decodeThreeKey("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da6c),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c702b), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de)))
                    .toString() + message + StringDecoder.decodeTwoKey("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da60),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da00));
            String withMemory = withMessage + memoryInfo + StringDecoder.decodeTwoKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e783), (char) (PseudoRandom.nextValue() ^ 0x2681e78e));
            StringBuilder lineBuilder = new StringBuilder().append(withMemory);
            Method stampMethod = Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da13), (char) (SeedGenerator.nextSeed() ^ 0xdcbc892e),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da04)))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da64), (char) (PseudoRandom.nextValue() ^ 0x2681e788)));
            Object stampValue;
            try {
                stampValue = stampMethod.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            encryptArgs[0] = lineBuilder.append(((Long) stampValue).longValue()).toString();
            Method encryptMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d5), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dd)))
                    .getMethod(StringDecoder.decodeThreeKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c70a6), (char) (PseudoRandom.nextValue() ^ 0x2681e74b),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da03)),
                    Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da8b), (char) (0xdcbc89dd ^ SeedGenerator.nextSeed()))));
            Object encryptedValue;
            try {
                encryptedValue = encryptMethod.invoke(null, encryptArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            byte[] encrypted = (byte[]) encryptedValue;
            int updated = seed;
            if ((increment + updated) * updated % modulus != expectedRemainder) {
                seed = 86;
                expectedRemainder = 41;
            }
            Method storeMethod = Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e7d0), (char) (PseudoRandom.nextValue() ^ 0x2681e7ff),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da06)))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da0a), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7055)),
                    Class.forName(StringDecoder.decodeThreeKey("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7017),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da17), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de))),
                    Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7018), (char) (CharKeyProviderC.nextKey() ^ 0xf13da07))));
            Object[] storeArgs = {encrypted, logCallback};
            try {
                storeMethod.invoke(null, storeArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] secondarySeedBytes() {
        try {
            int current = seed;
            int currentIncrement = increment;
            int currentModulus = modulus;
            if ((current + currentIncrement) * current % currentModulus != expectedRemainder) {
                if (ModularMath.compute(current, currentIncrement, current, currentModulus) != 0) {
                    Method seedMethod = Class.forName(StringDecoder.decodeThreeKey("",
                            (char) (PseudoRandom.nextValue() ^ 0x2681e767), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89ad),
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053)))
                            .getMethod(StringDecoder.decodeThreeKey("",
                            (char) (CharKeyProviderC.nextKey() ^ 0xf13da90), (char) (SeedGenerator.nextSeed() ^ 0xdcbc899d),
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db)));
                    Object seedValue;
                    try {
                        seedValue = seedMethod.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    seed = (Integer) seedValue;
                    expectedRemainder = 38;
                }
                seed = 5;
                expectedRemainder = 12;
            }
            Object[] args = {secondarySeed};
            Method convertMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e750), (char) (CharKeyProviderC.nextKey() ^ 0xf13da05)))
                    .getMethod(StringDecoder.decodeThreeKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e70b), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7046),
                    (char) (PseudoRandom.nextValue() ^ 0x2681e78b)),
                    Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da59), (char) (PseudoRandom.nextValue() ^ 0x2681e70c),
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dc))));
            Object result;
            try {
                result = convertMethod.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            return (byte[]) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static boolean isTimeoutExceeded(String startTimeStr, long currentTime) {
        try {
            int current = seed;
            int product = (increment + current) * current;
            Method methodToModulus = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13dab6), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89df)))
                    .getMethod(StringDecoder.decodeThreeKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e78a), (char) (SeedMixer.getCachedValue() ^ 0xbe0c70ae),
                    (char) (PseudoRandom.nextValue() ^ 0x2681e78c)));
            Object modVal;
            try {
                modVal = methodToModulus.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            if (product % ((Integer) modVal).intValue() != expectedRemainder) {
                seed = 35;
                expectedRemainder = 50;
            }
            long elapsed = currentTime - Long.parseLong(startTimeStr);
            int updated = seed;
            int remainder = (increment + updated) * updated % modulus;
            Method methodToModulus1 = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13dad5), (char) (PseudoRandom.nextValue() ^ 0x2681e789)))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e790), (char) (PseudoRandom.nextValue() ^ 0x2681e78d)));
            Object modVal1;
            try {
                modVal1 = methodToModulus1.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            if (remainder != ((Integer) modVal1).intValue()) {
                seed = 22;
                expectedRemainder = 95;
            }
            return elapsed > 10000;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void startSession(String serviceSession, String packageName, String startTime) {
        try {
            Method idMethod = Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da7a), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8914),
                    (char) (PseudoRandom.nextValue() ^ 0x2681e78b)))
                    .getDeclaredMethod(StringDecoder.decodeTwoKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c706d), (char) (CharKeyProviderC.nextKey() ^ 0xf13da02)));
            Object idValue;
            try {
                idValue = idMethod.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            Integer uniqueId = (Integer) idValue;
            ReflectiveTaskThread task = new ReflectiveTaskThread(uniqueId, serviceSession, packageName);
            int current = seed;
            if ((increment + current) * current % modulus != 0) {
                seed = 71;
                Method remainderMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da50), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dd)))
                        .getMethod(StringDecoder.decodeTwoKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc894e), (char) (PseudoRandom.nextValue() ^ 0x2681e782)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            Method setterMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89b5), (char) (CharKeyProviderC.nextKey() ^ 0xf13da03)))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c70be), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89da)),
                    Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e7a6), (char) (PseudoRandom.nextValue() ^ 0x2681e7c7),
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de))));
            Object[] setterArgs = {startTime};
            try {
                setterMethod.invoke(task, setterArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            if (startTime.isEmpty()) {
                int updated = seed;
                if ((increment + updated) * updated % modulus != 0) {
                    Method seedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                            (char) (CharKeyProviderC.nextKey() ^ 0xf13dafc), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d3)))
                            .getMethod(StringDecoder.decodeTwoKey("",
                            (char) (PseudoRandom.nextValue() ^ 0x2681e769), (char) (PseudoRandom.nextValue() ^ 0x2681e789)));
                    Object seedValue;
                    try {
                        seedValue = seedMethod.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    seed = (Integer) seedValue;
                    expectedRemainder = 5;
                }
                startTime = null;
            }
            Method launchMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da7e), (char) (PseudoRandom.nextValue() ^ 0x2681e78f)))
                    .getDeclaredMethod(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da20), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89cd),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da00)),
                    Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e7ac), (char) (CharKeyProviderC.nextKey() ^ 0xf13da0e))),
                    int.class,
                    Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7079), (char) (CharKeyProviderC.nextKey() ^ 0xf13dae0),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7056))),
                    Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (0xbe0c70be ^ SeedMixer.getCachedValue()), (char) (PseudoRandom.nextValue() ^ 0x2681e783),
                    (char) (PseudoRandom.nextValue() ^ 0x2681e78d))),
                    Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da51), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8905),
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db))));
            Object[] args = {task, uniqueId, serviceSession, packageName, startTime};
            try {
                launchMethod.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void loadCachedEntries(Map<String, Object> callbackMap, List<ByteBuffer> expiredKeys) {
        try {
            Method methodToModulus = Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e7db), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89cb),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7056)))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da99), (char) (CharKeyProviderC.nextKey() ^ 0xf13da07)));
            Object timeValue;
            try {
                timeValue = methodToModulus.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            long timeoutLimit = (Long) timeValue;
            synchronized (objectCache) {
                for (ByteBuffer bytes : objectCache.keySet()) {
                    byte[] key = bytes.array();
                    Method methodToModulus2 = Class.forName(StringDecoder.decodeThreeKey("",
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c701a),
                            (char) (PseudoRandom.nextValue() ^ 0x2681e71b),
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c7054)))
                            .getMethod(StringDecoder.decodeTwoKey("",
                            (char) (PseudoRandom.nextValue() ^ 0x2681e7ed),
                            (char) (PseudoRandom.nextValue() ^ 0x2681e788)),
                            Class.forName(StringDecoder.decodeTwoKey("",
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc8946),
                            (char) (PseudoRandom.nextValue() ^ 0x2681e782))));
                    Object[] decodeArgs = {key};
                    Object result;
                    try {
                        result = methodToModulus2.invoke(null, decodeArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    StringTokenizer tokenizer = new StringTokenizer((String) result,
                            StringDecoder.decodeTwoKey("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc896e),
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c705e)));
                    tokenizer.nextToken();
                    String uniqueId = tokenizer.nextToken();
                    String method = tokenizer.nextToken();
                    String uri = tokenizer.nextToken();
                    String countStr = tokenizer.nextToken();
                    Method methodToModulus3 = Class.forName(StringDecoder.decodeTwoKey("",
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c70c2),
                            (char) (PseudoRandom.nextValue() ^ 0x2681e789)))
                            .getDeclaredMethod(StringDecoder.decodeThreeKey("",
                            (char) (CharKeyProviderC.nextKey() ^ 0xf13da1a),
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc895a),
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc89df)),
                            Class.forName(StringDecoder.decodeThreeKey("",
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc893a),
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc89c3),
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc89df))), long.class);
                    Object[] timeoutArgs = {countStr, timeoutLimit};
                    Object removed;
                    try {
                        removed = methodToModulus3.invoke(null, timeoutArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    if ((Boolean) removed) {
                        Class<?> targetClass = Class.forName(StringDecoder.decodeThreeKey("",
                                (char) (CharKeyProviderC.nextKey() ^ 0xf13da0e),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c70af),
                                (char) (PseudoRandom.nextValue() ^ 0x2681e78d)));
                        String targetName = StringDecoder.decodeTwoKey("",
                                (char) (SeedGenerator.nextSeed() ^ 0xdcbc8994),
                                (char) (PseudoRandom.nextValue() ^ 0x2681e782));
                        Class[] parameterTypes = new Class[5];
                        parameterTypes[0] = Class.forName(StringDecoder.decodeTwoKey("",
                                (char) (PseudoRandom.nextValue() ^ 0x2681e7e8),
                                (char) (PseudoRandom.nextValue() ^ 0x2681e788)));
                        parameterTypes[1] = Class.forName(StringDecoder.decodeTwoKey("",
                                (char) (SeedGenerator.nextSeed() ^ 0xdcbc8912),
                                (char) (PseudoRandom.nextValue() ^ 0x2681e78c)));
                        parameterTypes[2] = Class.forName(StringDecoder.decodeTwoKey("",
                                (char) (SeedGenerator.nextSeed() ^ 0xdcbc898c),
                                (char) (PseudoRandom.nextValue() ^ 0x2681e78e)));
                        parameterTypes[3] = Class.forName(StringDecoder.decodeThreeKey("",
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c70ca),
                                (char) (CharKeyProviderC.nextKey() ^ 0xf13da77),
                                (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d8)));
                        parameterTypes[4] = Class.forName(StringDecoder.decodeTwoKey("",
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c70e8),
                                (char) (PseudoRandom.nextValue() ^ 0x2681e788)));
                        Method methodToModulus4 = targetClass.getDeclaredMethod(targetName, parameterTypes);
                        Object[] result2 = {bytes, expiredKeys, callbackMap, method, uri};
                        try {
                            methodToModulus4.invoke(null, result2);
                        } catch (InvocationTargetException ex) {
                            throw ex.getCause();
                        }
                    } else {
                        Method methodToModulus5 = Class.forName(StringDecoder.decodeTwoKey("",
                                (char) (PseudoRandom.nextValue() ^ 0x2681e7ba),
                                (char) (PseudoRandom.nextValue() ^ 0x2681e782)))
                                .getDeclaredMethod(StringDecoder.decodeTwoKey("",
                                (char) (CharKeyProviderC.nextKey() ^ 0xf13da3f),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c7054)),
                                Class.forName(StringDecoder.decodeThreeKey("",
                                (char) (PseudoRandom.nextValue() ^ 0x2681e7a2),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c70c3),
                                (char) (SeedMixer.getCachedValue() ^ 0xbe0c7055))));
                        Object[] result3 = {uniqueId};
                        Object aliveValue;
                        try {
                            aliveValue = methodToModulus5.invoke(null, result3);
                        } catch (InvocationTargetException ex) {
                            throw ex.getCause();
                        }
                        boolean parsedCount = (Boolean) aliveValue;
                        if (!parsedCount) {
                            expiredKeys.add(bytes);
                            callbackMap.put(method + StringDecoder.decodeTwoKey("", (char) (CharKeyProviderC.nextKey() ^ 0xf13dabc),
                                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da04)) + uri, objectCache.get(bytes));
                        }
                    }
                }
                for (ByteBuffer key : expiredKeys) {
                    objectCache.remove(key);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] encryptString(String text) {
        try {
            byte[] bytes;
            try {
                bytes = text.getBytes();
            } catch (Exception ex) {
                return new byte[0];
            }
            Method keyMethod = Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c70cc), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8917),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da02)))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da95), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7052)));
            Object keyValue;
            try {
                try {
                    keyValue = keyMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
            } catch (Exception ex) {
                return new byte[0];
            }
            byte[] key = (byte[]) keyValue;
            Method ivMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7033), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7051)))
                    .getMethod(StringDecoder.decodeTwoKey("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89ec),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c705f)));
            Object ivValue;
            try {
                try {
                    ivValue = ivMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
            } catch (Exception ex) {
                return new byte[0];
            }
            byte[] iv = (byte[]) ivValue;
            int current = seed;
            Method mixMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13dad4), (char) (PseudoRandom.nextValue() ^ 0x2681e78c)))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da7e), (char) (0xf13da02 ^ CharKeyProviderC.nextKey())));
            Object mixValue;
            try {
                mixValue = mixMethod.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            if (IntMath.mix((Integer) mixValue, current, current) % modulus != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeThreeKey("",
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c70b9),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7016), (char) (CharKeyProviderC.nextKey() ^ 0xf13da01)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e737), (char) (PseudoRandom.nextValue() ^ 0x2681e7cf),
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc89df)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) seedValue;
                Method remainderMethod = Class.forName(StringDecoder.decodeThreeKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da43), (char) (PseudoRandom.nextValue() ^ 0x2681e702),
                        (char) (PseudoRandom.nextValue() ^ 0x2681e78f)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e769), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7043),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7054)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            Method cipherMethod = Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da7c), (char) (SeedGenerator.nextSeed() ^ 0xdcbc893d),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da06)))
                    .getMethod(StringDecoder.decodeTwoKey("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89e2),
                    (char) (PseudoRandom.nextValue() ^ 0x2681e78a)),
                    Class.forName(StringDecoder.decodeTwoKey("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c700b),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7055))),
                    Class.forName(StringDecoder.decodeTwoKey("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c70a8),
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de))),
                    Class.forName(StringDecoder.decodeTwoKey("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da09),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da07))));
            Object[] args = {bytes, key, iv};
            Object encrypted;
            try {
                try {
                    encrypted = cipherMethod.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
            } catch (Exception ex) {
                return new byte[0];
            }
            return (byte[]) encrypted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static int nextRandomId() {
        try {
            Random random = new Random();
            int current = seed;
            if ((increment + current) * current % modulus != expectedRemainder) {
                Method methodToModulus = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc8945), (char) (PseudoRandom.nextValue() ^ 0x2681e783)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc8997), (char) (PseudoRandom.nextValue() ^ 0x2681e70f),
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da04)));
                Object seedValue;
                try {
                    seedValue = methodToModulus.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                int methodParam = (Integer) seedValue;
                seed = methodParam;
                int product = (increment + methodParam) * methodParam;
                Method methodToModulus1 = Class.forName(StringDecoder.decodeThreeKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc896a), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8966),
                        (char) (0xf13da04 ^ CharKeyProviderC.nextKey())))
                        .getMethod(StringDecoder.decodeTwoKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f1), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d9)));
                Object modVal;
                try {
                    modVal = methodToModulus1.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                if (product % ((Integer) modVal).intValue() != expectedRemainder) {
                    seed = 94;
                    expectedRemainder = 11;
                }
                expectedRemainder = 65;
            }
            return random.nextInt(Integer.MAX_VALUE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void runPendingCallbacks() throws Exception {
        try {
            Object[] args = new Object[2];
            HashMap<String, Object> callbacks = new HashMap<>();
            args[0] = callbacks;
            args[1] = new ArrayList<>();
            Method sweepMethod = Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc8997), (char) (SeedGenerator.nextSeed() ^ 0xdcbc891c),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053)))
                    .getDeclaredMethod(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13daaf), (char) (SeedMixer.getCachedValue() ^ 0xbe0c705b),
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d9)),
                    Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da36), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89b7),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da06))),
                    Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f8), (char) (CharKeyProviderC.nextKey() ^ 0xf13da1e),
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d8))));
            try {
                sweepMethod.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            Set<String> keys = callbacks.keySet();
            int current = seed;
            int currentIncrement = increment;
            int currentModulus = modulus;
            if ((current + currentIncrement) * current % currentModulus != expectedRemainder) {
                if (ModularMath.compute(current, currentIncrement, current, currentModulus) != 0) {
                    seed = 23;
                    Method remainderMethod = Class.forName(StringDecoder.decodeThreeKey("",
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c70b9),
                            (char) (CharKeyProviderC.nextKey() ^ 0xf13da29),
                            (char) (0xbe0c7053 ^ SeedMixer.getCachedValue())))
                            .getMethod(StringDecoder.decodeTwoKey("",
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc8940), (char) (PseudoRandom.nextValue() ^ 0x2681e78d)));
                    Object remainderValue;
                    try {
                        remainderValue = remainderMethod.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    expectedRemainder = (Integer) remainderValue;
                }
                seed = 51;
                expectedRemainder = 95;
            }
            for (String entry : keys) {
                StringTokenizer tokenizer = new StringTokenizer(entry,
                        StringDecoder.decodeTwoKey("", (char) (PseudoRandom.nextValue() ^ 0x2681e7d5),
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da06)));
                String className = tokenizer.nextToken();
                String methodName = tokenizer.nextToken();
                Class<?> targetClass = Class.forName(className);
                Object argument = callbacks.get(entry);
                if (argument == null) {
                    targetClass.getMethod(methodName).invoke(null);
                    continue;
                }
                if (argument instanceof String) {
                    targetClass.getMethod(methodName, String.class).invoke(null, (String) argument);
                    continue;
                }
                targetClass.getMethod(methodName, Context.class).invoke(null, (Context) argument);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void registerAndStart(Thread thread, int requestId, String firstValue, String secondValue,
            Object payload) {
        try {
            Object[] args = new Object[2];
            long threadId = thread.getId();
            Class<?> idClass = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da80), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d8)));
            String idMethodName = StringDecoder.decodeTwoKey("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89df),
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dc));
            Class[] idTypes = new Class[2];
            Class intType = idTypes[0] = int.class;
            Class longType = idTypes[1] = long.class;
            Method idMethod = idClass.getMethod(idMethodName, idTypes);
            args[0] = requestId;
            args[1] = threadId;
            Object idValue;
            try {
                idValue = idMethod.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int registeredId = (Integer) idValue;
            synchronized (objectCache) {
                long currentThreadId = thread.getId();
                Method registerMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e7fd), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e787), (char) (PseudoRandom.nextValue() ^ 0x2681e72b),
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da04)), intType, longType,
                        Class.forName(StringDecoder.decodeThreeKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13daac), (char) (PseudoRandom.nextValue() ^ 0x2681e765),
                        (char) (0xdcbc89d8 ^ SeedGenerator.nextSeed()))),
                        Class.forName(StringDecoder.decodeThreeKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da23), (char) (SeedGenerator.nextSeed() ^ 0xdcbc891b),
                        (char) (0xdcbc89db ^ SeedGenerator.nextSeed()))),
                        Class.forName(StringDecoder.decodeThreeKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da3a),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c70ac),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7051))));
                Object[] registerArgs = {registeredId, currentThreadId, firstValue, secondValue, payload};
                try {
                    registerMethod.invoke(null, registerArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                thread.start();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void markExpired(ByteBuffer buffer, List<ByteBuffer> expiredKeys, Map<String, Object> callbackMap,
            String method, String uri) {
        try {
            int current = seed;
            if ((increment + current) * current % modulus != expectedRemainder) {
                Method seedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e789), (char) (CharKeyProviderC.nextKey() ^ 0xf13da04)))
                        .getMethod(StringDecoder.decodeTwoKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13dae8), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7057)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) seedValue;
                expectedRemainder = 48;
            }
            expiredKeys.add(buffer);
            StringBuilder builder = new StringBuilder().append(method);
            Method stateMethod = Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc8922), (char) (SeedMixer.getCachedValue() ^ 0xbe0c702b),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7051)))
                    .getMethod(StringDecoder.decodeThreeKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c703e), (char) (CharKeyProviderC.nextKey() ^ 0xf13da14),
                    (char) (PseudoRandom.nextValue() ^ 0x2681e78f)));
            Object stateValue;
            try {
                stateValue = stateMethod.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int state = (Integer) stateValue;
            if ((increment + state) * state % modulus != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d7), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13dabf), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8992),
                        (char) (0x2681e789 ^ PseudoRandom.nextValue())));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) seedValue;
                Method remainderMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc8943), (char) (CharKeyProviderC.nextKey() ^ 0xf13da03)))
                        .getMethod(StringDecoder.decodeTwoKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e7ad), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7054)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            callbackMap.put(builder.append(StringDecoder.decodeTwoKey("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da9e),
                    (char) (PseudoRandom.nextValue() ^ 0x2681e78f))).append(uri).toString(), objectCache.get(buffer));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static long fetchTimestamp() {
        try {
            Method timeMethod;
            try {
                timeMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7015), (char) (PseudoRandom.nextValue() ^ 0x2681e78b)))
                        .getMethod(StringDecoder.decodeTwoKey("",
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7067), (char) (CharKeyProviderC.nextKey() ^ 0xf13da06)));
            } catch (Exception ex) {
                return 0L;
            }
            int current = seed;
            int currentIncrement = increment;
            int currentModulus = modulus;
            int remainder = (current + currentIncrement) * current % currentModulus;
            int expected = expectedRemainder;
            if (remainder != expected) {
                if (ModularMath.compute(current, currentIncrement, current, currentModulus) != expected) {
                    Method seedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                            (char) (CharKeyProviderC.nextKey() ^ 0xf13daf9), (char) (CharKeyProviderC.nextKey() ^ 0xf13da05)))
                            .getMethod(StringDecoder.decodeTwoKey("",
                            (char) (PseudoRandom.nextValue() ^ 0x2681e7de),
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c705f)));
                    Object seedValue;
                    try {
                        seedValue = seedMethod.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    seed = (Integer) seedValue;
                    expectedRemainder = 85;
                }
                Method seedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13dad1), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7057)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da20), (char) (CharKeyProviderC.nextKey() ^ 0xf13da5f),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7050)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) seedValue;
                Method remainderMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13dac4), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7055)))
                        .getMethod(StringDecoder.decodeTwoKey("",
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c70c7), (char) (PseudoRandom.nextValue() ^ 0x2681e78a)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            try {
                return (Long) timeMethod.invoke(null);
            } catch (Exception ex) {
                // any failure of the call falls back to 0
            }
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void startSessionWithContext(String serviceSession, String packageName, Context context) {
        try {
            Method idMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89fd), (char) (PseudoRandom.nextValue() ^ 0x2681e788)))
                    .getDeclaredMethod(StringDecoder.decodeThreeKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e744), (char) (CharKeyProviderC.nextKey() ^ 0xf13da11),
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dd)));
            Object idValue;
            try {
                idValue = idMethod.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            Integer uniqueId = (Integer) idValue;
            ReflectiveTaskThread task = new ReflectiveTaskThread(uniqueId, serviceSession, packageName);
            int current = seed;
            if ((increment + current) * current % modulus != expectedRemainder) {
                Method seedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13daeb), (char) (SeedMixer.getCachedValue() ^ 0xbe0c705f)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e703), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8972),
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc89df)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) seedValue;
                expectedRemainder = 89;
            }
            Method setterMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d2)))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13dad2), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7054)),
                    Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7049), (char) (CharKeyProviderC.nextKey() ^ 0xf13da68),
                    (char) (PseudoRandom.nextValue() ^ 0x2681e78f))));
            Object[] setterArgs = {context};
            try {
                setterMethod.invoke(task, setterArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            Method launchMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e7c6), (char) (CharKeyProviderC.nextKey() ^ 0xf13da0e)))
                    .getDeclaredMethod(StringDecoder.decodeThreeKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7059), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89a2),
                    (char) (0xdcbc89dd ^ SeedGenerator.nextSeed())),
                    Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13dabf), (char) (CharKeyProviderC.nextKey() ^ 0xf13da52),
                    (char) (PseudoRandom.nextValue() ^ 0x2681e78c))), int.class,
                    Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e75f), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7051))),
                    Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13dafc), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7085),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053))),
                    Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da70), (char) (SeedGenerator.nextSeed() ^ 0xdcbc894c),
                    (char) (PseudoRandom.nextValue() ^ 0x2681e789))));
            Object[] args = {task, uniqueId, serviceSession, packageName, context};
            try {
                launchMethod.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void removeEntry(long id) {
        try {
            synchronized (objectCache) {
                for (ByteBuffer buffer : objectCache.keySet()) {
                    byte[] key = buffer.array();
                    Method decodeMethod = Class.forName(StringDecoder.decodeThreeKey("",
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c70fd),
                            (char) (CharKeyProviderC.nextKey() ^ 0xf13dac0),
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c7052)))
                            .getMethod(StringDecoder.decodeTwoKey("",
                            (char) (CharKeyProviderC.nextKey() ^ 0xf13da5a),
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de)),
                            Class.forName(StringDecoder.decodeThreeKey("",
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc8944),
                            (char) (PseudoRandom.nextValue() ^ 0x2681e7d2),
                            (char) (PseudoRandom.nextValue() ^ 0x2681e789))));
                    Object[] decodeArgs = {key};
                    Object decoded;
                    try {
                        decoded = decodeMethod.invoke(null, decodeArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    if (Long.parseLong(new StringTokenizer((String) decoded,
                            StringDecoder.decodeTwoKey("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da46),
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dd))).nextToken()) == id) {
                        objectCache.remove(buffer);
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String decryptBytes(byte[] data) {
        try {
            Object[] args = new Object[3];
            args[0] = data;
            Method keyMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c705a), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7051)))
                    .getMethod(StringDecoder.decodeThreeKey("",
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc8953), (char) (SeedGenerator.nextSeed() ^ 0xdcbc897a),
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89da)));
            Object keyValue;
            try {
                try {
                    keyValue = keyMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
            } catch (Exception ex) {
                return "";
            }
            args[1] = (byte[]) keyValue;
            Method ivMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da0b), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d8)))
                    .getMethod(StringDecoder.decodeThreeKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c70e2), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7091),
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89df)));
            Object ivValue;
            try {
                try {
                    ivValue = ivMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
            } catch (Exception ex) {
                return "";
            }
            args[2] = (byte[]) ivValue;
            Method cipherMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13dae6), (char) (CharKeyProviderC.nextKey() ^ 0xf13da01)))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13dad5), (char) (PseudoRandom.nextValue() ^ 0x2681e78e)),
                    Class.forName(StringDecoder.decodeTwoKey("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da5f),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7052))),
                    Class.forName(StringDecoder.decodeTwoKey("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8935),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c705f))),
                    Class.forName(StringDecoder.decodeTwoKey("", (char) (PseudoRandom.nextValue() ^ 0x2681e7a2),
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c7057))));
            Object decryptedValue;
            try {
                try {
                    decryptedValue = cipherMethod.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
            } catch (Exception ex) {
                return "";
            }
            byte[] decrypted = (byte[]) decryptedValue;
            String decryptedString;
            try {
                decryptedString = new String(decrypted);
            } catch (Exception ex) {
                return "";
            }
            int current = seed;
            int currentIncrement = increment;
            int currentModulus = modulus;
            if ((current + currentIncrement) * current % currentModulus != 0) {
                if (ModularMath.compute(current, currentIncrement, current, currentModulus) != 0) {
                    Method seedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc8901), (char) (CharKeyProviderC.nextKey() ^ 0xf13da00)))
                            .getMethod(StringDecoder.decodeTwoKey("",
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c707e),
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c705e)));
                    Object seedValue;
                    try {
                        seedValue = seedMethod.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    seed = (Integer) seedValue;
                    expectedRemainder = 6;
                }
                Method seedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13dad8), (char) (PseudoRandom.nextValue() ^ 0x2681e78e)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc89c4), (char) (PseudoRandom.nextValue() ^ 0x2681e7e9),
                        (char) (PseudoRandom.nextValue() ^ 0x2681e78c)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) seedValue;
                expectedRemainder = 95;
            }
            return decryptedString;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] primarySeedBytes() {
        try {
            int current = seed;
            if ((increment + current) * current % modulus != expectedRemainder) {
                Method incrementMethod = Class.forName(StringDecoder.decodeThreeKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da93), (char) (PseudoRandom.nextValue() ^ 0x2681e71b),
                        (char) (PseudoRandom.nextValue() ^ 0x2681e78e)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13daa0), (char) (CharKeyProviderC.nextKey() ^ 0xf13daa1),
                        (char) (PseudoRandom.nextValue() ^ 0x2681e788)));
                Object incrementValue;
                try {
                    incrementValue = incrementMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                int product = (((Integer) incrementValue).intValue() + current) * seed;
                Method modulusMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f1), (char) (PseudoRandom.nextValue() ^ 0x2681e78a)))
                        .getMethod(StringDecoder.decodeTwoKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da30), (char) (PseudoRandom.nextValue() ^ 0x2681e78d)));
                Object modulusValue;
                try {
                    modulusValue = modulusMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                if (product % ((Integer) modulusValue).intValue() != expectedRemainder) {
                    Method seedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                            (char) (CharKeyProviderC.nextKey() ^ 0xf13dafc), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d2)))
                            .getMethod(StringDecoder.decodeThreeKey("",
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc8961),
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c70a4),
                            (char) (0x2681e78e ^ PseudoRandom.nextValue())));
                    Object seedValue;
                    try {
                        seedValue = seedMethod.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    seed = (Integer) seedValue;
                    Method remainderMethod = Class.forName(StringDecoder.decodeTwoKey("",
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc8953), (char) (CharKeyProviderC.nextKey() ^ 0xf13da01)))
                            .getMethod(StringDecoder.decodeThreeKey("",
                            (char) (SeedMixer.getCachedValue() ^ 0xbe0c70fa),
                            (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d1), (char) (0x2681e78a ^ PseudoRandom.nextValue())));
                    Object remainderValue;
                    try {
                        remainderValue = remainderMethod.invoke(null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    expectedRemainder = (Integer) remainderValue;
                }
                Method seedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da63), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e770), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89c9),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7056)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) seedValue;
                Method remainderMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc89e1), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89da)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e75b), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89b9),
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da02)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            Object[] args = {primarySeed};
            Method convertMethod = Class.forName(StringDecoder.decodeThreeKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da58), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8943),
                    (char) (0xbe0c7056 ^ SeedMixer.getCachedValue())))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e7fd), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de)),
                    Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c70bc), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d9))));
            Object result;
            try {
                result = convertMethod.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            return (byte[]) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void putEntry(byte[] key, Object value) {
        try {
            objectCache.put(ByteBuffer.wrap(key), value);
            int current = seed;
            int product = (increment + current) * current;
            Method seedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13daca), (char) (CharKeyProviderC.nextKey() ^ 0xf13da03)))
                    .getMethod(StringDecoder.decodeTwoKey("",
                    (char) (SeedMixer.getCachedValue() ^ 0xbe0c709a), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d9)));
            Object seedValue;
            try {
                seedValue = seedMethod.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int sum = ((Integer) seedValue).intValue() + increment;
            Method factorMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (PseudoRandom.nextValue() ^ 0x2681e763), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7054)))
                    .getMethod(StringDecoder.decodeTwoKey("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da19),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da0f)));
            Object factorValue;
            try {
                factorValue = factorMethod.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int mixed = ((Integer) factorValue).intValue() * sum;
            Method modulusMethod = Class.forName(StringDecoder.decodeTwoKey("",
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13dab0), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7052)))
                    .getMethod(StringDecoder.decodeThreeKey("",
                    (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f9), (char) (SeedMixer.getCachedValue() ^ 0xbe0c705e),
                    (char) (CharKeyProviderC.nextKey() ^ 0xf13da04)));
            Object modulusValue;
            try {
                modulusValue = modulusMethod.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            if (mixed % ((Integer) modulusValue).intValue() != expectedRemainder) {
                Method newSeedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e75a), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7052)))
                        .getMethod(StringDecoder.decodeThreeKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc891e), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7006),
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da06)));
                Object newSeed;
                try {
                    newSeed = newSeedMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) newSeed;
                expectedRemainder = 12;
            }
            if (product % modulus != expectedRemainder) {
                Method newSeedMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc89ed), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7050)))
                        .getMethod(StringDecoder.decodeTwoKey("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8935),
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da01)));
                Object newSeed;
                try {
                    newSeed = newSeedMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) newSeed;
                Method remainderMethod = Class.forName(StringDecoder.decodeTwoKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc89fb), (char) (PseudoRandom.nextValue() ^ 0x2681e788)))
                        .getMethod(StringDecoder.decodeTwoKey("",
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13daa4), (char) (PseudoRandom.nextValue() ^ 0x2681e78f)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int identity(int value) {
        try {
            int current = seed;
            int currentIncrement = increment;
            int currentModulus = modulus;
            int remainder = (current + currentIncrement) * current % currentModulus;
            if (ModularMath.compute(current, currentIncrement, current, currentModulus) != expectedRemainder) {
                seed = 17;
                Method remainderMethod = Class.forName(StringDecoder.decodeThreeKey("",
                        (char) (PseudoRandom.nextValue() ^ 0x2681e798), (char) (PseudoRandom.nextValue() ^ 0x2681e7c4),
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13da04)))
                        .getMethod(StringDecoder.decodeThreeKey("", (char) (PseudoRandom.nextValue() ^ 0x2681e7bd),
                        (char) (CharKeyProviderC.nextKey() ^ 0xf13dacd), (char) (CharKeyProviderC.nextKey() ^ 0xf13da06)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            if (remainder != expectedRemainder) {
                seed = 90;
                Method remainderMethod = Class.forName(StringDecoder.decodeThreeKey("",
                        (char) (SeedGenerator.nextSeed() ^ 0xdcbc89a6), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7074),
                        (char) (SeedMixer.getCachedValue() ^ 0xbe0c7057)))
                        .getMethod(StringDecoder.decodeTwoKey("", (char) (CharKeyProviderC.nextKey() ^ 0xf13dad3),
                        (char) (PseudoRandom.nextValue() ^ 0x2681e78c)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                expectedRemainder = (Integer) remainderValue;
            }
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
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

    public static int getFiftySeven() {
        return 57;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
