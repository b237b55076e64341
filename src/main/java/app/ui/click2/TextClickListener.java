/*
 * Forwards a click to the heading item's optional CTA text action, handing it the stored TextView
 * instead of the clicked view.
 */
package app.ui.click2;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextClickListener implements View.OnClickListener {
    public final SellerCommonDetailsHeadingItem item;
    public final TextView textView;

    public TextClickListener(SellerCommonDetailsHeadingItem headingItem, TextView textView) {
        this.item = headingItem;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fetched on every click; with no action set, the click is ignored.
        Function1<View, Unit> function1 = this.item.getCtaTextAction();
        if (function1 != null) {
            function1.invoke(this.textView);
        }
    }
}
