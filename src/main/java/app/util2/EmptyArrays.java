/*
 * Holds one shared zero-length int array; having no elements, it cannot be altered.
 */
package app.util2;

public final class EmptyArrays {
    public static final int[] EMPTY_INT_ARRAY = {};
}
