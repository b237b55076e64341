package app.measurement.bridge;

import com.google.android.gms.internal.measurement.Y5_2;

import java.util.List;

/**
 * Supplies one remote flag value; each call reads it fresh rather than caching it here.
 */
public final class RemoteFlagSupplier implements ValueSupplier {

    public static final RemoteFlagSupplier INSTANCE = new RemoteFlagSupplier();

    @Override
    public final Object get() {
        // Reading the flag list makes sure its holder class is initialized first.
        List flags = FlagDefinitions.all;
        return Y5_2.s.s().w();
    }
}
