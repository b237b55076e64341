/*
 * Click listener that passes the clicked view to an optional callback and then triggers the
 * activity's back handling. The back step runs even when the callback is null, and because the
 * callback goes first, its effects land before the screen is popped.
 */
package picker;

import android.view.View;

import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickThenBackListener implements View.OnClickListener {
    public final SellerBaseActivity activity;
    public final Function1<? super View, Unit> callback;

    public ClickThenBackListener(Function1<? super View, Unit> callback, SellerBaseActivity sellerBaseActivity) {
        this.callback = callback;
        this.activity = sellerBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        Function1<? super View, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(view);
        }
        this.activity.onBackPressed();
    }
}
