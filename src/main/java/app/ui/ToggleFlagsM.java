/*
 * Holds a single final enabled flag that is always false.
 */
package app.ui;

public final class ToggleFlagsM {
    public final boolean enabled;

    public ToggleFlagsM() {
        this.enabled = false;
    }
}
