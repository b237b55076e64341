/*
 * Writes Android log messages at info, warning, debug and error levels, either through static
 * one-shot calls or through a TimedLogger instance that keeps a message prefix and a start time
 * for measuring elapsed milliseconds. Log tags and fixed message fragments are produced at run
 * time by StringDecoder from key characters, each made by XORing a value from one of several
 * provider classes with a constant. Many steps look up a class and a static no-argument method by
 * decoded names and invoke them through reflection. Four public static integers, seed, increment,
 * divisor and expected, are shared by every method and instance. Most methods test (seed +
 * increment) * seed % divisor against expected or zero and may reassign seed and expected before
 * logging. The static initializer must finish before any member is usable, and recordStart should
 * run before logElapsed so that the elapsed time is measured from a real start.
 */
package com.tortazo.dalsalio.crypto;

import arithmetic.ModularMath;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

public class TimedLogger {
  /**
   * Divisor of the shared check. With this starting value 2 and increment 1, (seed + 1) * seed is
   * a product of two consecutive integers and so is even, keeping its parity even after int
   * overflow; for example seed 28 gives 29 * 28 = 812, and 812 % 2 = 0. Setting this field to 0
   * makes every such check throw ArithmeticException.
   */
  public static int divisor = 2 ;
  /**
   * Added to seed in each check. The field is public and mutable, so any class can change it, and
   * every method and instance sees the new value.
   */
  public static int increment = 1 ;
  /**
   * Starts at the int default 0, is set to 28 in the static initializer and is reassigned by many
   * methods, so its value at any point depends on which calls ran before.
   */
  public static int seed ;
  /**
   * Stays at the int default 0 until some method assigns it. Checks compare their remainder either
   * with this field or with the literal 0.
   */
  public static int expected;
  /**
   * Assigned once, at the end of the static initializer, from a decoded string. The catch there
   * always throws, so the compiler accepts this final field as definitely assigned.
   */
  private static final String tag;
  /**
   * Wall-clock milliseconds written by recordStart; stays 0 until that method runs.
   */
  private long startTime;
  /**
   * Prefix placed before every instance log message. A null prefix is appended as the text null by
   * StringBuilder and by string concatenation.
   */
  private final String message;

