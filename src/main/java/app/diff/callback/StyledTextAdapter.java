/*
 * Turns PackagesDetailList items into single StyledText rows for the nested list inside each
 * expandable card. onCreateViewHolder inflates the styled_text layout, whose root is itself the
 * StyledText, and wraps it in a StyledTextViewHolder.
 */
package app.diff.callback;

import android.view.ViewGroup;
import app.feature.PackagesDetailList;
import app.view.binding.StyledTextPairBinding;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;


import com.miroro.android.seller.R;
import java.util.Objects;

import living.design.widget.StyledText;

public final class StyledTextAdapter extends ListAdapter {

    public StyledTextAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StyledText styledText = ((StyledTextViewHolder) holder).binding.text;
        PackagesDetailList item = (PackagesDetailList) getItem(i);
        item.getClass();
        styledText.setText(null);
        throw null;
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View it = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.styled_text, parent, false);
        // A null inflation result fails here with the message "rootView" instead of later at the
        // cast.
        Objects.requireNonNull(it, "rootView");
        StyledText styledText = (StyledText) it;
        // The same StyledText is passed as both the binding's root and its text view, because the
        // layout root is the text view.
        StyledTextPairBinding styledTextPairBinding = new StyledTextPairBinding(styledText, styledText);
        return new StyledTextViewHolder(styledTextPairBinding);
    }
}
