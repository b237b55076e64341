/*
 * Value describing one UI action: a plain UserAction, an UPDATE_STATE carrying a PageStep, or a
 * SHOW_POPUP carrying a Popup. Each constructor sets at most one payload and leaves the other
 * null.
 */
package app.flow2;

import app.challenge.steps.PageStep;
import app.doctor.ui.Popup;
import app.download2.UserAction;

public final class UiAction {
   public final UserAction type;
   public final PageStep stateUpdate;
   public final Popup popup;

   public UiAction(UserAction userAction) {
      this.type = userAction;
      this.stateUpdate = null;
      this.popup = null;
   }

   public UiAction(PageStep pageStep) {
      this.type = UserAction.UPDATE_STATE;
      this.stateUpdate = pageStep;
      this.popup = null;
   }

   public UiAction(Popup popup) {
      this.type = UserAction.SHOW_POPUP;
      this.popup = popup;
      this.stateUpdate = null;
   }
}
