package app.util.parcel;

public final class HashUtil {
    public static int combineHash(double value, int addend, int multiplier) {
        // Example: hash h, addend 3, multiplier 31 gives (h + 3) * 31.
        return (Double.hashCode(value) + addend) * multiplier;
    }
}
