/*
 * Declares one abstract int getter, getCount, for implementers to supply.
 */
package ui.listeners;

public interface CountProvider {
    int getCount();
}
