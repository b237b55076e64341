/*
 * Declares four abstract int getters: getStyleA, B, C and E.
 */
package ui.listeners;

public interface StyleProvider {
    int getStyleA();

    int getStyleB();

    int getStyleC();

    int getStyleE();
}
