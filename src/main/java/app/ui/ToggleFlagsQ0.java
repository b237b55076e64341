/*
 * Holds a single final enabled flag that is always false.
 */
package app.ui;

public final class ToggleFlagsQ0 {
    public final boolean enabled = false;
}
