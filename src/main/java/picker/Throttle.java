package picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The interval is fixed at 1000 ms; lastTimeMillis starts at 0.
 */
public final class Throttle {
    public final long intervalMillis = 1000;
    public long lastTimeMillis;

    /**
     * Runs the action unless the previous run was less than intervalMillis ago; a dropped call
     * does not move the window.
     */
    public final void throttle(Function0<Unit> action) {
        long now = System.currentTimeMillis();
        if (now - lastTimeMillis >= intervalMillis) {
            lastTimeMillis = now;
            action.invoke();
        }
    }
}
