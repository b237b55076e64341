package k1;

import android.os.Build;

import app.work.n_2;

import n1.u_2;

public final class g_2 extends c_2 {
    @Override
    public final boolean b(u_2 spec) {
        n_2 type = spec.j.a;
        // TEMPORARILY_UNMETERED counts only from SDK 30; below that it never matches.
        return type == n_2.UNMETERED || Build.VERSION.SDK_INT >= 30 && type == n_2.TEMPORARILY_UNMETERED;
    }

    @Override
    public final boolean c(Object o) {
        j1.b_2 state = (j1.b_2) o;
        return !state.a || state.c;
    }

    public g_2(l1.h_2 tracker) {
        super(tracker);
    }
}
