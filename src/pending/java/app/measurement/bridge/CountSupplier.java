package app.measurement.bridge;

import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.f6_2;

import java.util.List;

/**
 * Supplies one count flag value, read through the flag provider on every call.
 */
public final class CountSupplier implements ValueSupplier {

    public static final CountSupplier INSTANCE = new CountSupplier();

    @Override
    public final Object get() {
        // Reading the flag list makes sure its holder class is initialized first.
        List flags = FlagDefinitions.all;
        return ((f6_2) e6_2.s.f.s()).s();
    }
}
