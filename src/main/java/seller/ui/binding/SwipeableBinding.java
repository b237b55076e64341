/*
 * View binding that holds a ConstraintLayout root and the swipeable list-item card inside it.
 * getRoot returns the layout root, not the card.
 */
package seller.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.seller.common.shared.ui.listItem.SwipeableListItemCardView;

public final class SwipeableBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final SwipeableListItemCardView swipeableCard;

    public SwipeableBinding(ConstraintLayout root, SwipeableListItemCardView swipeableCard) {
        this.root = root;
        this.swipeableCard = swipeableCard;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
