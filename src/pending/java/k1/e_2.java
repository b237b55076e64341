/*
 * Covers specs whose j.a network type is METERED; a NetworkState constrains them unless both its a
 * and c flags are true. The static block passes its tag string to m_2.f when the class loads.
 */
package k1;

import app.work.m_2;
import app.work.n_2;

import androidx.work.impl.model.WorkSpec;

public final class e_2 extends c_2 {
    static {
        m_2.f("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean b(WorkSpec spec) {
        return spec.j.a == n_2.METERED;
    }

    @Override
    public final boolean c(Object o) {
        androidx.work.impl.constraints.NetworkState state = (androidx.work.impl.constraints.NetworkState) o;
        // Here c true helps meet the constraint, while g_2 treats the same flag the opposite way.
        return !state.a || !state.c;
    }

    public e_2(androidx.work.impl.constraints.trackers.ConstraintTracker tracker) {
        super(tracker);
    }
}
