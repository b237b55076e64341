/*
 * Declares two abstract int getters, getPrimaryColor and getSecondaryColor.
 */
package ui.listeners;

public interface ColorProvider {
    int getPrimaryColor();

    int getSecondaryColor();
}
