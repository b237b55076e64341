/*
 * Treats a null Integer as zero.
 */
package numeric;

public final class IntegerUtils {
    public static final int orZero(Integer $this$orZero) {
        return $this$orZero != null ? $this$orZero.intValue() : 0;
    }
}
