package app.carousel;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.fulfillment.badge.ItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds an image item; onBind must be set before binding uses it.
 */
public final class ImageCarouselViewHolder extends RecyclerView.ViewHolder {
    public Function2<ItemModel, Integer, Unit> onBind;

    /**
     * The callback is kept as onBind: it receives the bound item and its value.
     */
    public ImageCarouselViewHolder(ImageView imageView, Function2<ItemModel, Integer, Unit> itemValueCallback) {
        super(imageView);
        this.onBind = itemValueCallback;
    }
}
