/*
 * Immutable subscribe button state; the no-argument constructor gives empty text, a null label and
 * a null style.
 */
package subscribe;

public final class SubscribeViewState {
    public final CharSequence text;
    public final String label;
    public final SubscribeButtonStyle action;

    public SubscribeViewState() {
        SubscribeButtonStyle buttonStyle = null;
        String str = null;
        this.text = "";
        this.label = str;
        this.action = buttonStyle;
    }
}
