/*
 * RecyclerView adapter that renders Candidate items through adapter delegates and animates list
 * replacements with DiffUtil. submitList diffs the incoming list against displayedItems and copies
 * the new items into that same list, which also becomes the adapter's items. It then dispatches
 * the computed inserts, removes, moves and changes.
 */
package app.ui.lists;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import candidate.Candidate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConcatenatedList extends ListDelegationAdapter<List<? extends Candidate>> {
 
    public final ArrayList<Candidate> displayedItems;

    public ConcatenatedList(AdapterDelegate<List<Candidate>>... delegates) {
        super();
        // Delegates are registered in the order given, and AdapterDelegatesManager assigns each
        // one the next free view type.
        AdapterDelegate[] delegatesCopy = Arrays.copyOf(delegates, delegates.length);
        AdapterDelegatesManager registry =
                new AdapterDelegatesManager<>();
        for (int index = 0; index < delegatesCopy.length; index++) {
            registry.addDelegate(delegatesCopy[index]);
        }
        delegatesManager = registry;
        displayedItems = new ArrayList<>();
    }

    public final void submitList(List<? extends Candidate> list) {
        final DiffUtil.DiffResult result = DiffUtil
                .calculateDiff(new NotificationDiffCallback(list, displayedItems));

        displayedItems.clear();
        displayedItems.addAll(list);
        items = displayedItems;

        result.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    /** Redraws the row at position: its holder is bound again with the item shown there. */
    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
