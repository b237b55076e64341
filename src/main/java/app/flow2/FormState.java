/*
 * Mutable form state: a label, the current PageStep and five display switches. pending is static
 * and shared by every instance.
 */
package app.flow2;

import app.challenge.steps.PageStep;

public final class FormState {
   public static boolean pending;
   public String label;
   public PageStep state;
   public boolean showHint;
   public boolean showError;
   public boolean showSpinner;
   public boolean canSubmit;
   public boolean canResend;
}
