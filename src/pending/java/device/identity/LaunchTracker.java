package device.identity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.module3.CacheStore;

public interface LaunchTracker extends CacheStore {
    /**
     * Suspend function: the Continuation resumes the caller once execution finishes.
     */
    Object execute(Continuation<? super Unit> continuation);
}
