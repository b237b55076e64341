/*
 * Holds one list item's ItemQuestionBinding for a RecyclerView and gives the binding's root view
 * to the base holder.
 */
package app.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.ItemQuestionBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemQuestionBinding binding;

    public ItemViewHolder(@NonNull ItemQuestionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
