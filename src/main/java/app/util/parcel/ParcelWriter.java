/*
 * Writes an int and then a double to a parcel, so a reader must read them back in that same order.
 */
package app.util.parcel;

import android.os.Parcel;

public final class ParcelWriter {
    public static void writeDoubleValue(Parcel parcel, int anInt, Double aDouble) {
        parcel.writeInt(anInt);
        // aDouble is unboxed here, so a null Double throws NullPointerException.
        parcel.writeDouble(aDouble);
    }
}
