/*
 * Wraps a stream with a cipher and overrides available so that, when a check on shared static
 * fields fails, it first loads a class and invokes one of its static methods by reflection,
 * storing the int result in cacheSeed. These fields are static, so one update affects every
 * instance. Any failure is rethrown unchecked.
 */
package com.tortazo.dalsalio.auth;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class GuardedCipherInputStream extends CipherInputStream {

  public static int stepValue = 1;
  public static int cacheSeed = 33;
  public static int isResolved = 0;
  public static int modulus = 2;

  // A CipherInputStream adds functionality to an input stream by encrypting or decrypting the data passing through it.
  public GuardedCipherInputStream(InputStream inputStream, Cipher cipher) {
    super(inputStream, cipher);
  }
  
  public static int getConstant48() {
    return 48;
  }

  // Returns the number of bytes that is available to be read without encountering a physical limit.
  @Override
  public int available() throws IOException {
    try {
      // With cacheSeed 33, stepValue 1 and modulus 2, 33 * 34 % 2 is 0, which equals isResolved's
      // initial 0, so this branch is skipped unless those fields change.
      if (GuardedCipherInputStream.cacheSeed * (GuardedCipherInputStream.stepValue + GuardedCipherInputStream.cacheSeed) % modulus != GuardedCipherInputStream.isResolved) {
        Class targetClass = Class.forName(StringDecoder.decodeWithKeys("", (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadde), (char) (CharKeyProvider.getKeyChar() ^ 0x20eae18a), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc301)));
        Method method = targetClass.getMethod(StringDecoder.decodeInterned("", (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad5c), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadac)), null);
        try {
          GuardedCipherInputStream.cacheSeed = (int) method.invoke(null, null);
        } catch (InvocationTargetException ex) {
          // Rethrows the invoked method's own exception rather than the reflection wrapper.
          throw ex.getCause();
        }
        GuardedCipherInputStream.isResolved = 87;
      }
      return this.in.available();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }
  
  /**
   * The unchecked generic cast lets a checked Throwable escape without a throws clause, and the
   * RuntimeException return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
    throw (T) thrown;
  }
  
}
