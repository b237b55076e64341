/*
 * Module initializer that builds its version string from computed characters and names no native
 * library. On initialize it calls a static setup method found by reflection, creates a vvrvrrv and
 * returns that object's result under a key string. The public static counters are shared by the
 * checks in each method, and any failure propagates unchanged.
 */
package com.tortazo.dalsalio;

import android.util.Pair;

import com.tortazo.dalsalio.crypto.vrrrvvr;
import com.tortazo.dalsalio.crypto.vrvrrvr;
import com.tortazo.dalsalio.crypto.vrvvrvr;
import com.tortazo.dalsalio.crypto.vvrrvvr;
import com.tortazo.dalsalio.crypto.vvrvrrv;
import com.tortazo.dalsalio.crypto.vvvvrvr;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TMXLandaLioInitializer implements TMXModuleInitializerInterface {
    public static int q007100710071q0071q = 55;
    public static int q0071q0071q0071q = 1;
    public static int q0071qq00710071q = 2;
    public static int qqqq00710071q;

    public static int q00710071q00710071q() {
        return 1;
    }

    public static int qq00710071q0071q() {
        return 2;
    }

    public static int qq0071q00710071q() {
        return 0;
    }

    public static int qqq0071q0071q() {
        return 87;
    }

    @Override
    public String getModuleVersion() {
        char c = (char) (vvvvrvr.f006600660066fff() ^ 0xbe0c70fe);
        int value = q007100710071q0071q;
        // Resets the counters when the arithmetic check does not hold.
        if ((q0071q0071q0071q + value) * value % q0071qq00710071q != qqqq00710071q) {
            q007100710071q0071q = 85;
            qqqq00710071q = 21;
        }
        return vrvrrvr.ffff00660066f("", c, (char) (vvrrvvr.f0066fffff() ^ 0x2681e782));
    }

    @Override
    public String getNativeLibName() {
        // A null name means this module loads no native library through this initializer.
        return null;
    }

    @Override
    public Pair<String, Object> initialize() {
        try {
            int threshold = qqq0071q0071q();
            // (1 + 87) * 87 = 7656 is even, so the reassignment to 87 is skipped. With 87 already
            // stored, (87 + 87) * 87 is even too.
            if ((q0071q0071q0071q + threshold) * threshold % qq00710071q0071q() != 0) {
                q0071q0071q0071q = qqq0071q0071q();
            }

            // Reflectively invokes a static no-argument method before creating the module.
            Method method = Class.forName(vrvrrvr.ffff00660066f("",
                    (char) (vvvvrvr.f006600660066fff() ^ 0xbe0c70d7), (char) (vvrrvvr.f0066fffff() ^ 0x2681e78d)))
                    .getMethod(vrvrrvr.ffff00660066f("",
                    (char) (vvrrvvr.f0066fffff() ^ 0x2681e7aa), (char) (vvrrvvr.f0066fffff() ^ 0x2681e78f)), null);
            try {
                method.invoke(null, null);
            } catch (InvocationTargetException e) {
                // The unwrapped cause reaches the caller instead of the reflection wrapper.
                throw e.getCause();
            }

            // The collector is created only after the setup method returns normally.
            vvrvrrv collector = new vvrvrrv();
            return new Pair<>(
                    vrvrrvr.ff0066f00660066f("",
                            (char) (vrvvrvr.ff0066f0066ff() ^ 0xf13da39),
                            (char) (vrvvrvr.ff0066f0066ff() ^ 0xf13dad7),
                            (char) (vrrrvvr.fff0066fff() ^ 0xdcbc89d9)),
                    collector.h0068hh006800680068()
            );
        } catch (Throwable thrown) {
            // rethrow$ lets checked exceptions escape initialize undeclared and unwrapped.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
