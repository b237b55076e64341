package app.measurement.bridge;

import com.google.android.gms.internal.measurement.L5_2;
import com.google.android.gms.internal.measurement.M5_2;

import java.util.List;

/**
 * Supplies one property flag value, read through the flag provider on every call.
 */
public final class PropertyValueSupplier implements ValueSupplier {

    public static final PropertyValueSupplier INSTANCE = new PropertyValueSupplier();

    @Override
    public final Object get() {
        // Reading the flag list makes sure its holder class is initialized first.
        List flags = FlagDefinitions.all;
        return ((M5_2) L5_2.s.f.s()).v();
    }
}
