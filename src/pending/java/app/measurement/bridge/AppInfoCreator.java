/*
 * Rebuilds a zzq from a Parcel for Android's Parcelable.Creator contract. createFromParcel gives
 * every field a default value, then reads entries in a loop until the parcel position reaches the
 * end bound from the first reader call. Each entry's header picks which local it fills, so entries
 * may arrive in any order or be left out. After the loop, the 26 locals go to the zzq constructor
 * in field-id order. newArray covers the framework's array allocation.
 */
package app.measurement.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;

public final class AppInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below reads entries only while the parcel position is before this value.
        int end = SafeParcelReader.u(parcel);
        // Every local starts at a default, so an entry missing from the parcel still leaves a
        // complete set of constructor arguments.
        long longField6 = 0L;
        long longField7 = 0L;
        long longField13 = 0L;
        long longField14 = 0L;
        long longField22 = 0L;
        long longField29 = 0L;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField8 = null;
        String stringField12 = null;
        String stringField19 = null;
        Boolean optionalBooleanField21 = null;
        ArrayList<String> listField23 = null;
        String stringField24 = null;
        int intField15 = 0;
        // Fields 25 and 26 default to "" rather than null, so when either is absent the
        // constructor gets a non-null String.
        String stringField25 = "";
        String stringField26 = "";
        String stringField27 = null;
        // Field 11 keeps this value, the smallest int widened to long, when the parcel omits it.
        long longField11 = -2147483648L;
        // Fields 9 and 16 default to true, unlike the other booleans, so an absent entry counts as
        // true for them.
        boolean booleanField9 = true;
        boolean booleanField10 = false;
        boolean booleanField16 = true;
        boolean booleanField18 = false;
        boolean booleanField28 = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header as the field id. For
            // example, a header of 0x00040007 gives id 7 and fills longField7, and the upper bits
            // never affect which case runs.
            switch ((char) header) {
                case 2:
                    stringField2 = SafeParcelReader.f(parcel, header);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.f(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.f(parcel, header);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.f(parcel, header);
                    break;
                case 6:
                    longField6 = SafeParcelReader.q(parcel, header);
                    break;
                case 7:
                    longField7 = SafeParcelReader.q(parcel, header);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.f(parcel, header);
                    break;
                case 9:
                    booleanField9 = SafeParcelReader.l(parcel, header);
                    break;
                case 10:
                    booleanField10 = SafeParcelReader.l(parcel, header);
                    break;
                case 11:
                    longField11 = SafeParcelReader.q(parcel, header);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.f(parcel, header);
                    break;
                case 13:
                    longField13 = SafeParcelReader.q(parcel, header);
                    break;
                case 14:
                    longField14 = SafeParcelReader.q(parcel, header);
                    break;
                case 15:
                    intField15 = SafeParcelReader.o(parcel, header);
                    break;
                case 16:
                    booleanField16 = SafeParcelReader.l(parcel, header);
                    break;
                case 18:
                    booleanField18 = SafeParcelReader.l(parcel, header);
                    break;
                case 19:
                    stringField19 = SafeParcelReader.f(parcel, header);
                    break;
                case 21:
                    // A zero size marks an absent value.
                    int size = SafeParcelReader.s(parcel, header);
                    if (size == 0) {
                        optionalBooleanField21 = null;
                    } else {
                        SafeParcelReader.v(parcel, size, 4);
                        // Any nonzero int becomes true, so 1 and -1 both give Boolean.TRUE, and
                        // only 0 gives false.
                        optionalBooleanField21 = parcel.readInt() != 0 ? true : false;
                    }
                    break;
                case 22:
                    longField22 = SafeParcelReader.q(parcel, header);
                    break;
                case 23:
                    listField23 = SafeParcelReader.h(parcel, header);
                    break;
                case 24:
                    stringField24 = SafeParcelReader.f(parcel, header);
                    break;
                case 25:
                    stringField25 = SafeParcelReader.f(parcel, header);
                    break;
                case 26:
                    stringField26 = SafeParcelReader.f(parcel, header);
                    break;
                case 27:
                    stringField27 = SafeParcelReader.f(parcel, header);
                    break;
                case 28:
                    booleanField28 = SafeParcelReader.l(parcel, header);
                    break;
                case 29:
                    longField29 = SafeParcelReader.q(parcel, header);
                    break;
                // Ids with no case here, such as 1, 17 and 20, reach this branch and are handed to
                // the reader with their header instead of being stored.
                default:
                    SafeParcelReader.t(parcel, header);
                    break;
            }
        }
        // Called once the loop stops, with the same end bound read at the start.
        SafeParcelReader.k(parcel, end);
        // The arguments follow field-id order, with 17 and 20 skipped. Reordering them could swap
        // two values of the same type, such as two Strings or two longs, without a compile error.
        return new zzq(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8,
                booleanField9, booleanField10, longField11, stringField12, longField13, longField14, intField15,
                booleanField16, booleanField18, stringField19, optionalBooleanField21, longField22, listField23,
                stringField24, stringField25, stringField26, stringField27, booleanField28, longField29);
    }

    /**
     * Returns a zzq array of the requested length with every slot null, as the Creator contract
     * requires.
     */
    @Override
    public final Object[] newArray(int size) {
        return new zzq[size];
    }
}
