/*
 * Covers specs whose j.a network type is UNMETERED, or TEMPORARILY_UNMETERED on SDK 30 and above.
 * A NetworkState constrains them when its a flag is false or its c flag is true.
 */
package k1;

import android.os.Build;

import app.work.n_2;

import androidx.work.impl.model.WorkSpec;

public final class g_2 extends c_2 {
    @Override
    public final boolean b(WorkSpec spec) {
        n_2 type = spec.j.a;
        // Below SDK 30, TEMPORARILY_UNMETERED specs are not covered at all, so this controller
        // never reports on them.
        return type == n_2.UNMETERED || Build.VERSION.SDK_INT >= 30 && type == n_2.TEMPORARILY_UNMETERED;
    }

    @Override
    public final boolean c(Object o) {
        androidx.work.impl.constraints.NetworkState state = (androidx.work.impl.constraints.NetworkState) o;
        // For example, a true with c true returns true, so the specs are constrained.
        return !state.a || state.c;
    }

    public g_2(androidx.work.impl.constraints.trackers.ConstraintTracker tracker) {
        super(tracker);
    }
}
