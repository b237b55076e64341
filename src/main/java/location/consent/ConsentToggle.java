/*
 * Single-method contract in which isEnabled reports whether the implementing toggle is on.
 */
package location.consent;

public abstract interface ConsentToggle {
    public abstract boolean isEnabled();
}
