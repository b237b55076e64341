package app.measurement.bridge;

import com.google.android.gms.internal.measurement.Y5_2;

import java.util.List;

/**
 * Supplies one flag value from the same provider as the session id.
 */
public final class ReturnSupplier implements ValueSupplier {

    public static final ReturnSupplier INSTANCE = new ReturnSupplier();

    @Override
    public final Object get() {
        // Reading the flag list makes sure its holder class is initialized first.
        List flags = FlagDefinitions.all;
        return Y5_2.s.s().v();
    }
}
