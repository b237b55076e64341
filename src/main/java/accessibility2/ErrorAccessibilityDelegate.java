/*
 * Builds a view's accessibility content description from a purchase order number and an error
 * text. Both values are handed to StringsHelper.getFormatted as named pairs each time the node
 * info is initialized.
 */
package accessibility2;

import android.view.View;

import com.miroro.android.seller.R;
import kotlin.Pair;
import kotlin.TuplesKt;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;

public final class ErrorAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final String purchaseOrderNo;
    public final CharSequence errorText;

    public ErrorAccessibilityDelegate(String purchaseOrderNo, CharSequence errorText) {
        this.purchaseOrderNo = purchaseOrderNo;
        this.errorText = errorText;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo) {
        // Super runs first, so the description set below replaces any description the default
        // handling set.
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        String orderNo;
        CharSequence error;
        // A null value becomes an empty string, so both named pairs are always built. For example,
        // a null order number with the error text "Out of stock" yields ("purchaseOrderNo", "")
        // and ("errorText", "Out of stock").
        if (this.purchaseOrderNo == null) {
            orderNo = "";
        }
        else {
            orderNo = this.purchaseOrderNo;
        }
        Pair orderNoPair = TuplesKt.to("purchaseOrderNo", orderNo);
        if (this.errorText == null) {
            error = "";
        }
        else {
            error = this.errorText;
        }
        nodeInfo.setContentDescription(StringsHelper.getFormatted(R.string.error_accessibility_text, orderNoPair, TuplesKt.to("errorText", error)));
    }
}
