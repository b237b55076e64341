/*
 * Platform API with one suspending call, setEnabled, which takes the new boolean state.
 */
package app.coroutine2;

import app.module3.PlatformApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ToggleHandler extends PlatformApi {
    Object setEnabled(boolean z, Continuation<? super Unit> continuation);
}
