package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout item_recent_search (one row of the recent searches list): the search term in
 * label, the delete icon and the forward arrow. RecentSearchAdapter looks the views up itself and
 * builds it.
 */
public final class ItemRecentSearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView arrowForward;
    public final ImageView imgDelete;
    public final TextView label;

    public ItemRecentSearchBinding(ConstraintLayout root, ImageView arrowForward, ImageView imgDelete, TextView label) {
        this.root = root;
        this.arrowForward = arrowForward;
        this.imgDelete = imgDelete;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