  static {
    // Runs once, when the class is initialized. Any exception here escapes through rethrow. The
    // JVM wraps a throwable that is not an Error in ExceptionInInitializerError, and later uses of
    // the class then fail with NoClassDefFoundError.
    try {
      // Set before the reflective calls below. With increment 1 and divisor 2, the nested check
      // computes (28 + 1) * 28 % 2 = 0 and compares that with expected.
      seed = 28;
      // Each step resolves a class by a decoded name, looks up a public no-argument method on it
      // (null parameter types count as an empty array) and invokes it with a null receiver, so
      // that method must be static. Java evaluates arguments left to right, so the provider
      // methods run in exactly this textual order. A missing class or method throws
      // ClassNotFoundException or NoSuchMethodException.
      Method method = Class.forName(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da04), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8968), (char) (CharKeyProviderC.nextKey() ^ 0xf13da07))).getMethod(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8943), (char) (SeedMixer.getCachedValue() ^ 0xbe0c707b), (char) (PseudoRandom.nextValue() ^ 0x2681e78a)), (Class[]) null);
      Object result;
      try {
        // InvocationTargetException is unwrapped here, so the exception thrown by the invoked
        // method itself propagates rather than the reflection wrapper.
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      // Each returned value must be a boxed Integer. Any other type throws ClassCastException, and
      // null throws NullPointerException on unboxing.
      int sum = (Integer) result + increment;
      method = Class.forName(StringDecoder.decodeFirst("", (char) (PseudoRandom.nextValue() ^ 0x2681e7b1), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8907), (char) (0xf13da04 ^ CharKeyProviderC.nextKey()))).getMethod(StringDecoder.decodeSecond("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c704e), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      // If the first call returns x and the second returns y, product = y * (x + increment); for
      // example x = 3 and y = 3 give 12.
      int product = (Integer) result * sum;
      method = Class.forName(StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8968), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d3))).getMethod(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e7ba), (char) (PseudoRandom.nextValue() ^ 0x2681e788)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      // The third returned integer is used as the modulus. If it is 0, this line throws
      // ArithmeticException, which leaves the initializer as described above.
      if (product % (Integer) result != expected) {
        if ((seed+increment)*seed%divisor!=expected){
          seed = 14;
          expected = 96;
        }
        method = Class.forName(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da05), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dc))).getMethod(StringDecoder.decodeSecond("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c702b), (char) (0xdcbc89d3 ^ SeedGenerator.nextSeed())), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        // In this branch, seed and expected are replaced by the return values of two further
        // reflective calls.
        seed = (Integer) result;
        method = Class.forName(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89e3), (char) (CharKeyProviderC.nextKey() ^ 0xf13daa7), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de))).getMethod(StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8908), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d9)), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        expected = (Integer) result;
      }
      // The tag is decoded only after all checks succeed, so any earlier failure leaves the class
      // uninitialized.
      tag = StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89c6), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de));
    } catch (Throwable t) {
      // rethrow always throws, so this outer throw is never executed. It exists so the compiler
      // sees the catch block end abruptly.
      throw rethrow(t);
    }
  }

  /**
   * Only stores the prefix; startTime stays 0 until recordStart runs.
   */
  public TimedLogger(String str) {
    this.message = str;
  }

  /**
   * Returns the constant 0 and has no side effects.
   */
  public static int getZero()

  {
    return 0;
  }


  public static int getOne() {
    return (1);
  }

  public static int getTwo(){
    return (2);
  }

  /**
   * Returns 2, the same value as getTwo.
   */
  public static int getFallback() {
    return (2);
  }

  /**
   * Decodes the tag first and then runs the shared check, which may reassign seed and expected,
   * before calling Log.i. Reflective failures propagate under the declared Throwable.
   */
  public static void logInfo(String str) throws Throwable {
    String decodeFirst = StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc899f), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7025), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7056));
    // The remainder is compared with the current expected; for example, after the static
    // initializer with seed 28, the left side is 812 % 2 = 0.
    if ((seed+increment) * seed % divisor !=expected){
      // ModularMath.compute receives the same operands as the check above, in the order seed,
      // increment, seed, divisor.
      if (ModularMath.compute(seed,increment,seed,divisor)!=0){
        seed = 55;
        expected = 11;
      }
      seed = 9;
      Method method = Class.forName(StringDecoder.decodeSecond("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c705c), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7054))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c70dd), (char) (PseudoRandom.nextValue() ^ 0x2681e75f), (char) (PseudoRandom.nextValue() ^ 0x2681e78a)), (Class[]) null);
      Object result;
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      expected = (Integer) result;
    }
    Log.i(decodeFirst, str);
  }

  /**
   * Logs str at warning level. The tag is built from two key characters, one taken before the
   * first shared check and one taken after it.
   */
  public static void logWarning(String str) throws Throwable {
    // Computed before the first check, so this SeedGenerator call happens before the PseudoRandom
    // call that supplies the tag's second key.
    char secondSeed = (char) (SeedGenerator.nextSeed() ^ 0xdcbc8932);
    if ((seed+increment)*seed%divisor!=expected){
      // With seed 70, the second check computes (71 * 70) % 2 = 4970 % 2 = 0 and compares it with
      // 13. Whenever this branch runs, the branch below therefore runs too.
      seed = 70;
      expected = 13;
    }
    String decodeSecond = StringDecoder.decodeSecond("", secondSeed, (char) (PseudoRandom.nextValue() ^ 0x2681e78e));
    if ((seed+increment)*seed%divisor!=expected){
      Method method = Class.forName(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da40), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7054))).getMethod(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e720), (char) (PseudoRandom.nextValue() ^ 0x2681e78a)), (Class[]) null);
      Object result;
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      // Here seed comes from the reflective call, while expected is fixed at 13.
      seed = (Integer) result;
      expected = 13;
    }
    Log.w(decodeSecond, str);
  }

  /**
   * Builds a logger for str, may update the shared seed and expected, then reflectively invokes a
   * no-argument method on the new instance and returns the instance only if that call completes.
   * Every throwable, checked or not, leaves through rethrow even though no throws clause is
   * declared.
   */
  public static TimedLogger createAndStart(String str) {
    try {
      TimedLogger timedLogger = new TimedLogger(str);
      // Compares with 0 rather than expected. For example, seed 55 gives 56 * 55 = 3080, and 3080
      // % 2 = 0.
      if ((seed+increment)*seed%divisor!=0){
        // Captured before the reflective call and reduced modulo that call's result. A zero result
        // throws ArithmeticException.
        int product = (increment + seed) * seed;
        Method method = Class.forName(StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc892d), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7057))).getMethod(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da50), (char) (CharKeyProviderC.nextKey() ^ 0xf13da05)), (Class[]) null);
        Object result;
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        if (product % (Integer) result !=expected) {
          seed = 55;
          method = Class.forName(StringDecoder.decodeFirst("", (char) (PseudoRandom.nextValue() ^ 0x2681e72f), (char) (SeedMixer.getCachedValue() ^ 0xbe0c70a5), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7051))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c70a0), (char) (PseudoRandom.nextValue() ^ 0x2681e70b), (char) (PseudoRandom.nextValue() ^ 0x2681e78c)), (Class[]) null);
          try {
            result = method.invoke(null, new Object[0]);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          expected = (Integer) result;
        }
        method = Class.forName(StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89b7), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7050))).getMethod(StringDecoder.decodeFirst("", (char) (PseudoRandom.nextValue() ^ 0x2681e75f), (char) (PseudoRandom.nextValue() ^ 0x2681e789), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7056)), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        seed = (Integer) result;
        expected = 26;
      }
      // Looked up on a decoded class name but invoked with the new logger as receiver. If the
      // method is an instance method, the logger must be an instance of its declaring class,
      // otherwise invoke throws IllegalArgumentException.
      Method startMethod = Class.forName(StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc894f), (char) (CharKeyProviderC.nextKey() ^ 0xf13da07))).getMethod(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da19), (char) (PseudoRandom.nextValue() ^ 0x2681e77f), (char) (CharKeyProviderC.nextKey() ^ 0xf13da02)), (Class[]) null);
      try {
        startMethod.invoke(timedLogger, new Object[0]);
        return timedLogger;
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Logs str at debug level after up to two updates of seed and expected. The first check uses a
   * modulus returned by a reflective call, and the second uses the shared divisor.
   */
  public static void logDebug(String str) throws Throwable {
    // Computed from seed before this method reassigns it.
    int product = (increment + seed) * seed;
    Method method = Class.forName(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc894c), (char) (CharKeyProviderC.nextKey() ^ 0xf13da59), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89da))).getMethod(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13dadd), (char) (CharKeyProviderC.nextKey() ^ 0xf13da0f)), (Class[]) null);
    Object result;
    try {
      result = method.invoke(null, new Object[0]);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    // A returned modulus of 0 throws ArithmeticException here.
    if (product % (Integer) result!=expected){
      seed = 22;
      method = Class.forName(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13dab3), (char) (CharKeyProviderC.nextKey() ^ 0xf13dab6), (char) (PseudoRandom.nextValue() ^ 0x2681e78d))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c707d), (char) (PseudoRandom.nextValue() ^ 0x2681e78f), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7050)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      expected = (Integer) result;
    }
    // Uses the values that may have just been written. If the branch above ran, seed 22 gives (23
    // * 22) % 2 = 506 % 2 = 0, which is compared with the new expected.
    if ((seed+increment)*seed%divisor!=expected){
      method = Class.forName(StringDecoder.decodeSecond("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7022), (char) (CharKeyProviderC.nextKey() ^ 0xf13da0e))).getMethod(StringDecoder.decodeSecond("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c70ee), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7055)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      seed = (Integer) result;
      expected = 61;
    }
    // The tag is decoded inline after all the checks, so its provider calls come last.
    Log.d(StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc894a), (char) (CharKeyProviderC.nextKey() ^ 0xf13da06)), str);
  }

  /**
   * Logs str at error level. Between the optional seed update and Log.e, the method always makes
   * two reflective calls whose results only feed another check.
   */
  public static void logError(String str) throws Throwable {
    Method method;
    Object result;
    if ((seed+increment)*seed%divisor!=0){
      seed = 41;
      method = Class.forName(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da33), (char) (PseudoRandom.nextValue() ^ 0x2681e749), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dc))).getMethod(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e75a), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dc)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      expected = (Integer) result;
    }
    // Computed at the start but used only as the tag's first key at the end, so this
    // CharKeyProviderC call comes before every reflective lookup in the method.
    char firstKey = (char) (CharKeyProviderC.nextKey() ^ 0xf13dac9);
    method = Class.forName(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e777), (char) (SeedMixer.getCachedValue() ^ 0xbe0c705f))).getMethod(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8986), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8983), (char) (CharKeyProviderC.nextKey() ^ 0xf13da03)), (Class[]) null);
    try {
      result = method.invoke(null, new Object[0]);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    int value = (Integer) result;
    // For a returned value v and increment 1, product = (1 + v) * v; for example v = 3 gives 12.
    int product = (increment + value) * value;
    method = Class.forName(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13daaf), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8977), (char) (CharKeyProviderC.nextKey() ^ 0xf13da01))).getMethod(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e7d9), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db)), (Class[]) null);
    try {
      result = method.invoke(null, new Object[0]);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    // The second returned integer is the modulus, and 0 throws ArithmeticException. When the
    // remainder is non-zero, seed and expected are set to the fixed values 48 and 60.
    if (product % (Integer) result!=0){
      seed = 48;
      expected = 60;
    }
    Log.e(StringDecoder.decodeFirst("", firstKey, (char) (CharKeyProviderC.nextKey() ^ 0xf13da9a), (char) (CharKeyProviderC.nextKey() ^ 0xf13da07)), str);
  }

  /**
   * Returns the CRC-32 of str's bytes as lowercase hexadecimal without leading zeros, 1 to 8
   * characters long. The shared-state checks in between do not change the result. For example, the
   * empty string gives 0 and "123456789" gives cbf43926. A null str throws NullPointerException.
   */
  public static String computeCrcHex(String str) throws Throwable {
    CRC32 crc32 = new CRC32();
    if ((seed + increment) * seed % divisor !=expected){
      seed = 74;
      expected = 49;
    }
    // getBytes uses the platform default charset, which is UTF-8 on Android. Non-ASCII text would
    // hash differently under another charset.
    crc32.update(str.getBytes());
    // getValue lies between 0 and 2^32 - 1. The int cast keeps the low 32 bits, which may read as
    // negative, but Integer.toHexString prints them as unsigned, so no digits are lost.
    int value = (int) crc32.getValue();
    // Snapshot of seed taken before the reflective call. The later check reads seed again after
    // that call, so the two reads can differ.
    int currentSeed = seed;
    Method method = Class.forName(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da93), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de))).getMethod(StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89c5), (char) (CharKeyProviderC.nextKey() ^ 0xf13da01)), (Class[]) null);
    Object result;
    try {
      result = method.invoke(null, new Object[0]);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    if (((Integer) result + currentSeed) * seed % divisor != expected){
      seed = 37;
      method = Class.forName(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13daae), (char) (PseudoRandom.nextValue() ^ 0x2681e789))).getMethod(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e7e6), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d3)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      expected = (Integer) result;
    }
    return Integer.toHexString(value);
  }

  /**
   * Starts the timer, then logs the prefix followed by a decoded suffix at debug level. The try
   * block lets reflective exceptions leave through rethrow without a throws clause.
   */
  public void recordStart() {
    try {
      // Stored before anything that can throw, so a later failure still leaves the start time set.
      this.startTime = System.currentTimeMillis();
      // Both key characters are taken before the check, so their provider calls come before the
      // SeedMixer call that supplies the third key.
      char nextValue = (char) (PseudoRandom.nextValue() ^ 0x2681e757);
      char nextSeed = (char) (SeedGenerator.nextSeed() ^ 0xdcbc8904);
      if ((seed+increment)*seed%divisor!=expected){
        seed = 15;
        expected = 74;
      }
      String decodeFirst = StringDecoder.decodeFirst("", nextValue, nextSeed, (char) (SeedMixer.getCachedValue() ^ 0xbe0c7052));
      StringBuilder sb = new StringBuilder();
      sb.append(this.message);
      // Compared with 0 rather than expected. With seed 15 from the step above, (16 * 15) % 2 =
      // 240 % 2 = 0.
      if ((seed+increment)*seed%divisor!=0){
        seed = 67;
        Method method = Class.forName(StringDecoder.decodeSecond("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7084), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7055))).getMethod(StringDecoder.decodeSecond("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7047), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89da)), (Class[]) null);
        Object result;
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        expected = (Integer) result;
      }
      sb.append(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e70f), (char) (PseudoRandom.nextValue() ^ 0x2681e782)));
      Log.d(decodeFirst, sb.toString());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Logs the prefix, a decoded fragment, the elapsed milliseconds and a second decoded fragment at
   * debug level. It then makes up to six reflective calls, whose results only update seed and
   * expected.
   */
  public void logElapsed() throws Throwable {
    // Wall-clock time since recordStart. If recordStart never ran, startTime is 0 and this equals
    // the current epoch time. A clock adjustment can make the value negative.
    long currentTimeMillis = System.currentTimeMillis() - this.startTime;
    // The log is written before any reflective call, so a later failure still leaves the elapsed
    // time logged.
    Log.d(StringDecoder.decodeFirst("", (char) (PseudoRandom.nextValue() ^ 0x2681e787), (char) (PseudoRandom.nextValue() ^ 0x2681e751), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7051)), this.message + StringDecoder.decodeFirst("", (char) (PseudoRandom.nextValue() ^ 0x2681e703), (char) (PseudoRandom.nextValue() ^ 0x2681e70d), (char) (CharKeyProviderC.nextKey() ^ 0xf13da03)) + currentTimeMillis + StringDecoder.decodeFirst("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053), (char) (SeedMixer.getCachedValue() ^ 0xbe0c701f), (char) (0xbe0c7051 ^ SeedMixer.getCachedValue())));
    Method method = Class.forName(StringDecoder.decodeFirst("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c70c7), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f1), (char) (CharKeyProviderC.nextKey() ^ 0xf13da03))).getMethod(StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89c8), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053)), (Class[]) null);
    Object result;
    try {
      result = method.invoke(null, new Object[0]);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    int value = (Integer) result;
    // For a returned value v, the test computes (v + increment) * v % divisor; for example v = 4
    // gives 20 % 2 = 0.
    if ((increment + value) * value % divisor != 0) {
      method = Class.forName(StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc897b), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d8))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c703c), (char) (PseudoRandom.nextValue() ^ 0x2681e770), (char) (CharKeyProviderC.nextKey() ^ 0xf13da03)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      seed = (Integer) result;
      method = Class.forName(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f5), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89fd), (char) (PseudoRandom.nextValue() ^ 0x2681e78d))).getMethod(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc890a), (char) (SeedGenerator.nextSeed() ^ 0xdcbc893e), (char) (PseudoRandom.nextValue() ^ 0x2681e78e)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      expected = (Integer) result;
      // Snapshot of the seed just assigned, combined with the next returned value. seed itself is
      // read again after that call.
      int currentSeed = seed;
      method = Class.forName(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e7c8), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d9))).getMethod(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e7ce), (char) (CharKeyProviderC.nextKey() ^ 0xf13da02)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      if (((Integer) result + currentSeed) * seed % divisor != expected){
        method = Class.forName(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc893c), (char) (SeedMixer.getCachedValue() ^ 0xbe0c70ed), (char) (CharKeyProviderC.nextKey() ^ 0xf13da01))).getMethod(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13daa1), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89da)), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        seed = (Integer) result;
        method = Class.forName(StringDecoder.decodeFirst("", (char) (PseudoRandom.nextValue() ^ 0x2681e797), (char) (SeedMixer.getCachedValue() ^ 0xbe0c706f), (char) (0xbe0c7053 ^ SeedMixer.getCachedValue()))).getMethod(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8982), (char) (0xbe0c703c ^ SeedMixer.getCachedValue()), (char) (CharKeyProviderC.nextKey() ^ 0xf13da05)), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        expected = (Integer) result;
      }
    }
  }

  /**
   * Logs the prefix, a decoded separator and str at warning level. The checks between building and
   * logging can make up to seven reflective calls, all of which only update seed and expected, so
   * the logged text does not depend on them.
   */
  public void warnWithMessage(String str) {
    try {
      String decodeFirst = StringDecoder.decodeFirst("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c70f5), (char) (PseudoRandom.nextValue() ^ 0x2681e716), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db));
      StringBuilder sb = new StringBuilder();
      sb.append(this.message);
      sb.append(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e722), (char) (PseudoRandom.nextValue() ^ 0x2681e78f)));
      Method method = Class.forName(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13dae6), (char) (CharKeyProviderC.nextKey() ^ 0xf13daa4), (char) (PseudoRandom.nextValue() ^ 0x2681e78e))).getMethod(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e778), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7054)), (Class[]) null);
      Object result;
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      // sum = x + increment for the first returned value x. The second returned value y then gives
      // y * sum % divisor; for example x = y = 3 gives 12 % 2 = 0.
      int sum = (Integer) result + increment;
      method = Class.forName(StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8969), (char) (SeedMixer.getCachedValue() ^ 0xbe0c705e))).getMethod(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e75f), (char) (PseudoRandom.nextValue() ^ 0x2681e78b)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      if ((Integer) result * sum % divisor != expected){
        method = Class.forName(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da7f), (char) (CharKeyProviderC.nextKey() ^ 0xf13dac8), (char) (PseudoRandom.nextValue() ^ 0x2681e788))).getMethod(StringDecoder.decodeFirst("", (char) (PseudoRandom.nextValue() ^ 0x2681e7f4), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8923), (char) (CharKeyProviderC.nextKey() ^ 0xf13da07)), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        int innerSum = (Integer) result + increment;
        method = Class.forName(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89eb), (char) (SeedMixer.getCachedValue() ^ 0xbe0c703e), (char) (PseudoRandom.nextValue() ^ 0x2681e78c))).getMethod(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da03), (char) (CharKeyProviderC.nextKey() ^ 0xf13da57), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7055)), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        int product = (Integer) result * innerSum;
        method = Class.forName(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89cc), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89c1), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d8))).getMethod(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e7cd), (char) (PseudoRandom.nextValue() ^ 0x2681e78b)), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        // The modulus here is a returned value, and 0 throws ArithmeticException.
        if (product % (Integer) result != expected) {
          method = Class.forName(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13dabf), (char) (CharKeyProviderC.nextKey() ^ 0xf13daa8), (char) (CharKeyProviderC.nextKey() ^ 0xf13da06))).getMethod(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da19), (char) (PseudoRandom.nextValue() ^ 0x2681e78d)), (Class[]) null);
          try {
            result = method.invoke(null, new Object[0]);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          seed = (Integer) result;
          expected = 28;
        }
        method = Class.forName(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e7fc), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d2))).getMethod(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13dad7), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7052)), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        seed = (Integer) result;
        expected = 51;
      }
      // str is appended only after the checks; a null str becomes the text null.
      sb.append(str);
      Log.w(decodeFirst, sb.toString());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Logs the prefix, a decoded separator and str at error level, after an optional reset of seed
   * and expected. Reflective failures propagate under the declared Throwable.
   */
  public void errorWithMessage(String str) throws Throwable {
    // The tag's first key is taken before the check, so this SeedGenerator call comes before any
    // made inside the branch.
    char firstKey = (char) (SeedGenerator.nextSeed() ^ 0xdcbc89c1);
    if ((seed+increment)*seed%divisor!=0){
      // seed 0 makes the nested check compute (0 + 1) * 0 % 2 = 0, which is compared with the
      // expected just returned.
      seed = 0;
      Method method = Class.forName(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8971), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7043), (char) (CharKeyProviderC.nextKey() ^ 0xf13da93), (char) (PseudoRandom.nextValue() ^ 0x2681e78a)), (Class[]) null);
      Object result;
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      expected = (Integer) result;
      if ((seed+increment)*seed%divisor!=expected){
        method = Class.forName(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13dab0), (char) (PseudoRandom.nextValue() ^ 0x2681e78d))).getMethod(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da99), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8975), (char) (0x2681e78d ^ PseudoRandom.nextValue())), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        seed = (Integer) result;
        expected = 37;
      }
    }
    String decodeSecond = StringDecoder.decodeSecond("", firstKey, (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db));
    StringBuilder sb = new StringBuilder();
    sb.append(this.message);
    sb.append(StringDecoder.decodeFirst("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7024), (char) (CharKeyProviderC.nextKey() ^ 0xf13da08), (char) (0xdcbc89db ^ SeedGenerator.nextSeed())));
    sb.append(str);
    Log.e(decodeSecond, sb.toString());
  }

  /**
   * Logs the prefix, a decoded separator and str at info level. Reflective errors leave through
   * rethrow.
   */
  public void infoWithMessage(String str) {
    try {
      String decodeFirst = StringDecoder.decodeFirst("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7004), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8978), (char) (PseudoRandom.nextValue() ^ 0x2681e78f));
      StringBuilder sb = new StringBuilder();
      sb.append(this.message);
      // The raw provider value is kept as an int and XORed only when the separator is decoded, so
      // this nextSeed call comes before any call made in the checks.
      int nextSeed = SeedGenerator.nextSeed();
      Method method;
      Object result;
      if ((seed+increment)*seed%divisor!=0){
        // After seed 69, the next check computes (70 * 69) % 2 = 4830 % 2 = 0 and compares it with
        // the returned expected.
        seed = 69;
        method = Class.forName(StringDecoder.decodeSecond("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7067), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de))).getMethod(StringDecoder.decodeFirst("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c70c5), (char) (CharKeyProviderC.nextKey() ^ 0xf13da42), (char) (PseudoRandom.nextValue() ^ 0x2681e78b)), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        expected = (Integer) result;
      }
      if ((seed+increment)*seed%divisor!=expected){
        method = Class.forName(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e7b1), (char) (0x2681e78f ^ PseudoRandom.nextValue()))).getMethod(StringDecoder.decodeSecond("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7091), (char) (CharKeyProviderC.nextKey() ^ 0xf13da03)), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        seed = (Integer) result;
        method = Class.forName(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da49), (char) (CharKeyProviderC.nextKey() ^ 0xf13dab1), (char) (PseudoRandom.nextValue() ^ 0x2681e78c))).getMethod(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da32), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89da)), (Class[]) null);
        try {
          result = method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        expected = (Integer) result;
      }
      sb.append(StringDecoder.decodeSecond("", (char) (nextSeed ^ 0xdcbc89d0), (char) (CharKeyProviderC.nextKey() ^ 0xf13da02)));
      sb.append(str);
      Log.i(decodeFirst, sb.toString());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Logs the prefix, a decoded separator and str at debug level. The tag's first key and the
   * separator's first two keys are taken before the reflective checks that sit between them and
   * their use.
   */
  public void debugWithMessage(String str) throws Throwable {
    char cachedValue = (char) (SeedMixer.getCachedValue() ^ 0xbe0c70b4);
    // The remainder is captured before the reflective call and compared directly with that call's
    // returned integer, not with expected.
    int remainder = (seed+increment)*seed%divisor;
    Method method = Class.forName(StringDecoder.decodeSecond("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da9d), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de))).getMethod(StringDecoder.decodeFirst("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89a4), (char) (CharKeyProviderC.nextKey() ^ 0xf13dac0), (char) (PseudoRandom.nextValue() ^ 0x2681e78d)), (Class[]) null);
    Object result;
    try {
      result = method.invoke(null, new Object[0]);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    if (remainder != (Integer) result){
      method = Class.forName(StringDecoder.decodeSecond("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de), (char) (PseudoRandom.nextValue() ^ 0x2681e78c))).getMethod(StringDecoder.decodeSecond("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c70a4), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d2)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      seed = (Integer) result;
      expected = 60;
    }
    String decodeSecond = StringDecoder.decodeSecond("", cachedValue, (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d2));
    StringBuilder sb2 = new StringBuilder();
    sb2.append(this.message);
    char nextSeed = (char) (SeedGenerator.nextSeed() ^ 0xdcbc8986);
    char nextValue = (char) (PseudoRandom.nextValue() ^ 0x2681e7cc);
    // Snapshot of seed taken before the next reflective call. The check then multiplies by seed as
    // read after that call.
    int currentSeed = seed;
    method = Class.forName(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da0d), (char) (CharKeyProviderC.nextKey() ^ 0xf13da0f), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dc))).getMethod(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13dacc), (char) (CharKeyProviderC.nextKey() ^ 0xf13dadf), (char) (PseudoRandom.nextValue() ^ 0x2681e789)), (Class[]) null);
    try {
      result = method.invoke(null, new Object[0]);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    if(((Integer) result + currentSeed)*seed%divisor!=expected){
      method = Class.forName(StringDecoder.decodeSecond("", (char) (PseudoRandom.nextValue() ^ 0x2681e720), (char) (PseudoRandom.nextValue() ^ 0x2681e78f))).getMethod(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13da9a), (char) (CharKeyProviderC.nextKey() ^ 0xf13da58), (char) (PseudoRandom.nextValue() ^ 0x2681e788)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      seed = (Integer) result;
      method = Class.forName(StringDecoder.decodeSecond("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7069), (char) (CharKeyProviderC.nextKey() ^ 0xf13da01))).getMethod(StringDecoder.decodeFirst("", (char) (CharKeyProviderC.nextKey() ^ 0xf13dad9), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7000), (char) (PseudoRandom.nextValue() ^ 0x2681e78a)), (Class[]) null);
      try {
        result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      expected = (Integer) result;
    }
    sb2.append(StringDecoder.decodeFirst("", nextSeed, nextValue, (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053)));
    sb2.append(str);
    Log.d(decodeSecond, sb2.toString());

  }

  // Rethrows any throwable without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked and erased, so the original throwable, checked
    // or not, is thrown unchanged. Callers write throw rethrow(t) so the compiler treats the
    // statement as ending the block.
    throw (T) thrown;
  }
}
