package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout/seller_common_typeable_activity_layout.xml that the seller toolbar header
 * uses. The code builds it itself, so the constructor is public and takes the views in the order
 * that the code passes them.
 */
public final class FulfillmentType2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sellerIcon;

    @NonNull
    public final TextView sellerText;

    @NonNull
    public final TextView topFilterOption;

    public FulfillmentType2(@NonNull LinearLayout rootView, @NonNull LinearLayout sellerIcon,
            @NonNull TextView sellerText, @NonNull TextView topFilterOption) {
        this.rootView = rootView;
        this.sellerIcon = sellerIcon;
        this.sellerText = sellerText;
        this.topFilterOption = topFilterOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
