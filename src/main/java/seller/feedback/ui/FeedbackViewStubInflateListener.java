/*
 * Runs when the feedback fragment's ViewStub inflates. It checks that the inflated view has two
 * buttons, an image and two text views. It wraps the view and the two buttons in a
 * RatingPromptBinding and stores that binding in the fragment through its property delegate. If
 * any child is absent, it throws with that child's resource name instead.
 */
package seller.feedback.ui;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.feedback.ui.feedback.SellerFeedbackFragment;

import kotlin.reflect.KProperty;

import living.design.widget.Button;

import seller.feedback.binding.RatingPromptBinding;


public final class FeedbackViewStubInflateListener implements ViewStub.OnInflateListener {
    public final SellerFeedbackFragment fragment;

    public FeedbackViewStubInflateListener(SellerFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        KProperty<Object>[] properties = SellerFeedbackFragment.properties;
        // id follows the check in progress, using literal IDs for some views and a named one for
        // the second button, so the exception names the first absent view.
        int id = 2131362887;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362887);
        if (button != null) {
            id = R.id.second_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(view, R.id.second_button);
            if (secondButton != null) {
                id = 2131362894;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131362894) != null) {
                    // The inflated view is cast to LinearLayout, so the stub's layout needs a
                    // LinearLayout at its top for this cast to pass.
                    LinearLayout layout = (LinearLayout) view;
                    id = 2131362909;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131362909) != null) {
                        id = 2131362910;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362910) != null) {
                            RatingPromptBinding binding = new RatingPromptBinding(layout, button, secondButton);
                            SellerFeedbackFragment fragment = this.fragment;
                            KProperty<Object> property = SellerFeedbackFragment.properties[1];
                            // Index 1 of the fragment's property array selects the delegated
                            // property that setValue stores the new binding into.
                            fragment.ratingPromptBindingDelegate.setValue(fragment, property, binding);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
