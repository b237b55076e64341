package security.prefs;

import app.module3.CacheStore;
import kotlin.coroutines.Continuation;

public interface KeyBytesSource extends CacheStore
{
    /**
     * Suspending call: returns the key bytes or the coroutine suspension marker.
     */
    Object getKeyBytes(Continuation<? super byte[]> continuation);
}
