/*
 * Wraps a review rating binding in a RecyclerView holder rooted at the binding's root view, and
 * stores a boolean flag fixed at construction.
 */
package app.tempo.reviews;

import app.view.binding.ReviewRatingBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a review rating binding with a flag.
 */
public final class ItemViewHolderWithFlag extends RecyclerView.ViewHolder {
    public final ReviewRatingBinding binding;
    public final boolean enabled;

    public ItemViewHolderWithFlag(ReviewRatingBinding reviewRatingBinding, boolean z) {
        super(reviewRatingBinding.getRoot());
        this.binding = reviewRatingBinding;
        this.enabled = z;
    }
}
