/*
 * Null-safe equality and hashing through java.util.Objects; hashOf with no arguments returns 1.
 */
package util2;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hashOf(Object... objects) {
        return Objects.hash(objects);
    }
}
