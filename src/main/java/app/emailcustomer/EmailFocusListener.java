/*
 * Focus listener that clears any error on the bound email text area as soon as the field gains
 * focus.
 */
package app.emailcustomer;

import com.miroro.glass.seller.orders.databinding.SellerOrderEmailCustomerFragmentBinding;

import android.view.View;

public final class EmailFocusListener implements View.OnFocusChangeListener {
   public final SellerOrderEmailCustomerFragmentBinding binding;
   
  public EmailFocusListener(SellerOrderEmailCustomerFragmentBinding binding) {
      this.binding = binding;
   }
   
  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
      // Losing focus leaves the error as it is; only gaining focus resets it.
      if (hasFocus) {
         this.binding.emailTextArea.setError((CharSequence)null);
      }
   }
}
