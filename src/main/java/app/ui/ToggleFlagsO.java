/*
 * Holds a single final enabled flag that is always false.
 */
package app.ui;

public final class ToggleFlagsO {
    public final boolean enabled = false;
}
