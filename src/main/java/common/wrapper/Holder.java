/*
 * Memberless class whose single shared instance is held in a static field.
 */
package common.wrapper;

public final class Holder {
    public static final Holder instance = new Holder();
}
