/*
 * Declares an int size getter and two icon getters whose boxed Integer results permit null.
 */
package ui.listeners;

public interface OptionalIconProvider {
    int getSizeA();

    Integer getIconB();

    Integer getIcon();
}
