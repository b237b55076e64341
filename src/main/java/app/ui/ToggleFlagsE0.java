/*
 * Holds a single final enabled flag, set once from its constructor argument.
 */
package app.ui;

public final class ToggleFlagsE0 {
    public final boolean enabled;

    public ToggleFlagsE0(boolean enabled) {
        this.enabled = enabled;
    }
}
