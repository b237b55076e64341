/*
 * Adapter for a fixed number of page indicators, one of which is drawn as selected and enlarged by
 * 1.25. An optional size makes each indicator square, and an optional click callback makes it
 * clickable. Code that changes selectedPosition must notify the old and new positions itself.
 */
package app.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.design.glue.RouterClickListener;

import com.miroro.android.seller.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThumbnailCarouselAdapter extends RecyclerView.Adapter {
    public final int itemCount;
    public final Integer itemSize = null;
    public final Function1<Integer, Unit> onItemClick = null;
    /**
     * Position drawn as selected; it starts at 0 and is changed by the scroll listener that drives
     * the strip.
     */
    public int selectedPosition;

    public ThumbnailCarouselAdapter(int i) {
        this.itemCount = i;
    }

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final View indicatorView;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.indicatorView = view.findViewById(R.id.indicator_view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
        boolean z = true;
        if (i != this.selectedPosition) {
            z = false;
        }
        View view = thumbnailViewHolder.indicatorView;
        view.setSelected(z);
        // Unselected items are set back to scale 1.0, which a recycled holder needs after it has
        // shown the selected state.
        view.setScaleX(z ? 1.25f : 1.0f);
        view.setScaleY(z ? 1.25f : 1.0f);
        Integer num = this.itemSize;
        if (num != null) {
            int size = num.intValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
        }
        Function1 function1 = this.onItemClick;
        boolean clickable = function1 != null;
        view.setClickable(clickable);
        view.setFocusable(clickable);
        // The listener is reset to null when there is no callback, so a recycled view cannot keep
        // an earlier handler.
        view.setOnClickListener(function1 != null ? new RouterClickListener(new ItemIndexClickLambda(this, i), 2) : null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = android.view.LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.thumbnail_carousel, recyclerView, false);
        return new ThumbnailViewHolder(view);
    }
}
