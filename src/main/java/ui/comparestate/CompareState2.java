/*
 * Describes whether an item can be compared, is checked, and its description.
 */
package ui.comparestate;

public interface CompareState2 {
    boolean isComparable();
    boolean isChecked();
    CharSequence getContentDescription();
}
