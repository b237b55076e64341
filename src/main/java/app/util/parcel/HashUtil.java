package app.util.parcel;

public final class HashUtil {
    public static int combineHash(double d, int i, int i2) {
        // Example: hash h, i 3, i2 31 gives (h + 3) * 31.
        return (Double.hashCode(d) + i) * i2;
    }
}
