package app.emailcustomer;

import app.bindings.EmailCustomerBinding;

import android.view.View;

/**
 * Clears any shown validation error once the email field gains focus.
 */
public final class EmailFocusListener implements View.OnFocusChangeListener {
   public final EmailCustomerBinding binding;
   
  public EmailFocusListener(EmailCustomerBinding binding) {
      this.binding = binding;
   }
   
  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
      // Losing focus leaves an existing error visible.
      if (hasFocus) {
         this.binding.inputLayout.setError((CharSequence)null);
      }
   }
}
