package actions;

/**
 * Runs an action for a value; WriteMessageClickListener passes none (null).
 */
public interface ActionHandler<T> {
    void handle(T value);
}
