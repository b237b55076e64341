/*
 * Declares five abstract int getters: getLayoutA, B, C, E and G.
 */
package ui.listeners;

public interface LayoutProvider {
    int getLayoutA();

    int getLayoutB();

    int getLayoutC();

    int getLayoutE();

    int getLayoutG();
}
