/*
 * A value type with no fields. Every instance equals every other instance, all share hash code 0,
 * and toString prints fixed values.
 */
package auth.mapper;

public final class ValidateOtpResultV2 {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and objects of other types are rejected here, before any two instances count as
        // equal.
        if (!(other instanceof ValidateOtpResultV2)) {
            return false;
        }
        ((ValidateOtpResultV2) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean.hashCode(false);
        // All instances share the same hash code.
        return 0;
    }

    @Override
    public final String toString() {
        return "ValidateOtpResultV2(allowSkipResetPassword=false, otpOperation=null)";
    }
}
