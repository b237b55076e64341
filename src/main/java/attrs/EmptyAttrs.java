/*
 * Provides one shared zero-length int array for callers that need an empty value.
 */
package attrs;

public final class EmptyAttrs {

    public static final int[] emptyIntArray = new int[0];
}
