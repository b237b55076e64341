/*
 * Declares one int getter, getLabel, returning a primitive int rather than text.
 */
package ui.listeners;

public interface LabelProvider {
    int getLabel();
}
