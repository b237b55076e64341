/*
 * Shared singleton supplier whose get reads v() from U5_2.s.f.s(), cast to W5_2, each time it is
 * called, without first reading FlagDefinitions.all.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.U5_2;
import com.google.android.gms.internal.measurement.W5_2;

public final class ListSupplier implements ValueSupplier {

    public static final ListSupplier INSTANCE = new ListSupplier();

    @Override
    public final Object get() {
        return ((W5_2) U5_2.s.f.s()).v();
    }
}
