package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.seller.common.shared.ui.listItem.SwipeableListItemCardView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding pairing a ConstraintLayout root with a swipeable list item card.
 */
public final class SwipeableListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SwipeableListItemCardView swipeableCard;

    public SwipeableListItemBinding(ConstraintLayout constraintLayout, SwipeableListItemCardView swipeableListItemCardView) {
        this.rootView = constraintLayout;
        this.swipeableCard = swipeableListItemCardView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the root layout that holds the card.
        return this.rootView;
    }
}
