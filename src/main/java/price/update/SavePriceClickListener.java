/*
 * Validates and saves a new price typed into the price field. It reads the current price from the
 * fragment arguments, parses the entered text with commas removed, and flags a change larger than
 * the percentage limit for its price band. Zero or out-of-range prices show an error. A flagged
 * change with the confirmation fields hidden and a nonzero current price reveals those fields and
 * logs a price alert. Any other valid price hides the fields, launches the update and logs
 * "saveClick", so a flagged change needs a second tap to save.
 */
package price.update;

import com.miroro.android.seller.R;
import app.seller.analytics.EditCatalogPriceEvent;
import app.seller.analytics.EditPriceSaveTracker;

import app.seller.util.TextFormatUtils;

import app.styledtext.StringsHelper;

import analytics.pageview.PageTracker;

import android.os.BaseBundle;
import android.view.View;

import app.module3.ApiRegistry;

import com.miroro.glass.seller.item.databinding.SellerItemPriceUpdateBinding;

import com.miroro.glass.seller.item.ui.price.PriceUpdateViewModel;
import app.seller.item2.SellerItemConfigProvider;
import com.miroro.glass.seller.item.ui.price.SellerItemUpdatePriceBaseFragment;
import com.miroro.glass.seller.item.ui.price.UpdatePriceLambda;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

public final class SavePriceClickListener implements View.OnClickListener {

    public final SellerItemUpdatePriceBaseFragment fragment;
    /**
     * May be null; the analytics events substitute an empty string, while the update coroutine
     * receives it unchanged.
     */
    public final String itemId;
    public final String sku;

    public SavePriceClickListener(SellerItemUpdatePriceBaseFragment fragment, String itemId, String sku) {
        this.fragment = fragment;
        this.itemId = itemId;
        this.sku = sku;
    }

