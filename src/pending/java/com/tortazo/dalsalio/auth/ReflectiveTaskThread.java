package com.tortazo.dalsalio.auth;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTaskThread extends Thread {

    private Context context;
    private int processId;
    private long threadId;
    private String className;
    private String methodName;
    private String argument;

    public static int stateCode = 26;
    public static int expected;

    public static int modulus = 2;
    public static int step = 1;

    public static int getBaseTwo() {
        return 2;
    }
    public static int getZero() {
        return 0;
    }
    public static int getSeed64() {
        return 64;
    }

    public ReflectiveTaskThread(int processId, String className, String methodName) {
        super();
        this.processId = processId;
        this.className = className;
        this.methodName = methodName;
        this.argument = "";
    }

    // Calls the static target method with the context, with the argument, or without arguments.
    private void invokeTarget() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException,
            IllegalAccessException {
        try {
            Class<?> targetClass = Class.forName(className);
            if (context != null) {
                targetClass.getMethod(methodName, Context.class).invoke(null, context);
            } else if (!argument.isEmpty()) {
                Method target = targetClass.getMethod(methodName, String.class);
                int state = stateCode;
                if ((step + state) * state % modulus != 0) {
                    Method stateSource = Class.forName(StringDecoder.decodeInterned("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae146),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae18c)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadcc),
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc30d)), null);
                    Object stateValue;
                    try {
                        stateValue = stateSource.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateCode = (Integer) stateValue;
                    expected = 72;
                }
                target.invoke(null, argument);
            } else {
                Method target = targetClass.getMethod(methodName, null);
                int state = stateCode;
                int check = (step + state) * state % modulus;
                Method zeroSource = Class.forName(StringDecoder.decodeInterned("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad32),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae182)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f84),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadc6),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc301)), null);
                Object zeroValue;
                try {
                    zeroValue = zeroSource.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (check != ((Integer) zeroValue).intValue()) {
                    Method stateSource = Class.forName(StringDecoder.decodeWithKeys("",
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad36),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada3),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae180)))
                            .getMethod(StringDecoder.decodeWithKeys("",
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadb9),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fd7),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadab)), null);
                    Object stateValue;
                    try {
                        stateValue = stateSource.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateCode = (Integer) stateValue;
                    Method expectedSource = Class.forName(StringDecoder.decodeWithKeys("",
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad8b),
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc359),
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc300)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad25),
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5b)), null);
                    Object expectedValue;
                    try {
                        expectedValue = expectedSource.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expected = (Integer) expectedValue;
                }
                target.invoke(null, null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Every exit path below updates the process id with the thread id before leaving.
    private void executeStages() {
        try {
            Throwable failure;
            onThrowable:
            {
                InvocationTargetException invocationFailure;
                onInvocationFailure:
                {
                    onException:
                    {
                        this.threadId = Thread.currentThread().getId();
                        int currentProcessId = this.processId;
                        Class<?> updateClass = Class.forName(StringDecoder.decodeInterned("",
                                (char) (CharKeyProvider.nextKey() ^ 0x20eae1cb),
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc307)));
                        String updateName = StringDecoder.decodeInterned("",
                                (char) (CharKeyProvider.nextKey() ^ 0x20eae190),
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5d));
                        Class[] updateTypes = new Class[1];
                        Class<Integer> intType = int.class;
                        updateTypes[0] = intType;
                        Method updateMethod = updateClass.getMethod(updateName, updateTypes);
                        Object[] updateArgs = {currentProcessId};
                        Object updateResult;
                        try {
                            try {
                                try {
                                    updateResult = updateMethod.invoke(null, updateArgs);
                                } catch (InvocationTargetException caught) {
                                    try {
                                        throw caught.getCause();
                                    } catch (InvocationTargetException cause) {
                                        invocationFailure = cause;
                                        break onInvocationFailure;
                                    }
                                }
                            } catch (Exception caught) {
                                break onException;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break onThrowable;
                        }
                        int updatedProcessId = (Integer) updateResult;
                        this.processId = updatedProcessId;
                        long currentThreadId = this.threadId;
                        Class<?> pairClass = Class.forName(StringDecoder.decodeWithKeys("",
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad00),
                                (char) (CharKeyProvider.nextKey() ^ 0x20eae17d),
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5c)));
                        String pairName = StringDecoder.decodeInterned("",
                                (char) (CharKeyProvider.nextKey() ^ 0x20eae163),
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc305));
                        Class<Long> longType = long.class;
                        Method pairMethod = pairClass.getMethod(pairName, intType, longType);
                        Object[] pairArgs = {updatedProcessId, currentThreadId};
                        Object pairResult;
                        try {
                            try {
                                try {
                                    pairResult = pairMethod.invoke(null, pairArgs);
                                } catch (InvocationTargetException caught) {
                                    try {
                                        throw caught.getCause();
                                    } catch (InvocationTargetException cause) {
                                        invocationFailure = cause;
                                        break onInvocationFailure;
                                    }
                                }
                            } catch (Exception caught) {
                                break onException;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break onThrowable;
                        }
                        int pairedProcessId = (Integer) pairResult;
                        this.processId = pairedProcessId;
                        Method declaredMethod = Class.forName(StringDecoder.decodeInterned("",
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3e7),
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f57)))
                                .getDeclaredMethod(StringDecoder.decodeWithKeys("",
                                (char) (XorShiftRandom2.nextInt() ^ 0x28fdc32f),
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f64),
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5a)), null);
                        try {
                            try {
                                try {
                                    declaredMethod.invoke(this, null);
                                } catch (InvocationTargetException caught) {
                                    try {
                                        throw caught.getCause();
                                    } catch (InvocationTargetException cause) {
                                        invocationFailure = cause;
                                        break onInvocationFailure;
                                    }
                                }
                            } catch (Exception caught) {
                                break onException;
                            }
                        } catch (Throwable caught) {
                            failure = caught;
                            break onThrowable;
                        }
                        int state = stateCode;
                        int stepValue = step;
                        int sum = state + stepValue;
                        int mod = modulus;
                        if ((stepValue + state) * state % mod != expected) {
                            stateCode = 99;
                            expected = 97;
                        }
                        if (sum * state % mod != expected) {
                            Method stateSource = Class.forName(StringDecoder.decodeInterned("",
                                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc30b),
                                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5d)))
                                    .getMethod(StringDecoder.decodeWithKeys("",
                                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f36),
                                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3a7),
                                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadab)), null);
                            Object stateValue;
                            try {
                                stateValue = stateSource.invoke(null, null);
                            } catch (InvocationTargetException caught) {
                                throw caught.getCause();
                            }
                            stateCode = (Integer) stateValue;
                            expected = 74;
                        }
                        className = "";
                        methodName = "";
                        Object[] finishArgs = new Object[1];
                        Object[] releaseArgs = new Object[2];
                        int finalProcessId = this.processId;
                        long finalThreadId = this.threadId;
                        Method releaseMethod = Class.forName(StringDecoder.decodeInterned("",
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f24),
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada3)))
                                .getMethod(StringDecoder.decodeWithKeys("",
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f3a),
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad13),
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaf)), intType, longType);
                        releaseArgs[0] = finalProcessId;
                        releaseArgs[1] = finalThreadId;
                        Object releaseResult;
                        try {
                            releaseResult = releaseMethod.invoke(null, releaseArgs);
                        } catch (InvocationTargetException caught) {
                            throw caught.getCause();
                        }
                        long releasedProcessId = this.processId = (Integer) releaseResult;
                        Method finishMethod = Class.forName(StringDecoder.decodeWithKeys("",
                                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad72),
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fbf),
                                (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5b)))
                                .getMethod(StringDecoder.decodeInterned("",
                                (char) (0x20eae13b ^ CharKeyProvider.nextKey()),
                                (char) (0x5aafada8 ^ SeedGenerator.nextSeedInt())), longType);
                        finishArgs[0] = releasedProcessId;
                        try {
                            finishMethod.invoke(null, finishArgs);
                            return;
                        } catch (InvocationTargetException caught) {
                            throw caught.getCause();
                        }
                    }
                    // an Exception was raised by one of the calls above
                    Object[] finishArgs = new Object[1];
                    Object[] releaseArgs = new Object[2];
                    int finalProcessId = this.processId;
                    long finalThreadId = this.threadId;
                    Class<?> releaseClass = Class.forName(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f02),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaa)));
                    String releaseName = StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3aa),
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae182));
                    Class[] releaseTypes = new Class[2];
                    releaseTypes[0] = int.class;
                    Class longType = releaseTypes[1] = long.class;
                    Method releaseMethod = releaseClass.getMethod(releaseName, releaseTypes);
                    releaseArgs[0] = finalProcessId;
                    releaseArgs[1] = finalThreadId;
                    Object releaseResult;
                    try {
                        releaseResult = releaseMethod.invoke(null, releaseArgs);
                    } catch (InvocationTargetException caught) {
                        throw caught.getCause();
                    }
                    long releasedProcessId = this.processId = (Integer) releaseResult;
                    Method finishMethod = Class.forName(StringDecoder.decodeInterned("",
                            (char) (CharKeyProvider.nextKey() ^ 0x20eae127),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafada9)))
                            .getMethod(StringDecoder.decodeInterned("",
                            (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3d3),
                            (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaa)), longType);
                    finishArgs[0] = releasedProcessId;
                    try {
                        finishMethod.invoke(null, finishArgs);
                        return;
                    } catch (InvocationTargetException caught) {
                        throw caught.getCause();
                    }
                }
                // an InvocationTargetException was raised; its target is passed to the error handler
                Throwable targetException = invocationFailure.getTargetException();
                Method errorHandler = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f9e),
                        (char) (0x5aafada8 ^ SeedGenerator.nextSeedInt())))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f52),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc352),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae184)),
                        Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad73),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad0d),
                        (char) (0xa53c3f5a ^ XorShiftRandom.getSeedInt()))));
                Object[] handlerArgs = {targetException};
                try {
                    try {
                        errorHandler.invoke(null, handlerArgs);
                    } catch (InvocationTargetException caught) {
                        throw caught.getCause();
                    }
                } catch (Throwable caught) {
                    failure = caught;
                    break onThrowable;
                }
                Object[] finishArgs = new Object[1];
                Object[] releaseArgs = new Object[2];
                int finalProcessId = this.processId;
                long finalThreadId = this.threadId;
                Class<?> releaseClass = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f98),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc306)));
                String releaseName = StringDecoder.decodeInterned("",
                        (char) (0x20eae13b ^ CharKeyProvider.nextKey()),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc300));
                Class[] releaseTypes = new Class[2];
                releaseTypes[0] = int.class;
                Class longType = releaseTypes[1] = long.class;
                Method releaseMethod = releaseClass.getMethod(releaseName, releaseTypes);
                releaseArgs[0] = finalProcessId;
                releaseArgs[1] = finalThreadId;
                Object releaseResult;
                try {
                    releaseResult = releaseMethod.invoke(null, releaseArgs);
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                }
                long releasedProcessId = this.processId = (Integer) releaseResult;
                Method finishMethod = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc34a),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae144),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadac)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae1e7),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc39d),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae184)), longType);
                finishArgs[0] = releasedProcessId;
                try {
                    finishMethod.invoke(null, finishArgs);
                    return;
                } catch (InvocationTargetException caught) {
                    throw caught.getCause();
                }
            }
            // any other Throwable: update the process id, then rethrow it
            Object[] finishArgs = new Object[1];
            Object[] releaseArgs = new Object[2];
            int finalProcessId = this.processId;
            long finalThreadId = this.threadId;
            Class<?> releaseClass = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadd0), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f91),
                    (char) (0x5aafadab ^ SeedGenerator.nextSeedInt())));
            String releaseName = StringDecoder.decodeWithKeys("",
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fd8), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3fa),
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc303));
            Class[] releaseTypes = new Class[2];
            releaseTypes[0] = int.class;
            Class longType = releaseTypes[1] = long.class;
            Method releaseMethod = releaseClass.getMethod(releaseName, releaseTypes);
            releaseArgs[0] = finalProcessId;
            releaseArgs[1] = finalThreadId;
            Object releaseResult;
            try {
                releaseResult = releaseMethod.invoke(null, releaseArgs);
            } catch (InvocationTargetException caught) {
                throw caught.getCause();
            }
            long releasedProcessId = this.processId = (Integer) releaseResult;
            Method finishMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafade0), (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f6b),
                    (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5e)))
                    .getMethod(StringDecoder.decodeInterned("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadc2),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae18c)), longType);
            finishArgs[0] = releasedProcessId;
            try {
                finishMethod.invoke(null, finishArgs);
            } catch (InvocationTargetException caught) {
                throw caught.getCause();
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setArgument(String info) {
        try {
            int state = stateCode;
            if ((step + state) * state % modulus != expected) {
                stateCode = 64;
                Method stateSource = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc368),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc307)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc37a),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaa)), null);
                Object stateValue;
                try {
                    stateValue = stateSource.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) stateValue;
            }
            int updatedState = stateCode;
            if ((step + updatedState) * updatedState % modulus != 0) {
                stateCode = 7;
                expected = 92;
            }
            this.argument = info;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void run() {
        try {
            int state = stateCode;
            if ((step + state) * state % modulus != expected) {
                stateCode = 85;
                Method stateSource = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f24),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f58)))
                        .getMethod(StringDecoder.decodeWithKeys("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fa4),
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae1ac),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5e)), null);
                Object stateValue;
                try {
                    stateValue = stateSource.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) stateValue;
            }
            int updatedState = stateCode;
            if ((step + updatedState) * updatedState % modulus != 0) {
                Method stateSource = Class.forName(StringDecoder.decodeInterned("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae1fa),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f5b)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (CharKeyProvider.nextKey() ^ 0x20eae17c),
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3f59)), null);
                Object stateValue;
                try {
                    stateValue = stateSource.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateCode = (Integer) stateValue;
                Method expectedSource = Class.forName(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom.getSeedInt() ^ 0xa53c3fbc),
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc306)))
                        .getMethod(StringDecoder.decodeInterned("",
                        (char) (XorShiftRandom2.nextInt() ^ 0x28fdc36d),
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadaf)), null);
                Object expectedValue;
                try {
                    expectedValue = expectedSource.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) expectedValue;
            }
            Method declaredMethod = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadfe),
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae18a),
                    (char) (XorShiftRandom2.nextInt() ^ 0x28fdc301)))
                    .getDeclaredMethod(StringDecoder.decodeInterned("",
                    (char) (CharKeyProvider.nextKey() ^ 0x20eae105),
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadad)), null);
            try {
                declaredMethod.invoke(this, null);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
