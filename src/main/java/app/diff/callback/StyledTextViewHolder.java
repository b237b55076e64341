/*
 * Keeps the binding of one styled-text row so StyledTextAdapter reaches its StyledText on each
 * bind without a view lookup.
 */
package app.diff.callback;

import app.view.binding.StyledTextPairBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class StyledTextViewHolder extends RecyclerView.ViewHolder {
    public final StyledTextPairBinding binding;

    public StyledTextViewHolder(StyledTextPairBinding styledTextPairBinding) {
        super(styledTextPairBinding.root);
        this.binding = styledTextPairBinding;
    }
}
