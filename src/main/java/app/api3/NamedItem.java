/*
 * Extends ExtendedItem with a single text label accessor for items.
 */
package app.api3;

public interface NamedItem extends ExtendedItem {
    String getLabel();
}
