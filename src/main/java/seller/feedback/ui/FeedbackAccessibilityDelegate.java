/*
 * Accessibility delegate that runs the default node setup and then gives the node a role
 * description from a string resource. It sets the content description to the feedback view's
 * current title text. That text is read again from the fragment binding each time the node info is
 * initialized.
 */
package seller.feedback.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.styledtext.StringsHelper;
import androidx.core.view.AccessibilityDelegateCompat;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.feedback.ui.feedback.SellerFeedbackFragment;

public final class FeedbackAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final SellerFeedbackFragment fragment;

    public FeedbackAccessibilityDelegate(SellerFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setRoleDescription(StringsHelper.getString(R.string.feedback_accessibility_description));
        info.setContentDescription(this.fragment.getBinding().feedbackView.getBinding().titleText.getText());
    }
}
