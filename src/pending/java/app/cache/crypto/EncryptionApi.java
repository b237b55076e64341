package app.cache.crypto;

import kotlin.coroutines.Continuation;

import app.module3.PlatformApi;
import app.security.crypto.IvSpecBase;

/**
 * Both operations are asynchronous: each takes a Continuation and returns Object rather than a
 * typed result.
 */
public interface EncryptionApi extends PlatformApi {
  public Object decryptEntry(IvSpecBase ivSpec, Continuation continuation);

  public Object encryptEntry(IvSpecBase ivSpec, Continuation continuation);
}
