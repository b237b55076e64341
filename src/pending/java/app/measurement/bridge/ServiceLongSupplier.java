/*
 * Stateless singleton supplier returning the u() value of z5_2.s.s() boxed as a Long, read afresh
 * on every call.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.z5_2;

import java.util.List;

public final class ServiceLongSupplier implements ValueSupplier {
    public static final ServiceLongSupplier INSTANCE = new ServiceLongSupplier();

    @Override
    public final Object supply() {
        List list = ListConstants.EMPTY_LIST;
        return Long.valueOf(z5_2.s.s().u());
    }
}
