package k1;

import app.work.m_2;
import app.work.n_2;

import n1.u_2;

public final class f_2 extends c_2 {
    static {
        m_2.f("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean b(u_2 spec) {
        return spec.j.a == n_2.NOT_ROAMING;
    }

    @Override
    public final boolean c(Object o) {
        j1.b_2 state = (j1.b_2) o;
        // c is true unless both a and d are set on the state.
        return !state.a || !state.d;
    }

    public f_2(l1.h_2 tracker) {
        super(tracker);
    }
}
