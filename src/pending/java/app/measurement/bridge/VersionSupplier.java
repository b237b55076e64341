/*
 * Shared singleton supplier whose get reads u() from U5_2.s.f.s(), cast to W5_2, on every call,
 * without first reading FlagDefinitions.all.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.U5_2;
import com.google.android.gms.internal.measurement.W5_2;

public final class VersionSupplier implements ValueSupplier {

    public static final VersionSupplier INSTANCE = new VersionSupplier();

    @Override
    public final Object get() {
        return ((W5_2) U5_2.s.f.s()).u();
    }
}
