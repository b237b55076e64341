/*
 * Holds a single final enabled flag that is always false.
 */
package app.ui;

public final class ToggleFlagsQ {
    public final boolean enabled = false;
}
