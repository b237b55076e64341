package k1;

import n1.u_2;

public final class h_2 extends c_2 {
    @Override
    public final boolean b(u_2 spec) {
        return spec.j.e;
    }

    @Override
    public final boolean c(Object o) {
        // Only reached with a non-null Boolean. False makes c_2.e send matches to b.
        return !(Boolean) o;
    }

    public h_2(l1.h_2 tracker) {
        super(tracker);
    }
}
