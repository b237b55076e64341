/*
 * Holds a single final enabled flag that is always false.
 */
package app.ui;

public final class ToggleFlagsT2 {
    public final boolean enabled;

    public ToggleFlagsT2() {
        this.enabled = false;
    }
}