    @Override
    public final void onClick(View view) {
        KProperty[] kPropertyArr = SellerItemUpdatePriceBaseFragment.contentBindingProperties;
        SellerItemUpdatePriceBaseFragment fragment = this.fragment;
        BaseBundle arguments = fragment.getArguments();
        double currentPriceDouble = 0.0;
        String currentPriceStr = null;
        // currentPriceDouble stays 0.0 when the arguments or the "currentPrice" key are missing; a
        // non-numeric value makes parseDouble throw here, as nothing catches it.
        if (arguments != null && (currentPriceStr = arguments.getString("currentPrice")) != null) {
            currentPriceDouble = Double.parseDouble(currentPriceStr);
        }

        SellerItemPriceUpdateBinding contentBinding = fragment.getContentBinding();
        String priceStr = String.valueOf(contentBinding.priceField.getEditText().getText());
        String updatePrice = priceStr;
        // Only commas are removed, so "1,299.50" parses as 1299.5, while text with a currency
        // symbol fails to parse and shows the invalid price error.
        String strA = StringsKt.replace(updatePrice, ",", "", false);
        String uncurrencyFilterPriceStr = strA;
        double updatePriceDouble;
        try {
            updatePriceDouble = Double.parseDouble(uncurrencyFilterPriceStr);
        } catch (NumberFormatException e) {
            fragment.showInvalidPriceError();
            return;
        }
        fragment.getViewModel();
        // Flags a change whose percentage exceeds the configured limit for its price band
        int insideThreshold = 0;
        // The band is chosen as follows: a new price below the close-to-zero limit uses the
        // close-to-zero percentage; otherwise a current price below the price limit uses the lower
        // percentage, and any other current price uses the upper one.
        if( updatePriceDouble < SellerItemConfigProvider.provide().getSellerItemPriceCloseToZeroLimit() ) {
            double diff = updatePriceDouble - currentPriceDouble;
            // With current 100 and new 130, percDiff is |30/100| * 100 = 30, so the flag is set
            // only if the band's threshold is below 30. A current price of 0.0 gives Infinity, or
            // NaN when both prices are 0.0.
            double b = Math.abs(diff / currentPriceDouble);
            double percDiff = b * 100;
            double threshold = SellerItemConfigProvider.provide().getSellerItemPriceCloseToZeroPercentage();
            if(percDiff > threshold) {
                insideThreshold = 1;
            }
        } else {
            if( currentPriceDouble < SellerItemConfigProvider.provide().getSellerItemPriceLimit() ) {
                double diff = updatePriceDouble - currentPriceDouble;
                double b = Math.abs(diff / currentPriceDouble);
                double percDiff = b * 100;
                double threshold = SellerItemConfigProvider.provide().getSellerItemLowerPricePercentage();
                if(percDiff > threshold) {
                    insideThreshold = 1;
                }
            } else {
                // Always true when reached, because the branch above already handled lower current
                // prices.
                if( currentPriceDouble >= SellerItemConfigProvider.provide().getSellerItemPriceLimit() ) {
                    double diff = updatePriceDouble - currentPriceDouble;
                    double b = Math.abs(diff / currentPriceDouble);
                    double percDiff = b * 100;
                    double threshold = SellerItemConfigProvider.provide().getSellerItemUpperPricePercentage();
                    if(percDiff > threshold) {
                        insideThreshold = 1;
                    }
                }
            }
        }
        // Zero shows the zero price error, and a price at or above the range limit shows the
        // invalid price error; neither path saves or logs.
        if( updatePriceDouble == 0.0 || updatePriceDouble >= SellerItemConfigProvider.provide().getSellerPriceRangeLimit() ) {
            if( updatePriceDouble == 0.0 ) {
                fragment.showZeroPriceError();
            } else {
                fragment.showInvalidPriceError();
            }
        } else {
            boolean fieldVisible = fragment.getFieldsVisible();

            // The first tap on a flagged change only reveals the confirmation fields; with them
            // visible, the next tap goes to the else branch and saves. A current price of 0.0
            // never asks for confirmation.
            if( !fieldVisible && !(currentPriceDouble == 0.0) && insideThreshold != 0) {
                fragment.setPriceFieldsVisible(true);
                String fetchStrRes = StringsHelper.getString(R.string.confirm_change_seller_item_price);
                contentBinding = fragment.getContentBinding();
                contentBinding.priceLabel.announceForAccessibility(fetchStrRes);
                // priceStr is reused here to hold the price label's text for the alert event.
                priceStr = String.valueOf(contentBinding.priceLabel.getText());
                String currentPriceText = String.valueOf(currentPriceDouble);
                String parsedItemId = this.itemId;
                if(parsedItemId == null) {
                    parsedItemId = "";
                }
                String updatePriceText = String.valueOf(updatePriceDouble);
                Map fragmentTrackPageData = fragment.analyticsAttributes();
                PageTracker tracker = ApiRegistry.getPlatformApi(PageTracker.class);
                EditCatalogPriceEvent analyticsEvent = new EditCatalogPriceEvent(priceStr, currentPriceText, parsedItemId, updatePriceText, fragmentTrackPageData);
                tracker.trackPriceAlert(view, null, analyticsEvent);
                contentBinding = fragment.getContentBinding();
                String formattedStrRes = StringsHelper.getFormatted(R.string.confirm_seller_price_helper_text, TuplesKt.to("price", TextFormatUtils.INSTANCE.formatSignedNumber(String.valueOf(updatePriceDouble), false)));
                contentBinding.helperText.setText(formattedStrRes);
            } else {
                // Hiding the fields resets the confirmation state, so the next flagged change asks
                // for confirmation again.
                fragment.setPriceFieldsVisible(false);
                PriceUpdateViewModel switchedViewModel = fragment.getViewModel();
                CoroutineScope coroutineScope = switchedViewModel.getScope();
                // The update runs on the view model's dispatcher in its scope, and this method
                // returns right after launching, so "saveClick" is logged whether or not the
                // update succeeds.
                UpdatePriceLambda launcher = new UpdatePriceLambda(switchedViewModel, sku, itemId, updatePriceDouble, null);
                BuildersKt.launch(coroutineScope, switchedViewModel.getDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, launcher);
                contentBinding = fragment.getContentBinding();
                String parsedItemId = this.itemId;
                if(parsedItemId == null) {
                    parsedItemId = "";
                }
                String updatePriceText = String.valueOf(updatePriceDouble);
                String currentPriceText = String.valueOf(currentPriceDouble);
                Map fragmentTrackPageData = fragment.analyticsAttributes();
                PageTracker tracker = ApiRegistry.getPlatformApi(PageTracker.class);
                EditPriceSaveTracker analyticsEvent = new EditPriceSaveTracker(currentPriceText, parsedItemId, updatePriceText, fragmentTrackPageData);
                tracker.trackViewEvent(contentBinding.getRoot(), "saveClick", analyticsEvent);
            }
        }
    }
}
