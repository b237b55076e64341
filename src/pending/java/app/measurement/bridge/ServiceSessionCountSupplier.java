/*
 * Stateless singleton supplier returning d5_2.s.s().b() narrowed to int and boxed as an Integer,
 * read afresh on every call.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.List;

public final class ServiceSessionCountSupplier implements ValueSupplier {
    public static final ServiceSessionCountSupplier INSTANCE = new ServiceSessionCountSupplier();

    @Override
    public final Object supply() {
        List list = ListConstants.EMPTY_LIST;
        return (int) d5_2.s.s().b();
    }
}
