/*
 * Handles touches on the price input. Every touch focuses the price field, moves the cursor to the
 * end and asks for the soft keyboard. Only a press-down also logs a "newSellingPriceClick" event
 * with the item ID and the fragment's analytics attributes. Returning true consumes the event, so
 * the view's own touch handling does not run.
 */
package price.update;

import analytics.pageview.PageTracker;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.module3.ApiRegistry;

import app.seller.analytics.ItemEditPriceEvent;

import com.miroro.glass.seller.item.databinding.SellerItemPriceUpdateBinding;

import com.miroro.glass.seller.item.ui.price.SellerItemUpdatePriceBaseFragment;

import java.util.Map;

import kotlin.reflect.KProperty;

public final class PriceEditTouchListener implements View.OnTouchListener {

    public final SellerItemUpdatePriceBaseFragment fragment;
    public final String priceText;
    public final String itemId;

    public PriceEditTouchListener(SellerItemUpdatePriceBaseFragment fragment, String priceText, String itemId) {
        this.fragment = fragment;
        this.priceText = priceText;
        this.itemId = itemId;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        KProperty[] kPropertyArr = SellerItemUpdatePriceBaseFragment.contentBindingProperties;
        SellerItemUpdatePriceBaseFragment fragment = this.fragment;
        fragment.getContentBinding().priceField.requestFocus();
        SellerItemPriceUpdateBinding contentBinding = fragment.getContentBinding();
        EditText editText = contentBinding.priceField.getEditText();
        // Uses the field's current text length so the cursor lands at the end of what it holds now.
        editText.setSelection(editText.length());
        Context context = view.getContext();
        // "input_method" is the INPUT_METHOD_SERVICE name, and flag 1 on the next line is
        // SHOW_IMPLICIT.
        Object systemService = context.getSystemService("input_method");
        ((InputMethodManager) systemService).showSoftInput(view, 1);
        // Action 0 is ACTION_DOWN, so one tap logs once rather than again on the move and up
        // events.
        if (event.getAction() == 0) {
            SellerItemPriceUpdateBinding contentBinding2 = fragment.getContentBinding();
            Map fragmentTrackPageData = fragment.analyticsAttributes();
            PageTracker tracker = ApiRegistry.getPlatformApi(PageTracker.class);
            String parsedItemId = this.itemId;
            ItemEditPriceEvent analyticsEvent = new ItemEditPriceEvent(parsedItemId, fragmentTrackPageData);
            tracker.trackViewEvent(contentBinding2.priceField, "newSellingPriceClick", analyticsEvent);
        }
        return true;
    }
}
