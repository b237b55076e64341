/*
 * Click handler for a photo view holder that passes the view, the bound item and its position to
 * the adapter's onItemImageClick callback.
 */
package app.product.list;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {
    public final /* synthetic */ ImageAdapter f$0;
    public final /* synthetic */ ImageAdapter.PhotoViewHolder f$1;

    public /* synthetic */ HolderClickListener(ImageAdapter imageAdapter, ImageAdapter.PhotoViewHolder photoViewHolder) {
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
        // getItem only receives a position already checked to be below getItemCount.
        imageAdapter.onItemImageClick.invoke(view, imageAdapter.getItem(this.f$1.getBindingAdapterPosition()), Integer.valueOf(this.f$1.getBindingAdapterPosition()));
    }
}
