/*
 * Click handler that forwards the clicked view to the adapter's onAddClick callback, with no item
 * or position.
 */
package app.product.list;

import android.view.View;

public final class SimpleClickListener implements View.OnClickListener {
    public final /* synthetic */ ImageAdapter f$0;

    public /* synthetic */ SimpleClickListener(ImageAdapter imageAdapter) {
        this.f$0 = imageAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.onAddClick.invoke(view);
    }
}
