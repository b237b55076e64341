/*
 * Caches the StyledTextPairAltBinding for one text row so bind code reaches its text without
 * another view lookup.
 */
package adapters;

import app.view.binding.StyledTextPairAltBinding;

import androidx.recyclerview.widget.RecyclerView;

public final
class TextViewHolder
    extends RecyclerView.ViewHolder {
    public final StyledTextPairAltBinding binding;

    public TextViewHolder(StyledTextPairAltBinding binding) {
        // The binding's root is handed to RecyclerView as the item view.
        super(binding.root);
        this.binding = binding;
    }
}
