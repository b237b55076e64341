/*
 * One-shot layout listener that, after the next layout pass, applies an accessibility action and
 * event to the upload list item at a fixed adapter position.
 */
package ui.uploadimage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.ui.shared.uploadimage.UploadImageView;

public final class UploadLayoutChangeListener implements View.OnLayoutChangeListener {
    public final UploadImageView view;
    public final int position;

    public UploadLayoutChangeListener(UploadImageView $receiver, int pos) {
        this.view = $receiver;
        this.position = pos;
    }

    @Override
    public final void onLayoutChange(View it, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first means the listener fires once per registration, even though
        // layouts keep happening.
        it.removeOnLayoutChangeListener(this);
        RecyclerView.ViewHolder viewHolder = this.view.getBinding().uploadImagesList.findViewHolderForAdapterPosition(this.position);
        // No holder is found when the position is not laid out at this point, and then nothing
        // happens.
        if (viewHolder != null) {
            View vh5ItemView = viewHolder.itemView;
            if (vh5ItemView != null) {
                View it2 = vh5ItemView;
                int defaultAction = UploadImageView.DEFAULT_INDEX;
                // This is the same action and event that UploadLayoutRunnable applies when the
                // list is already laid out.
                it2.performAccessibilityAction(64, null);
                it2.sendAccessibilityEvent(4);
            }
        }
    }
}
