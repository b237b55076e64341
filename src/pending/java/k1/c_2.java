/*
 * Base for controllers that watch one ConstraintTracker. Subclasses choose which WorkSpecs they
 * cover (b) and which tracker values constrain them (c returns true). Method d replaces the
 * covered specs and their ids, registers with the tracker or hands itself to the tracker's b, then
 * reports. Every value the tracker pushes through a is kept in field d and reported to the
 * callback e. The callback's a runs when the value is non-null and passes c; its b runs otherwise.
 */
package k1;

import app.work.m_2;

import java.util.ArrayList;

import kotlin.Unit;

import app.state6.i_2;

import androidx.work.impl.model.WorkSpec;

public abstract class c_2<T> implements androidx.work.impl.constraints.ConstraintListener<T> {
    public T d;
    /**
     * Optional callback; while null, nothing is reported.
     */
    public a_2 e;
    public final androidx.work.impl.constraints.trackers.ConstraintTracker<T> a;
    public final ArrayList b;
    public final ArrayList c;

    public c_2(androidx.work.impl.constraints.trackers.ConstraintTracker<T> tracker) {
        a = tracker;
        b = new ArrayList<>();
        c = new ArrayList<>();
    }

    @Override
    public final void a(T value) {
        this.d = value;
        e(e, value);
    }

    public abstract boolean b(WorkSpec spec);

    public abstract boolean c(T value);

    public final void d(Iterable<WorkSpec> iterable) {
        // Both lists are cleared first, so each call replaces the previous set rather than adding
        // to it.
        this.b.clear();
        c.clear();
        ArrayList matching = this.b;
        for (Object next : iterable) {
            if (b((WorkSpec) next)) {
                matching.add(next);
            }
        }
        ArrayList specs = this.b;
        ArrayList ids = c;
        for (WorkSpec spec : (ArrayList<WorkSpec>) specs) {
            // Collects each matched spec's a value into c, in the same order as b.
            ids.add(spec.a);
        }
        // With nothing matched, this is given to the tracker's b instead of joining its set d.
        if (this.b.isEmpty()) {
            a.b(this);
        } else {
            androidx.work.impl.constraints.trackers.ConstraintTracker<T> tracker = a;
            // The tracker's c lock makes the check-and-add on its set and the first-listener
            // start-up one step.
            synchronized (tracker.c) {
                // add returns false when this is already registered, so repeat calls skip the
                // immediate value push.
                if (tracker.d.add(this)) {
                    // The first listener starts the tracker with its current state.
                    if (tracker.d.size() == 1) {
                        tracker.e = tracker.a();
                        m_2.d().a(i_2.a, tracker.getClass().getSimpleName() + ": initial state = " + tracker.e);
                        tracker.d();
                    }
                    // Pushes the tracker's current value at once, which updates field d and
                    // reports through e.
                    a(tracker.e);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        // Reports again with field d; before any value arrives it is null, which takes the
        // callback's b branch.
        e(e, d);
    }

    public final void e(a_2 listener, T value) {
        ArrayList matching = this.b;
        if (!matching.isEmpty() && listener != null) {
            // A null value counts as constraining, the same as c returning true.
            if (value != null && !c(value)) {
                listener.a(matching);
            } else {
                listener.b(matching);
            }
        }
    }

    public interface a_2 {
        void a(ArrayList specs);

        void b(ArrayList specs);
    }
}
