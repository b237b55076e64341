/*
 * Holds the card binding for one row together with the two-string callback it was created with,
 * and uses the binding's root as the holder's item view.
 */
package app.ui.callbacks2;

import androidx.recyclerview.widget.RecyclerView;

import binding.ApprovalCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubtitleViewHolder extends RecyclerView.ViewHolder {

    public final ApprovalCardBinding binding;

    public final Function2<String, String, Unit> onSelect;

    public SubtitleViewHolder(ApprovalCardBinding binding, Function2<? super String, ? super String, Unit> function2) {
        super(binding.getRoot());
        this.binding = binding;
        // The cast only narrows the generic wildcard type; because generics are erased, nothing is
        // checked at runtime.
        this.onSelect = (Function2<String, String, Unit>) function2;
    }
}
