package app.seller.util;

import android.os.Bundle;

import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData;

/**
 * Reads the picker data stored in the bundle.
 */
public final class PickerBundleReader {
    public static Object getPickerData(Bundle bundle) {
        // This Bundle overload requires API 33 and returns null if the key is missing.
        return bundle.getParcelable("picker_bundle", SellerCommonDropDownData.class);
    }
}
