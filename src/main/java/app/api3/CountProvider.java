/*
 * Supplies a count as a boxed Integer, so implementations can return null.
 */
package app.api3;

public interface CountProvider {
    Integer getCount();
}
