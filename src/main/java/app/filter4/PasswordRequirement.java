/*
 * Declares a single boolean test over a value of type T.
 */
package app.filter4;

public interface PasswordRequirement<T> {
    boolean test(T data);
}
