/*
 * Adds a conversion from T to K on top of the inherited test check.
 */
package app.filter4;

public interface Mapper<T, K> extends PasswordRequirement<T> {
    K map(T data);
}
