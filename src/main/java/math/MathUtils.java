package math;

/**
 * Float helpers of the scanner reticle's animations.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * The value {@code fraction} of the way from {@code start} to {@code end}, counted from
     * {@code origin}: {@code (end - start) * fraction + origin}. With origin = start (as
     * RectFEvaluator calls it) this is the plain linear interpolation.
     */
    public static float lerp(float end, float start, float fraction, float origin) {
        return (end - start) * fraction + origin;
    }
}
