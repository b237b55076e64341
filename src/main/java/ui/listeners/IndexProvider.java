/*
 * Declares one abstract int getter, getIndex, for implementers to supply.
 */
package ui.listeners;

public interface IndexProvider {
    int getIndex();
}
