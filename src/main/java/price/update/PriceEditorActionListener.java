/*
 * Ends price entry when the keyboard's Done action or the Enter key fires: it hides the keyboard,
 * moves focus to the helper text and reports the action as handled.
 */
package price.update;

import viewutil.KeyboardHelper;

import android.view.KeyEvent;
import android.widget.TextView;

import com.miroro.glass.seller.item.ui.price.SellerItemUpdatePriceBaseFragment;

import kotlin.reflect.KProperty;

public final class PriceEditorActionListener implements TextView.OnEditorActionListener {

    public final SellerItemUpdatePriceBaseFragment fragment;

    public PriceEditorActionListener(SellerItemUpdatePriceBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionID, KeyEvent event) {
        boolean handled = false;
        KProperty[] kPropertyArr = SellerItemUpdatePriceBaseFragment.contentBindingProperties;
        SellerItemUpdatePriceBaseFragment fragment = this.fragment;
        // 6 is IME_ACTION_DONE and 66 is KEYCODE_ENTER; the event is null for plain IME actions,
        // hence the null check before reading its key code.
        if (actionID == 6 || (event != null && event.getKeyCode() == 66)) {
            KeyboardHelper.hideKeyboard(textView);
            fragment.getContentBinding().helperText.requestFocus();
            handled = true;
        }
        return handled;
    }
}
