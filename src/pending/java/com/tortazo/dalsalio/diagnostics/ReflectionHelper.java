package com.tortazo.dalsalio.diagnostics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionHelper {

    public static int modulus = 2;
    public static int remainderTarget;
    public static int offset = 1;
    public static int cachedValue = 61;

    public static int reflectTransform(int val, long l) {
        try {
            int obfRes = (int) (l & 0xffL);
            obfRes ^= 0x0008_fc77;

            int seed = Integer.parseInt(StringDecoder.decodeOne("",
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_816c),
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_729b),
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e5df)), 16);

            Class<?> mCls = Class.forName(StringDecoder.decodeOne("",
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f2f4),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f2cd),
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_8103)));
            Method mMeth = mCls.getMethod(StringDecoder.decodeOne("",
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_7265),
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e51b),
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e5dc)), null);
            Object invResult;
            try {
                invResult = mMeth.invoke(null, null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            int first = (int) invResult + offset;

            Class<?> mi2Cls = Class.forName(StringDecoder.decodeTwo("",
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e5c9),
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_8106)));
            Method mi2Meth = mi2Cls.getMethod(StringDecoder.decodeTwo("",
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e549),
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e5d4)), null);
            Object i2Result;
            try {
                i2Result = mi2Meth.invoke(null, null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }

            // Opaque predicate that only perturbs the state fields
            if ((int) i2Result * first % modulus != remainderTarget) {
                cachedValue = 79;
                remainderTarget = 66;
            }

            int radix = (seed & 0xf) + 1;
            int shift = Integer.parseInt(StringDecoder.decodeTwo("",
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_7266),
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_8107)), radix) >> 18;

            int current = cachedValue;
            if ((offset + current) * current % modulus != 0) {
                cachedValue = 23;
                remainderTarget = 43;
            }

            Object[] args = new Object[1];
            int shifted = obfRes << 2;

            Class<?> mi3Cls = Class.forName(StringDecoder.decodeTwo("",
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e565),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f29b)));
            Method iMi3Meth = mi3Cls.getMethod(StringDecoder.decodeOne("",
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_81bf),
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_7230),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f29c)), int.class);
            args[0] = shifted * (obfRes << shift) + (shift * obfRes * shifted + (obfRes * obfRes + obfRes));
            Object ah3Ob;
            try {
                ah3Ob = iMi3Meth.invoke(null, args);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            } catch (Exception e) {
                throw e;
            }

            return val ^ (int) ah3Ob;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int transform(int val, long l) {
        try {
            int masked = (val ^ 0x01e6_af4a) << 7 ^ 0x41;
            Object[] args = new Object[1];

            int baseVal = (int) (0xffL & l) ^ Integer.parseInt(StringDecoder.decodeTwo("",
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_7273),
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_72e2)), 16);

            int mixed = ((baseVal << 2) + baseVal)
                    * ((baseVal << (Integer.parseInt(StringDecoder.decodeTwo("",
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_81bb),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f29c)), 16) - 650)) + baseVal)
                    + baseVal;

            Class<?> refCls = Class.forName(StringDecoder.decodeTwo("",
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e5c8),
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_72eb)));
            String tMeth = StringDecoder.decodeOne("",
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f2c6),
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_72b4),
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e5de));
            Method refMeth = refCls.getMethod(tMeth, int.class);
            args[0] = mixed;
            Object invoker;
            try {
                invoker = refMeth.invoke(null, args);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            } catch (Exception e) {
                throw e;
            }

            int calc = Integer.parseInt(StringDecoder.decodeTwo("",
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_7256),
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e5df)), 16);
            int shift = (int) (l & 0xfL);
            int res = masked ^ (int) invoker ^ ((calc + 20) << shift);

            // Opaque predicate that only perturbs the state fields
            int current = cachedValue;
            if ((offset + current) * current % modulus != remainderTarget) {
                cachedValue = 35;
                remainderTarget = 1;
            }

            Class<?> i1Cls = Class.forName(StringDecoder.decodeOne("",
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f2c6),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f2a1),
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_8100)));
            Method iMeth = i1Cls.getMethod(StringDecoder.decodeTwo("",
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e56d),
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_72e0)), int.class);

            Object[] resArgs = {res};
            Object iInvoker;
            try {
                iInvoker = iMeth.invoke(null, resArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            } catch (Exception e) {
                throw e;
            }

            int result = (int) iInvoker;

            Class<?> y2Cls = Class.forName(StringDecoder.decodeTwo("",
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_8197),
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_8107)));
            Method y2Meth = y2Cls.getMethod(StringDecoder.decodeOne("",
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_8185),
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_81ff),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f29b)), null);

            Object y2Result;
            try {
                y2Result = y2Meth.invoke(null, null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            } catch (Exception e) {
                throw e;
            }

            int yRes = (int) y2Result + offset;

            Class<?> offsetCls = Class.forName(StringDecoder.decodeTwo("",
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_7229),
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_72e3)));
            Method offMeth = offsetCls.getMethod(StringDecoder.decodeOne("",
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e575),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f2a1),
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_72e1)), null);

            Object offValObj;
            try {
                offValObj = offMeth.invoke(null, null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            } catch (Exception e) {
                throw e;
            }

            if (yRes * (int) offValObj % modulus != remainderTarget) {
                remainderTarget = 99;
            }

            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int hashInt(int val) throws Throwable {
        Class<?> mCls = Class.forName(StringDecoder.decodeOne("",
                (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e565),
                (char) (XorKeyProviderC.getValue() ^ 0xc028_81ee),
                (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f298)));
        Method firstMeth = mCls.getMethod(StringDecoder.decodeOne("",
                (char) (CharKeyProviderD.getKey() ^ 0xec24_72c8),
                (char) (CharKeyProviderD.getKey() ^ 0xec24_720b),
                (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f299)), null);
        Object invoker;
        try {
            invoker = firstMeth.invoke(null, null);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }

        int x = (int) invoker + offset;

        Class<?> cls = Class.forName(StringDecoder.decodeOne("",
                (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e5ee),
                (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f2c9),
                (char) (XorKeyProviderC.getValue() ^ 0xc028_8104)));
        Method meth = cls.getMethod(StringDecoder.decodeTwo("",
                (char) (CharKeyProviderD.getKey() ^ 0xec24_72ee),
                (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f29d)), null);

        Object y;
        try {
            y = meth.invoke(null, null);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }

        // Opaque predicate that only perturbs the state fields
        if ((int) y * x % modulus != remainderTarget) {
            Class<?> valueCls = Class.forName(StringDecoder.decodeTwo("",
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_72bb),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f29d)));
            Method valueMeth = valueCls.getMethod(StringDecoder.decodeOne("",
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f218),
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_81e6),
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e5db)), null);
            Object value;
            try {
                value = valueMeth.invoke(null, null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            cachedValue = (int) value;

            Class<?> targetCls = Class.forName(StringDecoder.decodeTwo("",
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_816a),
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_72e0)));
            Method targetMeth = targetCls.getMethod(StringDecoder.decodeOne("",
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_811e),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f22e),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f29f)), null);
            Object target;
            try {
                target = targetMeth.invoke(null, null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            remainderTarget = (int) target;
        }

        int shifted = val << 7;
        int current = cachedValue;

        Class<?> checkCls = Class.forName(StringDecoder.decodeTwo("",
                (char) (XorKeyProviderC.getValue() ^ 0xc028_8123),
                (char) (CharKeyProviderD.getKey() ^ 0xec24_72eb)));
        Method checkMeth = checkCls.getMethod(StringDecoder.decodeTwo("",
                (char) (XorKeyProviderC.getValue() ^ 0xc028_8179),
                (char) (CharKeyProviderD.getKey() ^ 0xec24_72e0)), null);
        Object check;
        try {
            check = checkMeth.invoke(null, null);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }

        if (((int) check + current) * cachedValue % modulus != remainderTarget) {
            Class<?> resetCls = Class.forName(StringDecoder.decodeOne("",
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f2c6),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f282),
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_72e2)));
            Method resetMeth = resetCls.getMethod(StringDecoder.decodeOne("",
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_72b2),
                    (char) (CharKeyProviderD.getKey() ^ 0xec24_7252),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f29d)), null);
            Object reset;
            try {
                reset = resetMeth.invoke(null, null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            cachedValue = (int) reset;
            remainderTarget = 98;
        }

        return shifted ^ 0xf357_a541;
    }

    public static int xorWithReflectedValue(int val, long l) {
        try {
            // Opaque predicate that only perturbs the state fields
            int current = cachedValue;
            if ((offset + current) * current % modulus != remainderTarget) {
                Class<?> fc1 = Class.forName(StringDecoder.decodeTwo("",
                        (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e574),
                        (char) (CharKeyProviderD.getKey() ^ 0xec24_72eb)));
                Method fm1 = fc1.getMethod(StringDecoder.decodeTwo("",
                        (char) (XorKeyProviderC.getValue() ^ 0xc028_81c1),
                        (char) (XorKeyProviderC.getValue() ^ 0xc028_8106)), null);

                Object res5;
                try {
                    res5 = fm1.invoke(null, null);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                cachedValue = (int) res5;
                remainderTarget = 30;
            }

            int f = 156 << (int) (l & 0xfL);

            int next = cachedValue;
            if ((offset + next) * next % modulus != 0) {
                Class<?> fc1 = Class.forName(StringDecoder.decodeOne("",
                        (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e562),
                        (char) (CharKeyProviderD.getKey() ^ 0xec24_7210),
                        (char) (CharKeyProviderD.getKey() ^ 0xec24_72e6)));
                Method fm1 = fc1.getMethod(StringDecoder.decodeOne("",
                        (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e506),
                        (char) (XorKeyProviderC.getValue() ^ 0xc028_81a6),
                        (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e5de)), null);
                Object res5;
                try {
                    res5 = fm1.invoke(null, null);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                cachedValue = (int) res5;
                remainderTarget = 47;
            }

            Object[] params = new Object[1];

            Class<?> fc1 = Class.forName(StringDecoder.decodeTwo("",
                    (char) (XorKeyProviderB.nextInt() ^ 0x73d7_e54c),
                    (char) (XorKeyProviderC.getValue() ^ 0xc028_810f)));
            Method fm1 = fc1.getMethod(StringDecoder.decodeTwo("",
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f2b1),
                    (char) (XorKeyProviderD.getSeed() ^ 0x17bd_f299)), int.class);
            params[0] = val ^ f;
            Object res5;
            try {
                res5 = fm1.invoke(null, params);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            } catch (Exception e) {
                throw e;
            }
            return (int) res5;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int getUnit() {
        return 1;
    }

    public static int getSeed() {
        return 84;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
