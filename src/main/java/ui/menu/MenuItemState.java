/*
 * View state for one menu entry, with final fields for visibility, enabled state, text and content
 * description.
 */
package ui.menu;

import viewstate.ViewState;

public final class MenuItemState implements ViewState {
    public final CharSequence contentDescription;
    public final boolean enabled;
    public final CharSequence text;
    public final boolean visible;

    /**
     * The parameters run visible, enabled, text, description, which differs from the field order.
     * Positional calls must follow the parameter order.
     */
    public MenuItemState(boolean visible, boolean enabled, CharSequence text, CharSequence contentDescription) {
        this.visible = visible;
        this.enabled = enabled;
        this.text = text;
        this.contentDescription = contentDescription;
    }
}
