/*
 * Stateless singleton supplier returning the D() value of d5_2.s.s() unconverted, read afresh on
 * every call.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.List;

public final class ServiceStringSupplier implements ValueSupplier {
    public static final ServiceStringSupplier INSTANCE = new ServiceStringSupplier();

    @Override
    public final Object supply() {
        List list = ListConstants.EMPTY_LIST;
        return d5_2.s.s().D();
    }
}
