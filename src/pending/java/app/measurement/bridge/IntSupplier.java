package app.measurement.bridge;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.List;

/**
 * Supplies one flag value narrowed to int; values beyond the int range wrap.
 */
public final class IntSupplier implements ValueSupplier {

    public static final IntSupplier INSTANCE = new IntSupplier();

    @Override
    public final Object get() {
        // Reading the flag list makes sure its holder class is initialized first.
        List flags = FlagDefinitions.all;
        return (int) d5_2.s.s().B();
    }
}
