/*
 * Serializes zzlk entries to a Parcel and rebuilds them from one, using ParcelWriter for output
 * and SafeParcelReader for input. Each field is tagged with a numeric id; writeToParcel emits ids
 * 1, 2, 3, 4, 6, 7 and 8 inside one bracketed header, and createFromParcel loops over tagged
 * fields until the end position recorded at the start.
 */
package app.measurement.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzlk;

import parcel.ParcelWriter;

public final class EventParcelCreator implements Parcelable.Creator {
    public static void writeToParcel(zzlk entry, Parcel parcel) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Fixed-size primitives get an explicit header carrying their byte length: 4 for this int
        // and 8 for the long below.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(entry.f);
        ParcelWriter.writeString(parcel, 2, entry.s, false);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(entry.A);
        ParcelWriter.writeBoxedLong(parcel, 4, entry.f0);
        ParcelWriter.writeString(parcel, 6, entry.t0, false);
        ParcelWriter.writeString(parcel, 7, entry.u0, false);
        ParcelWriter.writeDouble(parcel, 8, entry.v0);
        // Closes the header opened by beginHeader, using the start position it returned.
        ParcelWriter.finishHeader(parcel, beginHeader);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzlk[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Float f = null;
        String text = null;
        Double d = null;
        String stringValue = null;
        String name = null;
        Long l = null;
        int end = SafeParcelReader.u(parcel);
        long j = 0;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The switch uses the low 16 bits of the header int, kept by the char cast, as the
            // field id; '\b' below is id 8.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.o(parcel, readInt);
                    break;
                case 2:
                    name = SafeParcelReader.f(parcel, readInt);
                    break;
                case 3:
                    j = SafeParcelReader.q(parcel, readInt);
                    break;
                case 4:
                    l = SafeParcelReader.r(parcel, readInt);
                    break;
                case 5:
                    int size = SafeParcelReader.s(parcel, readInt);
                    // A zero result leaves the float null; otherwise a 4-byte float is read
                    // directly from the parcel.
                    if (size != 0) {
                        SafeParcelReader.v(parcel, size, 4);
                        f = Float.valueOf(parcel.readFloat());
                        break;
                    }
                    f = null;
                    break;
                case 6:
                    stringValue = SafeParcelReader.f(parcel, readInt);
                    break;
                case 7:
                    text = SafeParcelReader.f(parcel, readInt);
                    break;
                case '\b':
                    d = SafeParcelReader.m(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.t(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        // Fields absent from the parcel keep their initial values: 0 for the int and the long,
        // null for every other field.
        return new zzlk(i, name, j, l, f, stringValue, text, d);
    }
}
