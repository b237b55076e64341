/*
 * Stateless singleton supplier returning the e() value of d5_2.s.s(), read afresh on every
 * supply() call.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.List;

public final class ServiceEntryCountSupplier implements ValueSupplier {
    public static final ServiceEntryCountSupplier INSTANCE = new ServiceEntryCountSupplier();

    @Override
    public final Object supply() {
        List list = ListConstants.EMPTY_LIST;
        return d5_2.s.s().e();
    }
}
