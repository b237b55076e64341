/*
 * Holds a single final enabled flag that is always false.
 */
package app.ui;

public final class ToggleFlagsT {
    public final boolean enabled = false;
}
