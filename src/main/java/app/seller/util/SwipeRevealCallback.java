package app.seller.util;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miroro.android.seller.R;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Swipe callback that reveals the view behind a RecyclerView item and closes the other open items.
 */
@SuppressLint({"ClickableViewAccessibility"})
public final class SwipeRevealCallback extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {

    // Keyed by adapter position, and after each swipe frame it holds only the holder being swiped.
    // closeOpenItems resets these holders.
    public final LinkedHashMap openItems;

    public final RecyclerView recyclerView;

    // Written by SwipeTouchListener, true after an up or cancel event and false for other touches.
    // It is read, and cleared, in convertToAbsoluteDirection.
    public boolean swipeBack;

    // Keeps more than one scroll listener from being added to the RecyclerView.
    private boolean scrollListenerAdded;

    public SwipeRevealCallback(RecyclerView recyclerView) {
        // No drag directions; swipe directions 12 are LEFT (4) | RIGHT (8).
        super(0, 12);
        this.recyclerView = recyclerView;
        this.openItems = new LinkedHashMap();
    }

    // Drag directions are 0, so no item is ever moved.
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    // A swipe only reveals the actions; if one completes anyway, the item is rebound so it comes
    // back instead of staying swiped out.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(viewHolder.getBindingAdapterPosition());
        }
    }

    // Skips the direction once after the touch was released
    @Override
    public final int convertToAbsoluteDirection(int flags, int direction) {
        if (this.swipeBack) {
            // Cleared right away, so only one direction query returns 0 and later queries get the
            // normal LEFT|RIGHT flags.
            this.swipeBack = false;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, direction);
    }

    // Does not call super, so the row never follows the finger. It snaps either fully open or
    // closed, which makes the reveal distance equal to the action view's width.
    @Override
    public final void onChildDraw(android.graphics.Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Action state 1 is ItemTouchHelper's swipe state; drag and idle frames draw nothing here.
        if (actionState == 1) {
            LinkedHashMap linkedHashMap = this.openItems;
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                RecyclerView.ViewHolder openHolder = (RecyclerView.ViewHolder) entry.getValue();
                // Every other open row is snapped shut, so at most one row stays revealed. A
                // holder at the same position as the current one is left alone.
                if (openHolder.getBindingAdapterPosition() != viewHolder.getBindingAdapterPosition()) {
                    View view = openHolder.itemView;
                    View contentView = view.findViewById(R.id.content_view);
                    View actionView = view.findViewById(R.id.action_view_2);
                    if (!(actionView == null || contentView == null)) {
                        contentView.setTranslationX(0.0f);
                        actionView.setTranslationX(0.0f);
                    }
                }
            }
            // Cleared and refilled on every frame, so the map never holds more than the current
            // holder.
            linkedHashMap.clear();
            linkedHashMap.put(Integer.valueOf(viewHolder.getBindingAdapterPosition()), viewHolder);
            View view2 = viewHolder.itemView;
            View contentView = view2.findViewById(R.id.content_view);
            View actionView = view2.findViewById(R.id.action_view_2);
            if (actionView != null && contentView != null) {
                float width = (float) actionView.getWidth();
                // A leftward swipe shifts both views left by the action width, so a 120-pixel
                // action view moves both by -120. A rightward swipe closes the row, but not right
                // after release.
                if (dX < 0.0f) {
                    contentView.setTranslationX(-width);
                    actionView.setTranslationX(-width);
                } else if (!this.swipeBack && dX > 0.0f) {
                    contentView.setTranslationX(0.0f);
                    actionView.setTranslationX(0.0f);
                }
            }
            // Adds the scroll listener only once, on the first swipe frame.
            recyclerView.setOnTouchListener(new SwipeTouchListener(this));
            if (!this.scrollListenerAdded) {
                this.scrollListenerAdded = true;
                this.recyclerView.addOnScrollListener(new SwipeScrollListener(this));
            }
        }
    }

    // Resets the translation of every holder still in the map. The map itself is not cleared, and
    // the next swipe frame empties it.
    public final void closeOpenItems() {
        for (Map.Entry entry : (Set<Map.Entry>) this.openItems.entrySet()) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) entry.getValue();
            View contentView = holder.itemView.findViewById(R.id.content_view);
            View actionView = holder.itemView.findViewById(R.id.action_view_2);
            if (!(actionView == null || contentView == null)) {
                contentView.setTranslationX(0.0f);
                actionView.setTranslationX(0.0f);
            }
        }
    }
}
