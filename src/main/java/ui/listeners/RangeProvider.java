/*
 * Declares start and end int getters; nothing here requires start to precede end.
 */
package ui.listeners;

public interface RangeProvider {
    int getStart();

    int getEnd();
}
