/*
 * Read-only view of a menu entry: its text, content description, and enabled and visible flags.
 */
package ui.menu;

public interface MenuItem2 {
    CharSequence getContentDescription();

    CharSequence getText();

    boolean isEnabled();

    boolean isVisible();
}
