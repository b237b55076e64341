/*
 * Turns PackagesPriceList items into expandable cards. onCreateViewHolder inflates the card
 * layout, looks up its nested RecyclerView and two text views, and wraps them in a CardViewHolder.
 * onBindViewHolder then clears both texts and wires the holder's own nested adapter into the inner
 * list. Items are compared by the DiffUtil callback passed to the constructor.
 */
package app.diff.callback;

import android.view.ViewGroup;
import app.feature.PackagesPriceList;
import app.view.binding.FulfillmentType2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;


import living.design.widget.Card;

import views.ViewFinder;

public final class ExpandableCardAdapter extends ListAdapter {

    public ExpandableCardAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        // getItem's result is cast to PackagesPriceList, so a list holding any other type fails
        // with ClassCastException at bind time.
        PackagesPriceList itemSeller = (PackagesPriceList) getItem(i);
        FulfillmentType2 fulfillmentType2 = cardViewHolder.binding;
        StyledTextAdapter styledTextViewAdapter = cardViewHolder.nestedAdapter;
        TextView textView = fulfillmentType2.sellerName;
        // Dereferences the item, so a null entry throws NullPointerException here.
        itemSeller.getClass();
        textView.setText(null);
        TextView textView2 = fulfillmentType2.sellerQuantityAndPrice;
        textView2.setText(null);
        RecyclerView recyclerView = fulfillmentType2.nestedRecyclerView;
        recyclerView.setAdapter(styledTextViewAdapter);
        fulfillmentType2.root.getContext();
        // Builds a vertical, non-reversed LinearLayoutManager from the card root's context, and
        // does so again on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(fulfillmentType2.root.getContext(), 1, false));
        // Submitting null empties the nested list, so a recycled holder keeps no rows from its
        // previous item.
        styledTextViewAdapter.submitList(null);
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View it = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_card, parent, false);
        // missingId holds the ID currently being looked up and moves forward after each successful
        // lookup, so on failure it names the first view not found.
        int missingId = 2131363754;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findById(2131363754, it);
        if (recyclerView != null) {
            missingId = R.id.i2;
            TextView textView = (TextView) ViewFinder.findById(R.id.i2, it);
            if (textView != null) {
                missingId = R.id.i2_2;
                TextView textView2 = (TextView) ViewFinder.findById(R.id.i2_2, it);
                if (textView2 != null) {
                    FulfillmentType2 fulfillmentType2 = new FulfillmentType2((Card) it, recyclerView, textView, textView2);
                    return new CardViewHolder(fulfillmentType2);
                }
            }
        }
        String resourceName = it.getResources().getResourceName(missingId);
        // The message carries the resource name of missingId; for example, when only the second
        // lookup fails, it names R.id.i2.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
