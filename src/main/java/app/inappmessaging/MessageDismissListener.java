/*
 * Callback that receives an in-app message to be dismissed.
 */
package app.inappmessaging;

public interface MessageDismissListener {
    void dismiss(InAppMessage inAppMessage);
}
