/*
 * Wraps a review row binding in a RecyclerView holder whose item view is the binding's root,
 * keeping the binding for later use.
 */
package app.tempo.reviews;

import app.view.binding.ReviewRowBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a review row binding.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ReviewRowBinding binding;

    public ItemViewHolder(ReviewRowBinding reviewRowBinding) {
        super(reviewRowBinding.getRoot());
        this.binding = reviewRowBinding;
    }
}
