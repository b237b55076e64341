/*
 * Declares one int getter, getText, returning a primitive int rather than a string.
 */
package ui.listeners;

public interface TextProvider {
    int getText();
}
