/*
 * Static rotation-math helpers: matrixToQuaternion yields an [x, y, z, w] quaternion in the layout
 * quaternionToRotationVector reads, combineVectors blends two 3-vectors, and the rest are scalar
 * helpers. Several methods also run a check over the shared static guard fields. The branch in
 * magnitude can change guardAddend, which the other checks read. No check alters a returned value.
 */
package com.landalio;

public class MathUtils {
    public static int guardResult;
    public static int guardState = 91;
    public static int guardAddend = 1;
    public static int guardModulus = 2;

    private MathUtils() {
    }

    public static int guardValueOne() {
        return 1;
    }

    public static int guardValueTwo() {
        return 2;
    }

    public static int guardValue82() {
        return 82;
    }

    /**
     * Weighted per-axis sum over the first three elements; e.g. (1,2,3) and (4,5,6) with both
     * weights 0.5 give (2.5,3.5,4.5).
     */
    public static float[] combineVectors(float[] deltaTheta, float[] currentRotationRate, float complementaryCoeff, float filterCoefficient) {
        int state = MathUtils.guardState;
        if ((guardValueOne() + state) * MathUtils.guardState % guardModulus != guardResult) {
            MathUtils.guardState = 10;
            guardResult = 7;
        }
        return new float[]{(deltaTheta[0] * complementaryCoeff) + (currentRotationRate[0] * filterCoefficient), (deltaTheta[1] * complementaryCoeff) + (currentRotationRate[1] * filterCoefficient), (complementaryCoeff * deltaTheta[2]) + (filterCoefficient * currentRotationRate[2])};
    }

    public static float[] quaternionToRotationVector(float[] quaternion, float dt) {
        // acos of w gives half the rotation angle, so doubling it over dt gives the angular rate;
        // e.g. (0,0,0.7071,0.7071) with dt 0.5 gives half angle π/4, rate π and output (0,0,π).
        float amountToRotate = (float) Math.acos(quaternion[3]);
        float rotationRate = amountToRotate / dt * 2.0F;
        // At w = 1 the sine is zero, so each axis component is 0/0 and the result is NaN.
        float sinAmountToRotate = (float) Math.sin(amountToRotate);
        float normalizedRotationAxisX = quaternion[0] / sinAmountToRotate;
        float normalizedRotationAxisY = quaternion[1] / sinAmountToRotate;
        float normalizedRotationAxisZ = quaternion[2] / sinAmountToRotate;
        float rotationX = normalizedRotationAxisX * rotationRate;
        float rotationY = normalizedRotationAxisY * rotationRate;
        int state = MathUtils.guardState;
        if ((guardAddend + state) * state % guardModulus != 0) {
            MathUtils.guardState = 14;
            guardResult = guardValue82();
        }
        return new float[]{rotationX, rotationY, normalizedRotationAxisZ * rotationRate};
    }

    public static double magnitude(double x, double y) {
        double magnitude = Math.sqrt(y * y + x * x);
        int state = MathUtils.guardState;
        if ((guardAddend + state) * state % guardValueTwo() != 0) {
            MathUtils.guardState = 3;
            guardAddend = 85;
        }
        return magnitude;
    }

    public static float[] matrixToQuaternion(float[] matrix) {
        float[] quaternion = new float[4];
        // w comes from the trace of a row-major 3x3 matrix; the identity has trace 3, giving w = 1
        // and then x = y = z = 0.
        quaternion[3] = (float) Math.sqrt(matrix[0] + 1.0f + matrix[4] + matrix[8]) * 0.5f;
        int state = MathUtils.guardState;
        if ((guardAddend + state) * state % guardModulus != guardResult) {
            MathUtils.guardState = guardValue82();
            guardResult = guardValue82();
        }
        float w = quaternion[3];
        quaternion[0] = (matrix[7] - matrix[5]) * (0.25f / w);
        quaternion[1] = (matrix[2] - matrix[6]) * (0.25f / w);
        quaternion[2] = (matrix[3] - matrix[1]) * (0.25f / w);
        return quaternion;
    }

    /**
     * Angle of the vector with x = c - a and y = b - d; e.g. (0,1,1,0) gives atan2(1,1) = π/4.
     */
    public static double angleOf(float a, float b, float c, float d) {
        return Math.atan2(b - d, c - a);
    }

    public static double finiteOrDefault(double dbl, double defaultValue) {
        if (Double.isNaN(dbl) || Double.isInfinite(dbl)) {
            return defaultValue;
        }
        int state = MathUtils.guardState;
        if ((guardAddend + state) * state % guardValueTwo() != guardResult) {
            MathUtils.guardState = guardValue82();
            guardResult = guardValue82();
        }
        return dbl;
    }
}
