/*
 * Covers specs whose j.d flag is set and treats a false tracker value as constraining them.
 */
package k1;

import androidx.work.impl.model.WorkSpec;

public final class b_2 extends c_2 {
    @Override
    public final boolean b(WorkSpec spec) {
        return spec.j.d;
    }

    @Override
    public final boolean c(Object o) {
        // Gets only non-null values from e; a null value never reaches this unboxing.
        return !(Boolean) o;
    }

    public b_2(androidx.work.impl.constraints.trackers.ConstraintTracker tracker) {
        super(tracker);
    }
}
