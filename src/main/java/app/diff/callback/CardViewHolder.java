/*
 * Holds one expandable card's view binding with its own nested StyledTextAdapter, built with
 * ServiceDiffCallback, which ExpandableCardAdapter attaches to the card's inner list.
 */
package app.diff.callback;

import app.view.binding.FulfillmentType2;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final FulfillmentType2 binding;
    public final StyledTextAdapter nestedAdapter;

    public CardViewHolder(FulfillmentType2 fulfillmentType2) {
        super(fulfillmentType2.root);
        this.binding = fulfillmentType2;
        this.nestedAdapter = new StyledTextAdapter(ServiceDiffCallback.INSTANCE);
    }
}
