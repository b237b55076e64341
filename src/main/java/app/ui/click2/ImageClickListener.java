/*
 * Forwards a click to the heading item's optional CTA icon action, passing the stored ImageView
 * rather than the clicked view.
 */
package app.ui.click2;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageClickListener implements View.OnClickListener {
    public final SellerCommonDetailsHeadingItem item;
    public final ImageView imageView;

    public ImageClickListener(SellerCommonDetailsHeadingItem headingItem, ImageView imageView) {
        this.item = headingItem;
        this.imageView = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Looked up on every click; a null action makes the click do nothing.
        Function1<View, Unit> function1 = this.item.getCtaIconAction();
        if (function1 != null) {
            function1.invoke(this.imageView);
        }
    }
}
