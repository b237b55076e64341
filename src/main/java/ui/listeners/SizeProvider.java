/*
 * Declares one abstract int getter, getSize, for implementers to supply.
 */
package ui.listeners;

public interface SizeProvider {
    int getSize();
}
