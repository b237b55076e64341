package k1;

import app.work.n_2;

import n1.u_2;

public final class d_2 extends c_2 {
    @Override
    public final boolean b(u_2 spec) {
        return spec.j.a == n_2.CONNECTED;
    }

    @Override
    public final boolean c(Object o) {
        j1.b_2 state = (j1.b_2) o;
        // c is true unless both a and b are set.
        return !state.a || !state.b;
    }

    public d_2(l1.h_2 tracker) {
        super(tracker);
    }
}
