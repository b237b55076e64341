package com.tortazo.dalsalio.auth;

import arithmetic.ModularMath;

import android.content.Context;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

public class ReflectiveBridge {

    public static String encodedKey;
    public static String profileToken;
    public static int stepOne = 1;
    public static int modulus = 2;
    public static int stateA;
    public static int stateB;
    public static final Map<ByteBuffer, Object> bufferCache;

    static {
        try {
            ReflectiveBridge.stateA = 26;
            int currentA = ReflectiveBridge.stateA;
            int check = (stepOne + currentA) * currentA % modulus;
            int currentB = ReflectiveBridge.stateB;
            Method method = Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc39b),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae18c)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae15a),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae187)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (ArithmeticHelper.combine((Integer) result, currentA, currentA) % modulus != 0) {
                Method stateAMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadba),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae11b),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc300)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fff),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fcb),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5e)), null);
                Object valueA;
                try {
                    valueA = stateAMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveBridge.stateA = (Integer) valueA;
                Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3d5),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc302)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae182),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc362),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaa)), null);
                Object valueB;
                try {
                    valueB = stateBMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveBridge.stateB = (Integer) valueB;
            }
            if (check != currentB) {
                ReflectiveBridge.stateA = 41;
                ReflectiveBridge.stateB = 80;
            }
            bufferCache = new HashMap<>();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void initWithContext(String className, String methodName, Context ctx) {
        try {
            Method priorityMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f3d), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadac)))
                    .getDeclaredMethod(StringDecoder.decodeWithKeys("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc37c), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3d1),
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadae)), null);
            Object result;
            try {
                result = priorityMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer priority = (Integer) result;
            int encodePriority = priority;
            ReflectiveTaskThread task = new ReflectiveTaskThread(encodePriority, className, methodName);
            int currentA = ReflectiveBridge.stateA;
            if ((stepOne + currentA) * currentA % modulus != stateB) {
                ReflectiveBridge.stateA = 10;
                Method stateBMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae111),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae17b),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc305)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f0e),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc301)), null);
                Object valueB;
                try {
                    valueB = stateBMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) valueB;
            }
            Method contextMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad5a),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae165),
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fd6),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae182)),
                    Class.forName(StringDecoder.decodeInterned("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad8f), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc302))));
            Object[] contextArgs = {ctx};
            try {
                contextMethod.invoke(task, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Method startMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadd5), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc306)))
                    .getDeclaredMethod(StringDecoder.decodeWithKeys("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae162),
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f82), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5a)),
                    Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc306), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafade2),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae185))), int.class,
                    Class.forName(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae1fc),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae183))),
                    Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f37), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fe8),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae184))),
                    Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f6b), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc307))));
            Object[] startArgs = {task, priority, className, methodName, ctx};
            try {
                startMethod.invoke(null, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int updatedA = ReflectiveBridge.stateA;
            if ((stepOne + updatedA) * updatedA % modulus != 0) {
                Method stateAMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae15c),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc326),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f58)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae19b),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fb2),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc306)), null);
                Object valueA;
                try {
                    valueA = stateAMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveBridge.stateA = (Integer) valueA;
                Method stateBMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f8a),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fd0),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f54),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae183)), null);
                Object valueB;
                try {
                    valueB = stateBMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) valueB;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void collectEntry(ByteBuffer buf, List<ByteBuffer> staleKeys,
                                     Map<String, Object> regenEntries, String prefix, String suffix) {
        staleKeys.add(buf);
        StringBuilder builder = new StringBuilder().append(prefix);
        regenEntries.put(builder.append(StringDecoder.decodeWithKeys("", (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3fe),
                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadf0), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada9))).append(suffix).toString(), bufferCache.get(buf));
    }

    public static byte[] loadKeyBytes() {
        try {
            String key = ReflectiveBridge.encodedKey;
            int currentA = ReflectiveBridge.stateA;
            int check = (stepOne + currentA) * currentA % modulus;
            Method checkMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadc1), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5c)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc32f), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadae)),
                    null);
            Object expected;
            try {
                expected = checkMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (check != ((Integer) expected).intValue()) {
                ReflectiveBridge.stateA = 26;
                stateB = 92;
            }
            Method convertMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae177),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae18d)))
                    .getMethod(StringDecoder.decodeWithKeys("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc311), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadce),
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5e)),
                    Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f97), (char) (0x5aafadae ^ SeedGenerator.nextSeedInt()))));
            Object[] convertArgs = {key};
            Object converted;
            try {
                converted = convertMethod.invoke(null, convertArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            byte[] bytes = (byte[]) converted;
            int updatedA = ReflectiveBridge.stateA;
            int product = (stepOne + updatedA) * updatedA;
            Method divisorMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f2c), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f58)))
                    .getMethod(StringDecoder.decodeWithKeys("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae1dc),
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f13), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc302)),
                    null);
            Object divisor;
            try {
                divisor = divisorMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % ((Integer) divisor).intValue() != 0) {
                Method stateAMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3f0),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fcd),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc305)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f1d),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc316),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaf)), null);
                Object valueA;
                try {
                    valueA = stateAMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveBridge.stateA = (Integer) valueA;
                Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad33),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5c)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fcd),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae184)), null);
                Object valueB;
                try {
                    valueB = stateBMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) valueB;
            }
            return bytes;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void putCache(byte[] keyBytes, Object val) {
        try {
            Map<ByteBuffer, Object> cache = ReflectiveBridge.bufferCache;
            int currentA = ReflectiveBridge.stateA;
            int check = (stepOne + currentA) * currentA % modulus;
            Method checkMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3ac), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f9f),
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaf)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5b), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada9)),
                    null);
            Object expected;
            try {
                expected = checkMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (check != ((Integer) expected).intValue()) {
                Method stateAMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae114),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae185)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae146),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f7a),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5f)), null);
                Object valueA;
                try {
                    valueA = stateAMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveBridge.stateA = (Integer) valueA;
                stateB = 4;
            }
            cache.put(ByteBuffer.wrap(keyBytes), val);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String decodeBytes(byte[] keyBytes) {
        try {
            Object[] transformArgs = new Object[3];
            transformArgs[0] = keyBytes;
            Method firstBytesMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae14c),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae118),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae183)))
                    .getMethod(StringDecoder.decodeWithKeys("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc39b), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fbb),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae184)), null);
            // Any failure while decoding falls through to the state update below and yields ""
            fallback: {
                Object firstBytes;
                try {
                    try {
                        firstBytes = firstBytesMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break fallback;
                }
                transformArgs[1] = (byte[]) firstBytes;
                Method secondBytesMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f91),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad89),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae183)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5a),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59)), null);
                Object secondBytes;
                try {
                    try {
                        secondBytes = secondBytesMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break fallback;
                }
                transformArgs[2] = (byte[]) secondBytes;
                Method transformMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae14f),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f30),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae182)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3e4),
                        (char) (0x20eae183 ^ CharKeyProvider.nextKey())),
                        Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc301),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada2))),
                        Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae187))),
                        Class.forName(StringDecoder.decodeInterned("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae189),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc305))));
                Object transformed;
                try {
                    try {
                        transformed = transformMethod.invoke(null, transformArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break fallback;
                }
                byte[] curBytes = (byte[]) transformed;
                try {
                    return new String(curBytes);
                } catch (Exception e) {
                }
            }
            Method baseMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc339),
                    (char) (0x20eae182 ^ CharKeyProvider.nextKey())))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc361), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f58)),
                    null);
            Object base;
            try {
                base = baseMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = ((Integer) base).intValue() + stepOne;
            Method factorMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae136),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae1f4),
                    (char) (0xa53c3f5a ^ XorShiftRandom.getSeedInt())))
                    .getMethod(StringDecoder.decodeWithKeys("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc30f), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f85),
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada9)), null);
            Object factor;
            try {
                factor = factorMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (sum * ((Integer) factor).intValue() % modulus != stateB) {
                Method stateAMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f3b),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f57)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fe0),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc303)), null);
                Object valueA;
                try {
                    valueA = stateAMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveBridge.stateA = (Integer) valueA;
                Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae16c),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc306)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc344),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadae)), null);
                Object valueB;
                try {
                    valueB = stateBMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) valueB;
                int updatedA = ReflectiveBridge.stateA;
                if ((stepOne + updatedA) * updatedA % modulus != 0) {
                    Method nextAMethod = Class.forName(StringDecoder.decodeWithKeys("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae100),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae190),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae14e),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5c)), null);
                    Object nextA;
                    try {
                        nextA = nextAMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectiveBridge.stateA = (Integer) nextA;
                    Method nextBMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae108),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f58)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae1e4),
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc302)), null);
                    Object nextB;
                    try {
                        nextB = nextBMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateB = (Integer) nextB;
                }
            }
            return "";
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static int nextRandom() {
        try {
            int currentA = ReflectiveBridge.stateA;
            if ((stepOne + currentA) * currentA % modulus != stateB) {
                Method stateAMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc317),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadac)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc326),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae182)), null);
                Object valueA;
                try {
                    valueA = stateAMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveBridge.stateA = (Integer) valueA;
                Method probeMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae1ad),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada3)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3feb),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fab),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5b)), null);
                Object probe;
                try {
                    probe = probeMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int probeValue = (Integer) probe;
                if ((stepOne + probeValue) * probeValue % modulus != 0) {
                    Method nextAMethod = Class.forName(StringDecoder.decodeWithKeys("",
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3cc),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fb6),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5a)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae190),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae181)), null);
                    Object nextA;
                    try {
                        nextA = nextAMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectiveBridge.stateA = (Integer) nextA;
                    stateB = 38;
                }
                Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f4c),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadae)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae16a),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59)), null);
                Object valueB;
                try {
                    valueB = stateBMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) valueB;
            }
            return new Random().nextInt(Integer.MAX_VALUE);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void processTokens() throws Exception {
        try {
            Object[] collectArgs = new Object[2];
            Map<String, Object> hashMap = new HashMap<>();
            collectArgs[0] = hashMap;
            collectArgs[1] = new ArrayList<ByteBuffer>();
            Method collectMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae182),
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada3)))
                    .getDeclaredMethod(StringDecoder.decodeWithKeys("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad69),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae166),
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaf)),
                    Class.forName(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae19a),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae185))),
                    Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5b))));
            try {
                collectMethod.invoke(null, collectArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            for (String str : hashMap.keySet()) {
                StringTokenizer stringTokenizer = new StringTokenizer(str,
                        StringDecoder.decodeWithKeys("", (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f02),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3e5),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae182)));
                int currentA = ReflectiveBridge.stateA;
                if ((stepOne + currentA) * currentA % modulus != 0) {
                    Method stateAMethod = Class.forName(StringDecoder.decodeWithKeys("",
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3a2),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae139),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae186)))
                            .getMethod(StringDecoder.decodeWithKeys("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f44),
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc39d),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f58)), null);
                    Object valueA;
                    try {
                        valueA = stateAMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectiveBridge.stateA = (Integer) valueA;
                    Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae181),
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc304)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae16c),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5e)), null);
                    Object valueB;
                    try {
                        valueB = stateBMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateB = (Integer) valueB;
                }
                String nextToken = stringTokenizer.nextToken();
                String nextToken2 = stringTokenizer.nextToken();
                Class<?> cls = Class.forName(nextToken);
                Object obj = hashMap.get(str);
                if (obj == null) {
                    cls.getMethod(nextToken2, null).invoke(null, null);
                    continue;
                }
                if (obj instanceof String) {
                    Method method = cls.getMethod(nextToken2, String.class);
                    int updatedA = ReflectiveBridge.stateA;
                    int product = (stepOne + updatedA) * updatedA;
                    Method divisorMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3ee),
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc30d)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f30),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaa)), null);
                    Object divisor;
                    try {
                        divisor = divisorMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (product % ((Integer) divisor).intValue() != stateB) {
                        ReflectiveBridge.stateA = 70;
                        stateB = 28;
                    }
                    method.invoke(null, (String) obj);
                    continue;
                }
                cls.getMethod(nextToken2, Context.class).invoke(null, (Context) obj);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static byte[] encodeString(String token) {
        try {
            // Any failure while encoding falls through to the state update below and yields an empty array
            fallback: {
                Object[] transformArgs;
                try {
                    transformArgs = new Object[3];
                    transformArgs[0] = token.getBytes();
                } catch (Exception e) {
                    break fallback;
                }
                Method firstBytesMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f35),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada8)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc332),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae18c)), null);
                Object firstBytes;
                try {
                    try {
                        firstBytes = firstBytesMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break fallback;
                }
                transformArgs[1] = (byte[]) firstBytes;
                Method secondBytesMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f8d),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae182)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3f4),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae1ca),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaa)), null);
                Object secondBytes;
                try {
                    try {
                        secondBytes = secondBytesMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break fallback;
                }
                transformArgs[2] = (byte[]) secondBytes;
                Method transformMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fde),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae142),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae185)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f62),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fb3),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae184)),
                        Class.forName(StringDecoder.decodeInterned("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae15f),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae181))),
                        Class.forName(StringDecoder.decodeInterned("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad91),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc30d))),
                        Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3cf),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae180))));
                Object transformed;
                try {
                    try {
                        transformed = transformMethod.invoke(null, transformArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break fallback;
                }
                return (byte[]) transformed;
            }
            int currentA = ReflectiveBridge.stateA;
            if ((stepOne + currentA) * currentA % modulus != 0) {
                Method stateAMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc333),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae187)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae15d),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5a)), null);
                Object valueA;
                try {
                    valueA = stateAMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int newA = (Integer) valueA;
                ReflectiveBridge.stateA = newA;
                if ((stepOne + newA) * newA % modulus != 0) {
                    Method nextAMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fde),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5f)))
                            .getMethod(StringDecoder.decodeWithKeys("",
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada9),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fc1),
                            (char) (0x5aafada8 ^ SeedGenerator.nextSeedInt())), null);
                    Object nextA;
                    try {
                        nextA = nextAMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectiveBridge.stateA = (Integer) nextA;
                    stateB = 48;
                }
                Method stateBMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadc5),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae159),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5e)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc320),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f36),
                        (char) (0x20eae184 ^ CharKeyProvider.nextKey())), null);
                Object valueB;
                try {
                    valueB = stateBMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) valueB;
            }
            return new byte[0];
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static byte[] loadSecret() {
        try {
            String token = ReflectiveBridge.profileToken;
            int currentA = ReflectiveBridge.stateA;
            if ((stepOne + currentA) * currentA % modulus != 0) {
                Method stateAMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad8c),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad5a),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae185)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5c),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc307)), null);
                Object valueA;
                try {
                    valueA = stateAMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveBridge.stateA = (Integer) valueA;
                Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae1a5),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc306)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f41),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae182)), null);
                Object valueB;
                try {
                    valueB = stateBMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) valueB;
                int updatedA = ReflectiveBridge.stateA;
                if ((stepOne + updatedA) * updatedA % modulus != 0) {
                    Method nextAMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f70),
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc301)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f3a),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5f)), null);
                    Object nextA;
                    try {
                        nextA = nextAMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectiveBridge.stateA = (Integer) nextA;
                    Method nextBMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadb5),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae185)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fcc),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f58)), null);
                    Object nextB;
                    try {
                        nextB = nextBMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateB = (Integer) nextB;
                }
            }
            Method convertMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae1b7),
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f93), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc305)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc332),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae186)),
                    Class.forName(StringDecoder.decodeInterned("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad3c), (char) (0xa53c3f5f ^ XorShiftRandom.getSeedInt()))));
            Object[] argr = {token};
            Object converted;
            try {
                converted = convertMethod.invoke(null, argr);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) converted;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void buildAndSend(int domainId, long timestamp, String host,
                                    String apiToken, Object val) {
        try {
            String prefix = domainId + StringDecoder.decodeWithKeys("", (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3d5),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae126),
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadac));
            StringBuilder builder = new StringBuilder().append(prefix);
            Object[] hashArgs = new Object[1];
            Method hashMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae112),
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadac)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f7f), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada9)),
                    int.class);
            hashArgs[0] = (int) timestamp;
            Object hashed;
            try {
                hashed = hashMethod.invoke(null, hashArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            StringBuilder hashedBuilder = builder.append(((Integer) hashed).intValue());
            int firstKey = XorShiftRandom2.nextInt();
            int currentA = ReflectiveBridge.stateA;
            if ((stepOne + currentA) * currentA % modulus != 0) {
                Method stateAMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f57),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadad)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fe9),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f01),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadae)), null);
                Object valueA;
                try {
                    valueA = stateAMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveBridge.stateA = (Integer) valueA;
                Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f71),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3e9),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae18c)), null);
                Object valueB;
                try {
                    valueB = stateBMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) valueB;
            }
            String header = hashedBuilder.append(StringDecoder.decodeWithKeys("", (char) (firstKey ^ 0x28fdc36a),
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc37d), (char) (0x5aafadac ^ SeedGenerator.nextSeedInt())))
                    .toString();
            StringBuilder hostBuilder = new StringBuilder().append(header).append(host);
            char firstChar = (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad5a);
            char secondChar = (char) (CharKeyProvider.nextKey() ^ 0x20eae11e);
            int thirdKey = SeedGenerator.nextSeedInt();
            int updatedA = ReflectiveBridge.stateA;
            if ((stepOne + updatedA) * updatedA % modulus != 0) {
                ReflectiveBridge.stateA = 88;
                stateB = 69;
            }
            Object[] storeArgs = new Object[2];
            Object[] encodeArgs = new Object[1];
            String record = hostBuilder.append(StringDecoder.decodeWithKeys("", firstChar, secondChar,
                    (char) (thirdKey ^ 0x5aafadae))).toString() + apiToken + StringDecoder.decodeWithKeys(" ",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc303), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3ae),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae183));
            StringBuilder recordBuilder = new StringBuilder().append(record);
            Method timeMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae110),
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc39e),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae180)))
                    .getMethod(StringDecoder.decodeWithKeys("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad82), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadfb),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae182)), null);
            Object time;
            try {
                time = timeMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            encodeArgs[0] = recordBuilder.append(((Long) time).longValue()).toString();
            Method encodeMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadcd), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc300)))
                    .getMethod(StringDecoder.decodeWithKeys("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad6b), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc354),
                    (char) (0xa53c3f59 ^ XorShiftRandom.getSeedInt())),
                    Class.forName(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae1ce),
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc307))));
            Object encoded;
            try {
                encoded = encodeMethod.invoke(null, encodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            storeArgs[0] = (byte[]) encoded;
            storeArgs[1] = val;
            Method storeMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae105),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae1e6),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae187)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3b8), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada2)),
                    Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad1b), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc333),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae181))),
                    Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad95), (char) (0x28fdc303 ^ XorShiftRandom2.nextInt()),
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc304))));
            try {
                storeMethod.invoke(null, storeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void invokeMethod(String className, String method, String encodedArgs) {
        try {
            Method priorityMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc330), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5d)))
                    .getDeclaredMethod(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3d2), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59)),
                    null);
            Object result;
            try {
                result = priorityMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer priority = (Integer) result;
            int encodePriority = priority;
            ReflectiveTaskThread task = new ReflectiveTaskThread(encodePriority, className, method);
            Method argsMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad18), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3dd),
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5a)))
                    .getMethod(StringDecoder.decodeWithKeys("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc366), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fe0),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae181)),
                    Class.forName(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae1b3),
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadad))));
            Object[] argsArgs = {encodedArgs};
            try {
                argsMethod.invoke(task, argsArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (encodedArgs.isEmpty()) {
                encodedArgs = null;
            }
            int currentA = ReflectiveBridge.stateA;
            if ((stepOne + currentA) * currentA % modulus != stateB) {
                Method stateAMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae1ae),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad76),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae180)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae1dd),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc386),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc303)), null);
                Object valueA;
                try {
                    valueA = stateAMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int newA = (Integer) valueA;
                ReflectiveBridge.stateA = newA;
                stateB = 91;
                Method probeMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fd8),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f0b),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae187)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadfe),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadd6),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc306)), null);
                Object probe;
                try {
                    probe = probeMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (ArithmeticHelper.combine((Integer) probe, newA, newA) % modulus != 0) {
                    ReflectiveBridge.stateA = 24;
                    Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae1f7),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae182)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadbe),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadac)), null);
                    Object valueB;
                    try {
                        valueB = stateBMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateB = (Integer) valueB;
                }
            }
            Method startMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae149),
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadae)))
                    .getDeclaredMethod(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae182),
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada9)),
                    Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3e2), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3ba),
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc307))), int.class,
                    Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad40), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3faf),
                    (char) (0xa53c3f5a ^ XorShiftRandom.getSeedInt()))),
                    Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc36c), (char) (0x5aafadad ^ SeedGenerator.nextSeedInt()))),
                    Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3f3), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f91),
                    (char) (0x20eae181 ^ CharKeyProvider.nextKey()))));
            Object[] startArgs = {task, priority, className, method, encodedArgs};
            try {
                startMethod.invoke(null, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int checkState(int value) {
        try {
            int currentA = ReflectiveBridge.stateA;
            int one = ReflectiveBridge.stepOne;
            int mod = ReflectiveBridge.modulus;
            if ((currentA + one) * currentA % mod != 0) {
                if (ModularMath.compute(currentA, one, currentA, mod) != stateB) {
                    Method stateAMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f10),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae18c)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f8b),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f58)), null);
                    Object valueA;
                    try {
                        valueA = stateAMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectiveBridge.stateA = (Integer) valueA;
                    Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad7d),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae181)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae102),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada9)), null);
                    Object valueB;
                    try {
                        valueB = stateBMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateB = (Integer) valueB;
                }
                Method resetMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad44),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc357),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadae)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad31),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc301)), null);
                Object reset;
                try {
                    reset = resetMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveBridge.stateA = (Integer) reset;
                ReflectiveBridge.stepOne = 80;
            }
            return value;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void removeExpired(long now) {
        try {
            Map<ByteBuffer, Object> map = ReflectiveBridge.bufferCache;
            synchronized (map) {
                for (ByteBuffer buf : map.keySet()) {
                    byte[] bytes = buf.array();
                    Method decodeMethod;
                    Object[] decodeArgs;
                    try {
                        decodeMethod = Class.forName(StringDecoder.decodeInterned("",
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad35),
                                (char) (CharKeyProvider.nextKey() ^ 0x20eae181)))
                                .getMethod(StringDecoder.decodeInterned("",
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3fd),
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadad)),
                                Class.forName(StringDecoder.decodeInterned("",
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad8d),
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadae))));
                        decodeArgs = new Object[]{bytes};
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    Object decoded;
                    try {
                        decoded = decodeMethod.invoke(null, decodeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String t;
                    try {
                        t = (String) decoded;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    if (Long.parseLong(new StringTokenizer(t,
                            StringDecoder.decodeInterned("", (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad32),
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc306))).nextToken()) == now) {
                        ReflectiveBridge.bufferCache.remove(buf);
                        return;
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void startThread(Thread thread, int priority, String apiBase,
                                    String envToken, Object launchContext) {
        try {
            Object[] argr = new Object[2];
            long id = thread.getId();
            Class<?> cls = Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3b8), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadab)));
            String methodName = StringDecoder.decodeInterned("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad3c), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc305));
            Class<?>[] types = new Class<?>[2];
            Class<?> intType = types[0] = int.class;
            Class<?> longType = types[1] = long.class;
            Method method = cls.getMethod(methodName, types);
            argr[0] = priority;
            argr[1] = id;
            Object result;
            try {
                result = method.invoke(null, argr);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer encodePriority = (Integer) result;
            encodePriority.intValue();
            synchronized (bufferCache) {
                long threadId = thread.getId();
                Method registerMethod;
                Object[] bxq;
                try {
                    registerMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f8b),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae182)))
                            .getMethod(StringDecoder.decodeWithKeys("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae189),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae1d3),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadac)), intType, longType,
                            Class.forName(StringDecoder.decodeWithKeys("",
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3fb),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fc5),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae187))),
                            Class.forName(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f33),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5a))),
                            Class.forName(StringDecoder.decodeWithKeys("",
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc38f),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae135),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada9))));
                    bxq = new Object[]{encodePriority, threadId, apiBase, envToken, launchContext};
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                try {
                    registerMethod.invoke(null, bxq);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                thread.start();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static long readTimestamp() {
        try {
            int ks;
            try {
                ks = CharKeyProvider.nextKey();
            } catch (Exception e) {
                return 0L;
            }
            int currentA = ReflectiveBridge.stateA;
            int product = (stepOne + currentA) * currentA;
            Method divisorMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f2c), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5b)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc30f), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc305)),
                    null);
            Object divisor;
            try {
                divisor = divisorMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % ((Integer) divisor).intValue() != 0) {
                Method stateAMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3be),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3ab),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadac)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3fd),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f6f),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae186)), null);
                Object valueA;
                try {
                    valueA = stateAMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectiveBridge.stateA = (Integer) valueA;
                Method stateBMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc393),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafade6),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadae)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad74),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5c)), null);
                Object valueB;
                try {
                    valueB = stateBMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) valueB;
                int updatedA = ReflectiveBridge.stateA;
                if ((stepOne + updatedA) * updatedA % modulus != 0) {
                    ReflectiveBridge.stateA = 51;
                    stateB = 80;
                }
            }
            char classKey = (char) (ks ^ 0x20eae1f3);
            try {
                return (Long) Class.forName(StringDecoder.decodeInterned("",
                        classKey, (char) (XorShiftRandom2.nextInt() ^ 0x28fdc305)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae11d),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae10a),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada9)), null).invoke(null, null);
            } catch (Exception e) {
            }
            return 0L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static boolean isThreadAlive(String threadIdStr) {
        try {
            Object[] idArgs = new Object[1];
            int parsedId = Integer.parseInt(threadIdStr);
            Method idMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3e1), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadad)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafaded), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5d)),
                    int.class);
            idArgs[0] = parsedId;
            Object idResult;
            try {
                idResult = idMethod.invoke(null, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int progress = (Integer) idResult;
            ThreadGroup group = Thread.currentThread().getThreadGroup();
            // Walk up the thread group hierarchy looking for a thread with the resolved id
            while (group != null) {
                int numThreads = group.activeCount();
                Thread[] threads = new Thread[numThreads];
                group.enumerate(threads, true);
                int currentA = ReflectiveBridge.stateA;
                if ((stepOne + currentA) * currentA % modulus != 0) {
                    Method stateAMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc357),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5d)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f02),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f57)), null);
                    Object valueA;
                    try {
                        valueA = stateAMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectiveBridge.stateA = (Integer) valueA;
                    Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3dc),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae182)))
                            .getMethod(StringDecoder.decodeWithKeys("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae19c),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae160),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaa)), null);
                    Object valueB;
                    try {
                        valueB = stateBMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateB = (Integer) valueB;
                }
                for (int t = 0; t < numThreads; t++) {
                    if (threads[t].getId() == progress) {
                        return true;
                    }
                    int loopA = ReflectiveBridge.stateA;
                    Method loopMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae11e),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae187)))
                            .getMethod(StringDecoder.decodeWithKeys("",
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3ba),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad45),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59)), null);
                    Object loopValue;
                    try {
                        loopValue = loopMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if ((((Integer) loopValue).intValue() + loopA) * loopA % modulus != 0) {
                        Method stateAMethod = Class.forName(StringDecoder.decodeWithKeys("",
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3ff7),
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc376),
                                (char) (CharKeyProvider.nextKey() ^ 0x20eae183)))
                                .getMethod(StringDecoder.decodeWithKeys("",
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad1c),
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3c2),
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5d)), null);
                        Object valueA;
                        try {
                            valueA = stateAMethod.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        ReflectiveBridge.stateA = (Integer) valueA;
                        Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fb2),
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada2)))
                                .getMethod(StringDecoder.decodeInterned("",
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5c),
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc302)), null);
                        Object valueB;
                        try {
                            valueB = stateBMethod.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        stateB = (Integer) valueB;
                    }
                }
                group = group.getParent();
            }
            return false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static boolean isExpired(String timeSinceSt, long now) {
        try {
            int currentA = ReflectiveBridge.stateA;
            if ((stepOne + currentA) * currentA % modulus != 0) {
                ReflectiveBridge.stateA = 52;
                Method stateBMethod = Class.forName(StringDecoder.decodeInterned("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad29),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc305)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae199),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae1fc),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5e)), null);
                Object valueB;
                try {
                    valueB = stateBMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateB = (Integer) valueB;
            }
            long tokenTime = Long.parseLong(timeSinceSt);
            int updatedA = ReflectiveBridge.stateA;
            if ((stepOne + updatedA) * updatedA % modulus != stateB) {
                ReflectiveBridge.stateA = 88;
                stateB = 43;
            }
            return now - tokenTime > 10000;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void purgeStale(Map<String, Object> regenEntries, List<ByteBuffer> staleKeys) {
        try {
            Method timeMethod = Class.forName(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae102),
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59)))
                    .getMethod(StringDecoder.decodeWithKeys("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae1b8),
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f4d), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5d)),
                    null);
            Object time;
            try {
                time = timeMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Long now = (Long) time;
            now.longValue();
            Map<ByteBuffer, Object> map = ReflectiveBridge.bufferCache;
            synchronized (map) {
                for (ByteBuffer buf : map.keySet()) {
                    byte[] bytes = buf.array();
                    Method decodeMethod;
                    Object[] decodeArgs;
                    try {
                        decodeMethod = Class.forName(StringDecoder.decodeInterned("",
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fb7),
                                (char) (CharKeyProvider.nextKey() ^ 0x20eae184)))
                                .getMethod(StringDecoder.decodeWithKeys("",
                                (char) (CharKeyProvider.nextKey() ^ 0x20eae1ea),
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad1c),
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc304)),
                                Class.forName(StringDecoder.decodeInterned("",
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadb3),
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc306))));
                        decodeArgs = new Object[]{bytes};
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    Object decoded;
                    try {
                        decoded = decodeMethod.invoke(null, decodeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String text;
                    try {
                        text = (String) decoded;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    StringTokenizer tokenizer = new StringTokenizer(text,
                            StringDecoder.decodeInterned("", (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad53),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadab)));
                    tokenizer.nextToken();
                    String threadToken = tokenizer.nextToken();
                    String prefixToken = tokenizer.nextToken();
                    String suffixToken = tokenizer.nextToken();
                    String timeToken = tokenizer.nextToken();
                    Method expiredMethod;
                    Object[] expiredArgs;
                    try {
                        expiredMethod = Class.forName(StringDecoder.decodeInterned("",
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f26),
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc303)))
                                .getDeclaredMethod(StringDecoder.decodeInterned("",
                                (char) (CharKeyProvider.nextKey() ^ 0x20eae1be),
                                (char) (CharKeyProvider.nextKey() ^ 0x20eae18c)),
                                Class.forName(StringDecoder.decodeWithKeys("",
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f7a),
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc32e),
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada9))), long.class);
                        expiredArgs = new Object[]{timeToken, now};
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    Object expired;
                    try {
                        expired = expiredMethod.invoke(null, expiredArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Method aliveMethod;
                    Object[] aliveArgs;
                    notExpired: {
                        Method collectMethod;
                        Object[] collectArgs;
                        try {
                            if (!(Boolean) expired) {
                                aliveMethod = Class.forName(StringDecoder.decodeInterned("",
                                        (char) (CharKeyProvider.nextKey() ^ 0x20eae1a6),
                                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc30d)))
                                        .getDeclaredMethod(StringDecoder.decodeInterned("",
                                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadb8),
                                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5f)),
                                        Class.forName(StringDecoder.decodeWithKeys("",
                                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad98),
                                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3bb),
                                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f58))));
                                aliveArgs = new Object[]{threadToken};
                                break notExpired;
                            }
                            Class<?> cls = Class.forName(StringDecoder.decodeInterned("",
                                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f78),
                                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc304)));
                            String collectName = StringDecoder.decodeInterned("",
                                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f51),
                                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc305));
                            Class<?>[] types = new Class<?>[5];
                            types[0] = Class.forName(StringDecoder.decodeInterned("",
                                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fe0),
                                    (char) (CharKeyProvider.nextKey() ^ 0x20eae181)));
                            types[1] = Class.forName(StringDecoder.decodeWithKeys("",
                                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada6),
                                    (char) (0xa53c3fe0 ^ XorShiftRandom.getSeedInt()),
                                    (char) (CharKeyProvider.nextKey() ^ 0x20eae183)));
                            types[2] = Class.forName(StringDecoder.decodeInterned("",
                                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f8b),
                                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5a)));
                            types[3] = Class.forName(StringDecoder.decodeWithKeys("",
                                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f4b),
                                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fe4),
                                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadab)));
                            types[4] = Class.forName(StringDecoder.decodeWithKeys("",
                                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3d4),
                                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad6f),
                                    (char) (CharKeyProvider.nextKey() ^ 0x20eae184)));
                            collectMethod = cls.getDeclaredMethod(collectName, types);
                            collectArgs = new Object[]{buf, staleKeys, regenEntries, prefixToken, suffixToken};
                        } catch (Throwable e) {
                            throw new IllegalMonitorStateException();
                        }
                        try {
                            collectMethod.invoke(null, collectArgs);
                            continue;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    Object alive;
                    try {
                        alive = aliveMethod.invoke(null, aliveArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    boolean isAlive;
                    try {
                        isAlive = (Boolean) alive;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    if (!isAlive) {
                        staleKeys.add(buf);
                        regenEntries.put(prefixToken + StringDecoder.decodeWithKeys("",
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc35b),
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad4a),
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadae)) + suffixToken,
                                ReflectiveBridge.bufferCache.get(buf));
                    }
                }
                for (ByteBuffer buf : staleKeys) {
                    ReflectiveBridge.bufferCache.remove(buf);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantFiftyFive() {
        return 55;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    // Rethrows checked exceptions unwrapped from reflective calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
