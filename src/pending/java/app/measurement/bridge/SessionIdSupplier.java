package app.measurement.bridge;

import com.google.android.gms.internal.measurement.Y5_2;

import java.util.List;

/**
 * Supplies the session id flag value, read on every call.
 */
public final class SessionIdSupplier implements ValueSupplier {

    public static final SessionIdSupplier INSTANCE = new SessionIdSupplier();

    @Override
    public final Object get() {
        // Reading the flag list makes sure its holder class is initialized first.
        List flags = FlagDefinitions.all;
        return Y5_2.s.s().a();
    }
}
