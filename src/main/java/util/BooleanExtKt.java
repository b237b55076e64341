/*
 * Turns a nullable Boolean into a primitive, treating null as false.
 */
package util;

public final class BooleanExtKt {
    public static final boolean orFalse(Boolean bool) {
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }
}
