/*
 * Holds a single final enabled flag that is always false.
 */
package app.ui;

public final class ToggleFlagsE {
    public final boolean enabled;

    public ToggleFlagsE() {
        this.enabled = false;
    }
}
