package selection;

/**
 * The stepper's selection callback, registered by ComponentsModule for the stepper controller to
 * look up.
 */
public interface SelectionCallback {
}
