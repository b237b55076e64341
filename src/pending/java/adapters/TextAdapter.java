package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.recyclerview.widget.x_2;

import app.integrations.ServiceDetail;
import app.view.binding.StyledTextPairAltBinding;

import com.google.android.material.datepicker.s_2;

import living.design.widget.StyledText;

/**
 * Lists ServiceDetail rows as styled text inside a section.
 */
public final
class TextAdapter
    extends x_2<ServiceDetail, TextViewHolder> {
    public TextAdapter(m_2.e_2<ServiceDetail> diffUtil) {
        super(diffUtil);
    }

    @Override
    public final void j(TextViewHolder holder, int position) {
        // Reads the item and clears the text, then always throws before anything is bound.
        ServiceDetail serviceDetail = t(position);
        StyledText text = holder.binding.text;
        text.setText(null);
        // Always fails with a NullPointerException
        throw null;
    }

    @Override
    public final TextViewHolder l(RecyclerView parent, int param) {
        View view = s_2.a(parent, 2131559112, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a StyledText; it fills both binding slots, the root and the text field.
        StyledText styledPairBinding = (StyledText)view;
        StyledTextPairAltBinding binding = new StyledTextPairAltBinding(styledPairBinding, styledPairBinding);
        return new TextViewHolder(binding);
    }
}
