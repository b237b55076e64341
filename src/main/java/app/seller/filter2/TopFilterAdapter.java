/*
 * Shows one button per TopFilter and highlights the one at selectedIndex. Each bound button gets a
 * debounced TopFilterClickListener that carries its position. That listener updates selectedIndex,
 * re-binds the old and new rows and calls the optional callbacks, so the selection is held only in
 * this adapter. Row widths come from a separate list matched by position.
 */
package app.seller.filter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.common.filter.TopFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import living.design.widget.Button;

import app.bindings.views.ButtonLayoutBinding;
import viewutil.ContextExtensions;
import app.listeners.DebouncedClickUtils;

public final class TopFilterAdapter extends RecyclerView.Adapter {
    /**
     * Position of the highlighted button, written by TopFilterClickListener; a value outside 0 to
     * size minus 1 highlights nothing.
     */
    public int selectedIndex;
    public final Function1<String, Unit> onFilterNameSelected;
    public final List<TopFilter> topFilters;
    public final Function1<Integer, Unit> onPositionSelected;
    /**
     * Widths per position, applied to each row's root layout params; this list may be shorter than
     * topFilters.
     */
    public final List<Integer> itemWidths;
    public final Map<String, String> analyticsParams;

    public TopFilterAdapter(ArrayList topFilters, int selectedIndex, Function1 onFilterNameSelected,
                            Map analyticsParams, Function1 onPositionSelected, List itemWidths) {
        this.topFilters = topFilters;
        this.selectedIndex = selectedIndex;
        this.onFilterNameSelected = onFilterNameSelected;
        this.analyticsParams = analyticsParams;
        this.onPositionSelected = onPositionSelected;
        this.itemWidths = itemWidths;
    }

    @Override
    public final int getItemCount() {
        return topFilters.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopFilterViewHolder viewHolder = (TopFilterViewHolder) holder;
        ButtonLayoutBinding binding = viewHolder.binding;

        int bgColor = R.color.top_filter_color;
        binding.button.setBackgroundTintList(
                binding.root.getContext().getResources().getColorStateList(bgColor, null));

        String name = topFilters.get(position).getName();
        Button button = binding.button;
        button.setText(name);

        // Selection shows in three ways: the button's selected state, a bold or normal typeface
        // (style 1 or 0), and a visible or gone separator. All three are set in both branches
        // because holders are recycled and would otherwise keep the look of the last row they
        // showed.
        boolean selected = position == selectedIndex;
        button.setSelected(selected);

        boolean selectedMatch = position == selectedIndex;
        View separator = binding.separator;

        int currentTextAttr = R.attr.topFilterTextColor;
        if (selectedMatch) {
            Typeface currentTypeface = button.getTypeface();
            button.setTypeface(Typeface.create(currentTypeface, 1));

            Context context = button.getContext();
            button.setTextColor(ContextExtensions.getThemeAttrData(context, currentTextAttr));

            separator.setVisibility(View.VISIBLE);
        } else {
            Typeface currentTypeface = button.getTypeface();
            button.setTypeface(Typeface.create(currentTypeface, 0));

            Context context = button.getContext();
            button.setTextColor(ContextExtensions.getThemeAttrData(context, currentTextAttr));

            separator.setVisibility(View.GONE);
        }

        // The position is captured at bind time, so a click reports the row's position as of its
        // last bind.
        DebouncedClickUtils.setDebouncedClickListener(button,
                new TopFilterClickListener(this, position));

        // Out-of-range positions leave the root's width unchanged, so a row past the end of
        // itemWidths keeps whatever width its view already had.
        if (position >= 0 && position < itemWidths.size()) {
            viewHolder.binding.root.getLayoutParams().width =
                    ((Number) itemWidths.get(position)).intValue();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ButtonLayoutBinding binding = ButtonLayoutBinding.inflate(inflater, (RecyclerView) parent);
        return new TopFilterViewHolder(binding);
    }

    public static final class TopFilterViewHolder extends RecyclerView.ViewHolder {
        public final ButtonLayoutBinding binding;

        public TopFilterViewHolder(ButtonLayoutBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
