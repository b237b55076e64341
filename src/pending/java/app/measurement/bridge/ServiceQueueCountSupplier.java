/*
 * Stateless singleton supplier returning d5_2.s.s().q() narrowed to int and boxed as an Integer,
 * read afresh on every call.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.List;

public final class ServiceQueueCountSupplier implements ValueSupplier {
    public static final ServiceQueueCountSupplier INSTANCE = new ServiceQueueCountSupplier();

    @Override
    public final Object supply() {
        List list = ListConstants.EMPTY_LIST;
        return (int) d5_2.s.s().q();
    }
}
