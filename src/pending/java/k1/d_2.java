/*
 * Covers specs whose j.a network type is CONNECTED; a NetworkState constrains them unless both its
 * a and b flags are true.
 */
package k1;

import app.work.n_2;

import androidx.work.impl.model.WorkSpec;

public final class d_2 extends c_2 {
    @Override
    public final boolean b(WorkSpec spec) {
        return spec.j.a == n_2.CONNECTED;
    }

    @Override
    public final boolean c(Object o) {
        androidx.work.impl.constraints.NetworkState state = (androidx.work.impl.constraints.NetworkState) o;
        // For example, a true with b false returns true, so the specs are reported as constrained.
        return !state.a || !state.b;
    }

    public d_2(androidx.work.impl.constraints.trackers.ConstraintTracker tracker) {
        super(tracker);
    }
}
