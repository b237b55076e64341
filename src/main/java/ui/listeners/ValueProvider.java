/*
 * Declares one abstract int getter, getValue, for implementers to supply.
 */
package ui.listeners;

public interface ValueProvider {
    int getValue();
}
