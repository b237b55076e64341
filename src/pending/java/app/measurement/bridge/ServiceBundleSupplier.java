/*
 * Stateless singleton supplier: each supply() call rereads I5_2.s.f.s(), casts it to J5_2 and
 * returns its u() value, with nothing cached between calls.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.I5_2;
import com.google.android.gms.internal.measurement.J5_2;

import java.util.List;

public final class ServiceBundleSupplier implements ValueSupplier {
    public static final ServiceBundleSupplier INSTANCE = new ServiceBundleSupplier();

    @Override
    public final Object supply() {
        List list = ListConstants.EMPTY_LIST;
        return ((J5_2) I5_2.s.f.s()).u();
    }
}
