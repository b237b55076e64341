/*
 * Deprecated interface for callbacks run when an action mode is shown or hidden.
 */
package appcompat.actionmode;

@Deprecated
public interface ActionModeVisibilityListener {
    void onHide();

    void onShow();
}
