/*
 * Platform API that supplies key bytes through a suspending call.
 */
package security.prefs;

import app.module3.PlatformApi;
import kotlin.coroutines.Continuation;

public interface KeyBytesSource extends PlatformApi
{
    Object getKeyBytes(Continuation<? super byte[]> continuation);
}
