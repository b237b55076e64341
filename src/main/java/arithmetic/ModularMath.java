package arithmetic;

/**
 * The SDK pieces' guard arithmetic: (a + b) * c taken modulo m, as the guards beside each call
 * compute it inline.
 */
public final class ModularMath {
    private ModularMath() {
    }

    public static int compute(int a, int b, int c, int m) {
        return (a + b) * c % m;
    }
}
