package app.view.binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import living.design.widget.Card;

/**
 * The views of a seller card in the expandable card list: the card itself, its nested list of
 * styled texts, and the seller name and quantity-and-price labels. The adapter builds it itself,
 * so the constructor is public and takes the views in the order that the adapter passes them.
 */
public final class FulfillmentType2 implements ViewBinding {
    public final Card root;
    public final RecyclerView nestedRecyclerView;
    public final TextView sellerName;
    public final TextView sellerQuantityAndPrice;

    public FulfillmentType2(Card root, RecyclerView nestedRecyclerView, TextView sellerName, TextView sellerQuantityAndPrice) {
        this.root = root;
        this.nestedRecyclerView = nestedRecyclerView;
        this.sellerName = sellerName;
        this.sellerQuantityAndPrice = sellerQuantityAndPrice;
    }

    @Override
    public final Card getRoot() {
        return this.root;
    }
}
