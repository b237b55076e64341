/*
 * Common ViewState supertype for the progress button state classes.
 */
package app.progressbutton;

import viewstate.ViewState;

public abstract class ButtonStateBase implements ViewState {
}
