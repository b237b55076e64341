/*
 * PlatformApi with one suspending track call that completes with Unit.
 */
package device.identity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.module3.PlatformApi;

public interface LaunchTracker extends PlatformApi {
    Object track(Continuation<? super Unit> continuation);
}
