package auth.otpauth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableListHelper {
    // Reads one item from the parcel into the list and returns the advanced loop index.
    public static int readIntoList(Parcelable.Creator creator, Parcel parcel, ArrayList arrayList, int i, int step) {
        arrayList.add(creator.createFromParcel(parcel));
        return step + i;
    }
}
