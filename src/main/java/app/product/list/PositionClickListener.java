/*
 * Click handler for a photo view holder that passes the view and the item at the holder's current
 * position to the adapter's onItemClick callback, without the position itself.
 */
package app.product.list;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final /* synthetic */ ImageAdapter f$0;
    public final /* synthetic */ ImageAdapter.PhotoViewHolder f$1;

    public /* synthetic */ PositionClickListener(ImageAdapter imageAdapter, ImageAdapter.PhotoViewHolder photoViewHolder) {
        this.f$0 = imageAdapter;
        this.f$1 = photoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ImageAdapter imageAdapter = this.f$0;
        // An unknown position (-1) has no item, so the click is ignored.
        if (this.f$1.getBindingAdapterPosition() < 0 || this.f$1.getBindingAdapterPosition() >= imageAdapter.getItemCount()) {
            return;
        }
        // getItem only receives a position checked to be below getItemCount.
        imageAdapter.onItemClick.invoke(view, imageAdapter.getItem(this.f$1.getBindingAdapterPosition()));
    }
}
