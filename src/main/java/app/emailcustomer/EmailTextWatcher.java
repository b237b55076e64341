/*
 * On every edit of the email text, clears the field's error and sends a page-tracking view event
 * built from the fragment's analytics attributes and the order id of its current request. Only
 * onTextChanged does any work; the before and after callbacks are empty. The binding and fragment
 * given to the constructor are held for as long as the watcher lives.
 */
package app.emailcustomer;

import com.miroro.glass.seller.orders.databinding.SellerOrderEmailCustomerFragmentBinding;

import analytics.pageview.PageTracker;

import android.text.Editable;
import android.text.TextWatcher;

import app.module3.ApiRegistry;

import accessibility.MessageBoxClickEvent;

import com.miroro.glass.seller.orders.service.SellerOrderEmailCustomerRequest;
import com.miroro.glass.seller.orders.ui.emailCustomer.view.SellerOrderEmailCustomerFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class EmailTextWatcher implements TextWatcher {
   public final SellerOrderEmailCustomerFragmentBinding binding;
   public final SellerOrderEmailCustomerFragment fragment;
   
   public EmailTextWatcher(SellerOrderEmailCustomerFragmentBinding binding, SellerOrderEmailCustomerFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }
   
   @Override
   public final void afterTextChanged(Editable s) {
   }
   
  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }
   
   
   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      // This runs on each keystroke, so any error disappears as soon as the user types.
      this.binding.emailTextArea.setError((CharSequence)null);
      SellerOrderEmailCustomerFragment fragment = this.fragment;
      SellerOrderEmailCustomerFragmentBinding fragmentBinding = fragment.getBinding();
      LinkedHashMap analyticsData = fragment.analyticsAttributes();
      SellerOrderEmailCustomerRequest request = fragment.getRequest();
      // When the fragment has no request, String.valueOf turns the null into the text "null", and
      // the event is still sent.
      Map orderParams = MapsKt.mapOf(TuplesKt.to("orderid", String.valueOf(request != null ? request.getCustomerOrderId() : null)));
      PageTracker tracker = ApiRegistry.getPlatformApi(PageTracker.class);
      // The tracked view is the root of the fragment's own binding, which is fetched from the
      // fragment rather than taken from the watcher's binding field.
      tracker.trackViewEvent(fragmentBinding.getRoot(), "", new MessageBoxClickEvent(orderParams, analyticsData));
   }
}
