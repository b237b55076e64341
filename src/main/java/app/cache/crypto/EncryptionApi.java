package app.cache.crypto;

import javax.crypto.Cipher;

import kotlin.coroutines.Continuation;

import app.module3.PlatformApi;

/**
 * Both operations are asynchronous: each takes a Continuation and returns Object rather than a
 * typed result, a cipher set up for the params or null.
 */
public interface EncryptionApi extends PlatformApi {
  public Object createDecryptCipher(EncryptionParams params, Continuation<? super Cipher> continuation);

  public Object createEncryptCipher(EncryptionParams params, Continuation<? super Cipher> continuation);
}
