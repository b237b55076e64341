/*
 * Inflates or wraps the swipeable list item layout and exposes its root and swipeable card;
 * inflate builds the view tree and then delegates to bind, which finds the card by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.seller.common.shared.ui.listItem.SwipeableListItemCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

public final class SwipeableListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SwipeableListItemCardView swipeableCard;

    public SwipeableListItemBinding(ConstraintLayout constraintLayout, SwipeableListItemCardView swipeableListItemCardView) {
        this.rootView = constraintLayout;
        this.swipeableCard = swipeableListItemCardView;
    }

    /** Inflates layout swipeable_list_item under parent, attaching it only when attachToParent is set. */
    public static SwipeableListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the item view itself rather than the parent,
        // which bind needs; passing parent still lets the inflater build layout params for the
        // root.
        View root = inflater.inflate(R.layout.swipeable_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeableListItemBinding bind(View root) {
        SwipeableListItemCardView card = ViewBindings.findChildViewById(root, R.id.swipeable_card);
        // A layout lacking swipeable_card fails fast here instead of producing a binding with a
        // null card.
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: swipeable_card");
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new SwipeableListItemBinding((ConstraintLayout) root, card);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
