/*
 * RecyclerView holder that keeps a RowBinding and uses its root view as the item view.
 */
package app.auth.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.seller.holders.RowBinding;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;
    
    public RowViewHolder(RowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
