package app.bindings.layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.glass.seller.common.shared.ui.view.SellerFeedbackView;

/**
 * Binds to a layout containing a seller feedback view.
 */
public final class SellerFeedbackBinding implements ViewBinding {

    /**
     * The feedback view.
     */
    public final SellerFeedbackView feedbackView;

    /**
     * The root view.
     */
    public final ConstraintLayout root;

    /**
     * The root comes first and the feedback view second; callers must keep that order.
     */
    public SellerFeedbackBinding(ConstraintLayout constraintLayout, SellerFeedbackView sellerFeedbackView) {
        this.root = constraintLayout;
        this.feedbackView = sellerFeedbackView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
