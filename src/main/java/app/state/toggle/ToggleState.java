package app.state.toggle;

/**
 * Two states: each On instance has enabled fixed at true, and Off is one shared instance with no
 * fields.
 */
public abstract class ToggleState {

    public static final class On extends ToggleState {
        public final boolean enabled;

        public On() {
            this.enabled = true;
        }
    }

    public static final class Off extends ToggleState {
        public static final Off INSTANCE = new Off();
    }
}
