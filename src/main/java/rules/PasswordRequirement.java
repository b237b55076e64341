package rules;

/**
 * A rule that a value must meet: validate tells whether the value passes.
 *
 * @param <T> the type of the checked value
 */
public interface PasswordRequirement<T> {
    boolean validate(T value);
}
