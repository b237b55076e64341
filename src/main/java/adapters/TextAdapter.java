/*
 * Displays ServiceDetail rows, each as a single StyledText. SectionAdapter creates one of these
 * per section, diffing with GroupDiffCallback; onCreateViewHolder inflates the text layout and
 * wraps its root in a binding for the TextViewHolder.
 */
package adapters;

import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.integrations.ServiceDetail;
import app.view.binding.StyledTextPairAltBinding;


import com.miroro.android.seller.R;
import living.design.widget.StyledText;

public final
class TextAdapter
    extends ListAdapter<ServiceDetail, TextViewHolder> {
    public TextAdapter(DiffUtil.ItemCallback<ServiceDetail> diffUtil) {
        super(diffUtil);
    }

    @Override
    public final void onBindViewHolder(TextViewHolder holder, int position) {
        ServiceDetail serviceDetail = getItem(position);
        StyledText text = holder.binding.text;
        text.setText(null);
        // Always fails with a NullPointerException
        throw null;
    }

    @Override
    public final TextViewHolder onCreateViewHolder(ViewGroup parent, int param) {
        // Inflated detached so RecyclerView attaches the view when it lays it out.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.text, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        StyledText styledPairBinding = (StyledText)view;
        // The same StyledText is passed as both the binding's root and its text field, because the
        // text layout's root is the text view itself.
        StyledTextPairAltBinding binding = new StyledTextPairAltBinding(styledPairBinding, styledPairBinding);
        return new TextViewHolder(binding);
    }
}
