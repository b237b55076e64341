/*
 * Stateless singleton supplier: each supply() call rereads L5_2.s.f.s(), casts it to M5_2 and
 * returns its u() value.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.L5_2;
import com.google.android.gms.internal.measurement.M5_2;

import java.util.List;

public final class ServiceMapSupplier implements ValueSupplier {
    public static final ServiceMapSupplier INSTANCE = new ServiceMapSupplier();

    @Override
    public final Object supply() {
        List list = ListConstants.EMPTY_LIST;
        return ((M5_2) L5_2.s.f.s()).u();
    }
}
