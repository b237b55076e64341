/*
 * Runnable that logs a fragment strict-mode violation under the FragmentStrictMode tag, naming the
 * given tag, then throws it.
 */
package strictmode;

import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

public final class StrictModePenaltyDeath implements Runnable {
    public final String tag;
    public final Violation violation;

    public StrictModePenaltyDeath(String tag, Violation violation2) {
        this.tag = tag;
        this.violation = violation2;
    }

    @Override
    public final void run() {
        String message = "Policy violation with PENALTY_DEATH in " + this.tag;
        String str = "FragmentStrictMode";
        Violation violation2 = this.violation;
        Log.e(str, message, violation2);
        // Rethrowing sends the unchecked violation out of run(), failing whatever executes it.
        throw violation2;
    }
}
