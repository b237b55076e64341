/*
 * Progress button state variant holding only a text value.
 */
package app.progressbutton;

public final class ButtonText extends ButtonStateBase {
    public final CharSequence text = null;
}
