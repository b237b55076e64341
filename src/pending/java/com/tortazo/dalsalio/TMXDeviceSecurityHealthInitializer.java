/*
 * Device security health module initializer whose version and native library name are built from
 * computed characters. Its initialize calls a reflectively found static setup method, creates a
 * vjvjjjv and returns that object's result under a key string. Each method tests an arithmetic
 * expression over the shared public static counters and reassigns them when the test fails.
 * Exceptions from initialize, including those of the reflected method, reach the caller unchanged.
 */
package com.tortazo.dalsalio;

import android.util.Pair;

import com.tortazo.dalsalio.diagnostics.vjjjvvj;
import com.tortazo.dalsalio.diagnostics.vjvjjjv;
import com.tortazo.dalsalio.diagnostics.vjvjvvj;
import com.tortazo.dalsalio.diagnostics.vvjjvvj;
import com.tortazo.dalsalio.diagnostics.vvvjjvj;
import com.tortazo.dalsalio.diagnostics.vvvvjvj;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TMXDeviceSecurityHealthInitializer implements TMXModuleInitializerInterface {
    public static int f0066006600660066ff;
    public static int f0066fff0066f = 2;
    public static int ff006600660066ff = 64;
    public static int fffff0066f = 1;

    public static int f00660066ff0066f() {
        return 1;
    }

    public static int ff0066ff0066f() {
        return 20;
    }

    @Override
    public String getModuleVersion() {
        char c = (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf2c6);
        char c1 = (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5d0);
        int key = vvvvjvj.x00780078x007800780078();
        int value = ff006600660066ff;
        // Resets the counters when the arithmetic check does not hold.
        if ((f00660066ff0066f() + value) * ff006600660066ff % f0066fff0066f != f0066006600660066ff) {
            ff006600660066ff = 10;
            f0066006600660066ff = 35;
        }

        return vvvjjvj.c0063c00630063cc("", c, c1, (char) (key ^ 0x73d7e5db));
    }

    @Override
    public String getNativeLibName() {
        int value = ff006600660066ff;
        // While fffff0066f stays 1, (1 + v) * v multiplies consecutive integers and is even, so
        // this comparison with 0 does not trigger a reset.
        if ((fffff0066f + value) * value % f0066fff0066f != 0) {
            ff006600660066ff = 44;
            f0066006600660066ff = 51;
        }

        return vvvjjvj.c00630063c0063cc("",
                (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288150), (char) (vvjjvvj.x0078x0078x00780078() ^ 0x17bdf29e));
    }

    @Override
    public Pair<String, Object> initialize() {
        try {
            // Reflectively invokes a static no-argument method before creating the module.
            Method method = Class.forName(vvvjjvj.c00630063c0063cc("",
                    (char) (vjvjvvj.xx0078xx00780078() ^ 0xc0288170),
                    (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5de)))
                    .getMethod(vvvjjvj.c0063c00630063cc("",
                    (char) (vjvjvvj.xx0078xx00780078() ^ 0xc02881cd), (char) (vjjjvvj.xxxx007800780078() ^ 0xec247207),
                    (char) (vjjjvvj.xxxx007800780078() ^ 0xec2472e7)), null);
            try {
                // The method is static and takes no arguments, so both receiver and arguments are
                // null.
                method.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Unwrapping makes the setup method's own exception the one the caller sees.
                throw e.getCause();
            }
            vjvjjjv collector = new vjvjjjv();
            int value = ff006600660066ff;
            // Failing the check sets both counters to 20, and (1 + 20) * 20 = 420 is even.
            if ((fffff0066f + value) * value % f0066fff0066f != f0066006600660066ff) {
                ff006600660066ff = ff0066ff0066f();
                f0066006600660066ff = ff0066ff0066f();
            }
            return new Pair<>(vvvjjvj.c0063c00630063cc("",
                    (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5d2),
                    (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e558),
                    (char) (vvvvjvj.x00780078x007800780078() ^ 0x73d7e5da)), collector.xxx00780078x0078());
        } catch (Throwable thrown) {
            // rethrow$ passes checked exceptions through without wrapping.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
