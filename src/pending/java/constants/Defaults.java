package constants;

/**
 * Class with the default values.
 */
public final class Defaults {

    /**
     * Always 0; the static block also creates a helper object when the class loads.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new E4.b_2();
    }
}
