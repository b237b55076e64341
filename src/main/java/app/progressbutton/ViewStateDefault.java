/*
 * Stateless button state; its shared IDLE instance is what the updater renders.
 */
package app.progressbutton;

public final class ViewStateDefault extends ButtonStateBase {
    public static final ViewStateDefault IDLE = new ViewStateDefault();
}
