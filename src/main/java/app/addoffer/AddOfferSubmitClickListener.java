/*
 * Handles a tap on the add-offer submit control. It hides the soft keyboard from the view that
 * held focus, then asks the fragment's view model to validate the form inputs. Last, it reports a
 * "submit" view event against the fragment binding's root through the platform page tracker.
 */
package app.addoffer;

import analytics.pageview.PageTracker;

import android.view.View;

import app.module3.ApiRegistry;
import app.seller.analytics.SubmitOfferEvent;
import com.miroro.glass.seller.item.databinding.SellerItemAddOfferFragmentBinding;

import com.miroro.glass.seller.item.ui.addOfferForm.AddOfferFragment;

import kotlin.reflect.KProperty;

import viewutil.KeyboardHelper;

public final class AddOfferSubmitClickListener implements View.OnClickListener {
    public final View focusedView;
    public final AddOfferFragment fragment;

    public AddOfferSubmitClickListener(View focusedView, AddOfferFragment fragment) {
        this.focusedView = focusedView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = AddOfferFragment.delegatedProperties;
        KeyboardHelper.hideKeyboard(this.focusedView);
        AddOfferFragment addOfferFragment = this.fragment;
        addOfferFragment.getViewModel().validateInputs();
        SellerItemAddOfferFragmentBinding binding = addOfferFragment.getBinding();
        PageTracker tracker = ApiRegistry.getPlatformApi(PageTracker.class);
        SubmitOfferEvent event = SubmitOfferEvent.INSTANCE;
        // The event is tracked after validateInputs runs, whatever its outcome; nothing here
        // checks whether the inputs passed.
        tracker.trackViewEvent(binding.getRoot(), "submit", event);
    }
}
