/*
 * RecyclerView holder that keeps a CellBinding and uses the binding's root view as its item view.
 */
package app.auth.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.seller.holders.CellBinding;

public final class CellViewHolder extends RecyclerView.ViewHolder {
    public final CellBinding binding;
    
    public CellViewHolder(CellBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
