/*
 * Declares four abstract int getters: getAttrA, getAttrB, getAttrC and getIcon.
 */
package ui.listeners;

public interface IconProvider {
    int getAttrA();

    int getAttrB();

    int getAttrC();

    int getIcon();
}
