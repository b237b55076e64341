/*
 * Holds a single final enabled flag whose value is always false.
 */
package app.ui;

public final class InactiveFlag {
    public final boolean enabled = false;
}
