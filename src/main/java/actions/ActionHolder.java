package actions;

/**
 * Carries the handler that WriteMessageClickListener runs, with no value, for its kinds other than
 * the template picker.
 */
public abstract class ActionHolder {
    public final ActionHandler actionHandler;

    protected ActionHolder(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }
}
