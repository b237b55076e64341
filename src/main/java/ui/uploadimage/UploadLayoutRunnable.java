/*
 * Runnable that refreshes the upload-image list after a state change and then moves accessibility
 * to the focus position given by the state. In stack order mode it first refreshes every item
 * after the first. It then acts on the list item right away if the list is already laid out.
 * Otherwise it hands the work to UploadLayoutChangeListener, which does it after the next layout.
 */
package ui.uploadimage;

import app.uploadimage.ImageOrderMode;
import app.uploadimage.UploadImageViewState;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.ui.shared.uploadimage.UploadImageView;

import java.util.WeakHashMap;

public final class UploadLayoutRunnable implements Runnable {
    public final UploadImageViewState state;
    public final UploadImageView view;

    public UploadLayoutRunnable(UploadImageView $receiver, UploadImageViewState $state) {
        this.view = $receiver;
        this.state = $state;
    }

    @Override
    public final void run() {
        UploadImageView $receiver = this.view;
        // Only stack mode refreshes the items; other modes go straight to the focus handling.
        if ($receiver.getConfig().imageOrderMode == ImageOrderMode.Stack) {
            // Example: with 4 uploaded images the range starts at 1 with count 3, refreshing
            // positions 1 to 3 and leaving position 0 alone.
            $receiver.uploadImageAdapter.notifyItemRangeChanged(1, this.state.getUploadedImages().size() - 1);
        }
        Integer focusPosition = this.state.getFocusPosition();
        // A null focus position ends the run after the optional refresh.
        if (focusPosition != null) {
            int pos = focusPosition.intValue();
            RecyclerView recyclerView = this.view.getBinding().uploadImagesList;
            // Move accessibility focus now if laid out, otherwise after the next layout pass.
            if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested()) {
                $receiver = this.view;
                RecyclerView.ViewHolder viewHolder = $receiver.getBinding().uploadImagesList.findViewHolderForAdapterPosition(pos);
                // An item not bound at this position gets no focus, and no retry is scheduled.
                if (viewHolder != null) {
                    View vh5ItemView = viewHolder.itemView;
                    if (vh5ItemView != null) {
                        View it = vh5ItemView;
                        int defaultAction = UploadImageView.DEFAULT_INDEX;
                        it.performAccessibilityAction(64, null);
                        it.sendAccessibilityEvent(4);
                    }
                }
            } else {
                // Hands the same position to a one-shot listener, which repeats this lookup once
                // the list has been laid out.
                recyclerView.addOnLayoutChangeListener(new UploadLayoutChangeListener($receiver, pos));
            }
        }
    }
}
