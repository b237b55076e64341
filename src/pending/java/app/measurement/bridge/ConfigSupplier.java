package app.measurement.bridge;

import com.google.android.gms.internal.measurement.k6_2;
import com.google.android.gms.internal.measurement.l6_2;

import java.util.List;

/**
 * Supplies one config flag value, read on every call.
 */
public final class ConfigSupplier implements ValueSupplier {

    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        // Reading the flag list makes sure its holder class is initialized first.
        List flags = FlagDefinitions.all;
        return ((l6_2) k6_2.s.f.s()).u();
    }
}
