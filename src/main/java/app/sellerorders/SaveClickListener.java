/*
 * Validates the carrier, tracking number, tracking URL and quantity entered on an order group
 * item. It then either saves them through the six-argument onSave callback or refreshes the item
 * list. Each click rebuilds the view's validationItem from the current input, and the refreshed
 * list can show errors from it. A form that already existed keeps its isOtherCarrier and
 * isMajorAppliance flags.
 */
package app.sellerorders;

import android.view.View;
import android.webkit.URLUtil;

import com.miroro.glass.seller.orders.service.PoGroupItem;
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsGroupItemView;
import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier;

import accessibility.ApplianceType;

import seller.orders.SellerOrderGroupItemCarrierDetailsEditModeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SaveClickListener implements View.OnClickListener {

    public final SellerOrderDetailsGroupItemView groupItemView;
    public final Function6<PoGroupItem, String, String, String, Boolean, Boolean, Unit> onSave;

    public SaveClickListener(SellerOrderDetailsGroupItemView groupItemView, Function6<PoGroupItem, String, String, String, Boolean, Boolean, Unit> onSave) {
        this.groupItemView = groupItemView;
        this.onSave = onSave;
    }

    @Override
    public final void onClick(View v) {
        // firstLoad is cleared on every save attempt, including attempts that fail validation.
        groupItemView.firstLoad = false;
        String finalTrackingNo = groupItemView.enteredTrackingNo;
        // An empty entered number counts as not entered and falls back to the item's stored
        // number, or "" if none is stored. A blank one such as " " is kept, and it then fails both
        // the blank check and the character check.
        if (finalTrackingNo != null && finalTrackingNo.length() <= 0) finalTrackingNo = null;
        if (finalTrackingNo == null) {
            // Fall back to the tracking number stored on the item
            PoGroupItem poGroupItem = groupItemView.poGroupItem;
            String tkNo = poGroupItem.getTrackingNo();
            if (tkNo == null) tkNo = "";
            finalTrackingNo = tkNo;
        }
        String carrierUrl = (groupItemView.enteredTrackingUrl != null ? groupItemView.enteredTrackingUrl : "");
        SellerCarrier carrier = groupItemView.enteredCarrier;
        // The match is case-sensitive: "Other carrier" sets showCarrierInput, but "other carrier"
        // does not.
        boolean showCarrierInput = StringsKt.equals((carrier != null ? carrier.getName() : null), "Other carrier", false);
        boolean is_carrier_empty = (groupItemView.enteredCarrier != null ? groupItemView.enteredCarrier.getName() : null) == null || groupItemView.enteredCarrier.getName().length() == 0;
        boolean is_tracking_no_empty = StringsKt.isBlank(finalTrackingNo);
        // Any character outside ASCII letters and digits makes the number invalid. For example,
        // "1Z999" passes, while "1Z-999" and "1Z 999" fail. An empty string has no match, so only
        // the blank check catches it.
        boolean invalid_tracking_no = new Regex("[^a-zA-Z0-9]").containsMatchIn(finalTrackingNo);
        boolean is_carrier_url_empty = StringsKt.isBlank(carrierUrl);
        SellerOrderDetailsGroupItemView sellerOrderDetailsGroupItemView = groupItemView;
        boolean invalid_carrier_url = !(URLUtil.isValidUrl(carrierUrl) && URLUtil.isHttpsUrl(carrierUrl));
        SellerOrderGroupItemCarrierDetailsEditModeItem previous = groupItemView.validationItem;
        String trackingUrl = StringsKt.concatToString(carrierUrl.toCharArray());
        // An existing form keeps its isOtherCarrier and isMajorAppliance; a new one starts with both off.
        sellerOrderDetailsGroupItemView.validationItem = (previous != null ? previous.copy(true, groupItemView.enteredCarrier, trackingUrl, finalTrackingNo, showCarrierInput, previous.isOtherCarrier(), is_carrier_empty, is_carrier_url_empty, is_tracking_no_empty, invalid_tracking_no, invalid_carrier_url, previous.isMajorAppliance(), !groupItemView.qtyValid) : new SellerOrderGroupItemCarrierDetailsEditModeItem(true, groupItemView.enteredCarrier, trackingUrl, finalTrackingNo, showCarrierInput, false, is_carrier_empty, is_carrier_url_empty, is_tracking_no_empty, invalid_tracking_no, invalid_carrier_url, false, !groupItemView.qtyValid));
        // For unshipped major appliances, the save uses this fixed carrier instead of the entered
        // one. The validation item built above still reflects the entered carrier.
        SellerCarrier carrier2 = groupItemView.poGroupItem.getStatus() == ApplianceType.UnshippedMajorAppliance ? new SellerCarrier("RXO", "100784", null) : groupItemView.enteredCarrier;
        if (carrier2 != null) {
            String str = carrier2.getCode();
            // Saving needs all of these: a non-empty carrier code, a non-blank tracking number of
            // letters and digits only, and a valid quantity. Failing any one falls through to the
            // refresh below.
            if (!(str == null || str.length() == 0) && !is_tracking_no_empty && !invalid_tracking_no && groupItemView.qtyValid) {
                // Code "OTHER-ST" (case-sensitive) needs a non-empty valid https URL, which is
                // then sent with the save. Any other code saves with a null URL. An OTHER-ST entry
                // with a missing or invalid URL only refreshes the list.
                if (!StringsKt.equals(str, "OTHER-ST", false) || is_carrier_url_empty || invalid_carrier_url) {
                    if (!StringsKt.equals(str, "OTHER-ST", false)) {
                        onSave.invoke(groupItemView.getUpdatedPoGroupItem(), finalTrackingNo, str, null, groupItemView.isInEditMode(), Boolean.FALSE);
                        return;
                    } else {
                        groupItemView.refreshItemList();
                        return;
                    }
                }
                onSave.invoke(groupItemView.getUpdatedPoGroupItem(), finalTrackingNo, carrier2.getCode(), carrierUrl, groupItemView.isInEditMode(), Boolean.FALSE);
                return;
            }
        }
        groupItemView.refreshItemList();
        // Even after failed validation, a created unship label still saves the item's stored
        // tracking data, with true as the last argument. String.valueOf turns a null tracking
        // number or service code into the text "null".
        if (groupItemView.unshipLabelCreated) {
            PoGroupItem updatedPoGroupItem = groupItemView.getUpdatedPoGroupItem();
            String trackingNo = String.valueOf(groupItemView.poGroupItem.getTrackingNo());
            PoGroupItem poGroupItem2 = groupItemView.poGroupItem;
            String carrierServiceCode = String.valueOf(poGroupItem2.getCarrierServiceCode());
            PoGroupItem poGroupItem3 = groupItemView.poGroupItem;
            onSave.invoke(updatedPoGroupItem, trackingNo, carrierServiceCode, poGroupItem3.getTrackingUrl(), groupItemView.isInEditMode(), groupItemView.unshipLabelCreated);
        }
    }
}
