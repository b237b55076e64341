/*
 * Authentication module initializer whose version and native library name are strings assembled at
 * runtime from computed characters. On initialize it finds a static setup method by reflection and
 * calls it, then creates an rbrbrrb and returns that object's result paired with a key string.
 * Several methods test an arithmetic expression over the public static counters and reassign them
 * when it fails, so calls from any method affect the others. Any failure in initialize propagates
 * unchanged.
 */
package com.tortazo.dalsalio;

import android.util.Pair;

import com.tortazo.dalsalio.auth.rbbrrbb;
import com.tortazo.dalsalio.auth.rbrbrrb;
import com.tortazo.dalsalio.auth.rbrrrbb;
import com.tortazo.dalsalio.auth.rrbrrbb;
import com.tortazo.dalsalio.auth.rrrbrbb;
import com.tortazo.dalsalio.auth.rrrrbbb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TMXAuthenticationInitializer implements TMXModuleInitializerInterface {
    public static int t00740074007400740074t = 2;
    public static int t0074t007400740074t;
    public static int tt0074ttt0074 = 1;
    public static int ttt007400740074t = 80;

    public static int t00740074ttt0074() {
        return 2;
    }

    public static int t0074tttt0074() {
        return 0;
    }

    public static int tt0074007400740074t() {
        return 1;
    }

    public static int tttttt0074() {
        return 4;
    }

    @Override
    public String getModuleVersion() {
        return rrrrbbb.d0064d00640064d0064("",
                (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae152),
                (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae183));
    }

    @Override
    public String getNativeLibName() {
        char c = (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafad85);
        int seed = rrrbrbb.d00640064006400640064d();
        int value = ttt007400740074t;
        // Resets the counters when the arithmetic check does not hold.
        if ((tt0074ttt0074 + value) * value % t00740074ttt0074() != t0074tttt0074()) {
            ttt007400740074t = 6;
            t0074t007400740074t = 21;
        }
        return rrrrbbb.d0064d00640064d0064("", c, (char) (seed ^ 0x20eae183));
    }

    @Override
    public Pair<String, Object> initialize() {
        try {
            // Reflectively invokes a static no-argument method before creating the module.
            Method method = Class.forName(rrrrbbb.d0064006400640064d0064("",
                    (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafada3), (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadbf),
                    (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc304)))
                    .getMethod(rrrrbbb.d0064d00640064d0064("",
                    (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f41), (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc302)),
                    null);
            try {
                // A null receiver suits a static target, and the null argument list means no
                // parameters.
                method.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Unwrapping lets callers see the reflected method's own exception rather than the
                // reflection wrapper.
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            rbrbrrb module = new rbrbrrb();
            Pair pair = new Pair<>(rrrrbbb.d0064d00640064d0064("",
                    (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae140),
                    (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f5e)), module.dd006400640064dd());
            int value = ttt007400740074t;
            // This compares against the field t0074t007400740074t, not a constant. Once another
            // call has set it to 21 or 4, the even product no longer matches, and every later call
            // reassigns both counters to 4.
            if ((tt0074007400740074t() + value) * ttt007400740074t % t00740074007400740074t != t0074t007400740074t) {
                ttt007400740074t = tttttt0074();
                t0074t007400740074t = tttttt0074();
            }
            return pair;
        } catch (Throwable thrown) {
            // rethrow$ lets checked exceptions leave initialize without being wrapped or declared.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
