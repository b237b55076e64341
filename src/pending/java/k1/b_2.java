package k1;

import n1.u_2;

public final class b_2 extends c_2 {
    @Override
    public final boolean b(u_2 spec) {
        return spec.j.d;
    }

    @Override
    public final boolean c(Object o) {
        // Only reached with a non-null Boolean. False makes c_2.e send matches to b.
        return !(Boolean) o;
    }

    public b_2(l1.h_2 tracker) {
        super(tracker);
    }
}
