/*
 * Shows a list of recent search strings in a RecyclerView, one row per string, each with a label
 * and a delete icon. onCreateViewHolder inflates the row layout and builds the binding by looking
 * up three child views by ID. onBindViewHolder fills the label and attaches debounced click
 * handlers that carry the row position. Those handlers read this adapter's items and listener
 * fields when clicked, so the fields are shared with RecentSearchClickListener and
 * RecentSearchDeleteListener. A null items list gives zero rows.
 */
package app.draneto;

import com.miroro.android.seller.R;
import app.listeners.DebouncedClickUtils;

import app.styledtext.StringsHelper;

import app.view.binding.ItemRecentSearchBinding;

import views.ViewFinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RecentSearchAdapter extends RecyclerView.Adapter {

    /**
     * Called with a row's string when its delete icon is tapped, through
     * RecentSearchDeleteListener.
     */
    public final Function1<String, Unit> deleteClickListener;
    /**
     * Called with the tapped string, the whole items list and the clicked view, through
     * RecentSearchClickListener.
     */
    public final Function3<String, List<String>, View, Unit> itemClickListener;
    /**
     * May be null; getItemCount and onBindViewHolder then treat the adapter as empty.
     */
    public final List<String> items;

    public static final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        public final ItemRecentSearchBinding binding;

        public RecentSearchViewHolder(ItemRecentSearchBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public RecentSearchAdapter(List<String> items, Function3<? super String, ? super List<String>, ? super View, Unit> itemClickListener,
                               Function1<? super String, Unit> deleteClickListener) {
        this.items = items;
        // The double cast through the raw Function3 narrows the wildcard parameter types; it is
        // unchecked and does nothing at runtime.
        this.itemClickListener = (Function3<String, List<String>, View, Unit>) (Function3) itemClickListener;
        this.deleteClickListener = (Function1<String, Unit>) deleteClickListener;
    }

    @Override
    public final int getItemCount() {
        List<String> list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pair[] pairArr;
        RecentSearchViewHolder recentSearchViewH = (RecentSearchViewHolder) holder;
        List<String> list = this.items;
        if (list != null) {
            ItemRecentSearchBinding vb = recentSearchViewH.binding;
            String str = list.get(position);
            vb.label.setText(str);
            // The listener keeps the bind-time position and looks up the string in items only when
            // clicked.
            DebouncedClickUtils.setDebouncedClickListener(vb.label, new RecentSearchClickListener(this, position));
            pairArr = new Pair[1];
            // The label's text is the string just set, so for a row "shoes" the delete icon's
            // description is the formatted resource with "shoes" filled in under the "value" key.
            Pair pair = TuplesKt.to("value", vb.label.getText());
            pairArr[0] = pair;
            String desc = StringsHelper.getFormatted(R.string.delete_recent_search, pairArr);
            vb.imgDelete.setContentDescription(desc);
            DebouncedClickUtils.setDebouncedClickListener(vb.imgDelete, new RecentSearchDeleteListener(this, position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // With a null parent the XML root's layout params are dropped, which is why they are set
        // explicitly below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_recent_search, null, false);
        // i tracks the ID being checked, so the exception below names the first view that was not
        // found.
        int i = R.id.arrow_forward;
        ImageView arrowForward = (ImageView) ViewFinder.findChildViewById(R.id.arrow_forward, inflate);
        if (arrowForward != null) {
            i = R.id.img_delete;
            ImageView imgDelete = (ImageView) ViewFinder.findChildViewById(R.id.img_delete, inflate);
            if (imgDelete != null) {
                i = R.id.label;
                TextView label = (TextView) ViewFinder.findChildViewById(R.id.label, inflate);
                if (label != null) {
                    ItemRecentSearchBinding binding = new ItemRecentSearchBinding((ConstraintLayout) inflate, arrowForward, imgDelete, label);
                    RecentSearchViewHolder holder = new RecentSearchViewHolder(binding);
                    int width = -1;
                    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: rows fill the list's width and
                    // take their content's height.
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, -2);
                    holder.binding.root.setLayoutParams(layoutParams);
                    return holder;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String format = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(format);
    }
}
