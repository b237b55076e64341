/*
 * A MenuItem2 whose text, content description and visibility are fixed at construction, and which
 * always reports itself as enabled.
 */
package ui.menu;

public final class SimpleMenuItem implements MenuItem2 {
    public final CharSequence contentDescription;
    public final CharSequence text;
    public final boolean visible;

    /**
     * Takes the text first and the visible flag last, the opposite of MenuItemState, which takes
     * its booleans first.
     */
    public SimpleMenuItem(CharSequence text, CharSequence contentDescription, boolean visible) {
        this.visible = visible;
        this.text = text;
        this.contentDescription = contentDescription;
    }

    @Override // ui.menu.MenuItem2
    public final CharSequence getContentDescription() {
        return this.contentDescription;
    }

    @Override // ui.menu.MenuItem2
    public final CharSequence getText() {
        return this.text;
    }

    @Override // ui.menu.MenuItem2
    public final boolean isEnabled() {
        // There is no enabled field, so every instance reports true and only visibility can hide
        // the entry.
        return true;
    }

    @Override // ui.menu.MenuItem2
    public final boolean isVisible() {
        return this.visible;
    }
}
