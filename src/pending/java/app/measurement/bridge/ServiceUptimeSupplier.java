/*
 * Stateless singleton supplier returning d5_2.s.s().y() narrowed to int and boxed as an Integer,
 * read afresh on every call.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.List;

public final class ServiceUptimeSupplier implements ValueSupplier {
    public static final ServiceUptimeSupplier INSTANCE = new ServiceUptimeSupplier();

    @Override
    public final Object supply() {
        List list = ListConstants.EMPTY_LIST;
        return (int) d5_2.s.s().y();
    }
}
