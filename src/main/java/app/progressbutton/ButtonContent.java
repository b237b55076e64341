/*
 * Progress button view state carrying a label, a style and a text.
 */
package app.progressbutton;

public final class ButtonContent extends ButtonStateBase {
    public final String label = null;
    public final ButtonStyle style = null;
    public final CharSequence text = null;
}
