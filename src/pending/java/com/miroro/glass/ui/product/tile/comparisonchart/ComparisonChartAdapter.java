/*
 * Feeds a comparison chart list in which each item's ItemType ordinal is its view type: view types
 * 0 to 2 get a header cell layout, and all others get a key/value row layout. onCreateViewHolder
 * checks that each required child view exists and fails with the missing view's resource name.
 * onBindViewHolder casts the holder by the same type split, fills the texts and colours each row's
 * background layer as highlighted or themed.
 */
package com.miroro.glass.ui.product.tile.comparisonchart;

import android.view.ViewGroup;
import app.auth.ui.RowViewHolder;
import app.auth.ui.CellViewHolder;

import app.seller.holders.RowBinding;
import app.seller.holders.CellBinding;

import viewutil.ContextExtensions;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import design.foundation.colors.ColorPalette;
import design.foundation.utils.color.ThemedColor;

import androidx.core.content.ContextCompat;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class ComparisonChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read directly by every callback, with no copy, so its contents decide the item count, the
     * view types and the bound values.
     */
    public List<ComparisonChartView.ChartItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an item's id changes whenever items are inserted or moved
        // before it.
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        // Reordering the ItemType constants changes these numbers and so changes which layout and
        // binding each item gets.
        return this.items.get(i).type.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Types 0 to 2 are header cells and types 3 and 4 are key/value rows. This must match the
        // holder classes made in onCreateViewHolder, or the casts fail.
        int f = getItemViewType(i);
        ComparisonChartView.ItemType itemType = ComparisonChartView.ItemType.SECTION_HEADER_EMPTY;
        if (f == 0) {
            ((CellViewHolder) viewHolder).binding.title.setText(this.items.get(i).text);
        } else if (f == 1) {
            CellBinding binding = ((CellViewHolder) viewHolder).binding;
            binding.layout.setFocusable(false);
            binding.title.setText(this.items.get(i).text);
            // INVISIBLE (4) keeps the title's space, unlike type 2 below, which uses GONE (8) and
            // sets no text.
            binding.title.setVisibility(4);
        } else if (f == 2) {
            CellBinding binding2 = ((CellViewHolder) viewHolder).binding;
            binding2.layout.setFocusable(false);
            binding2.title.setVisibility(8);
        } else if (f == 4 || f == 3) {
            RowBinding binding3 = ((RowViewHolder) viewHolder).binding;
            binding3.keyText.setText(this.items.get(i).text);
            View view = binding3.container;
            // Type 4 and type 3 rows use different layered drawables, fetched on every bind; the
            // layer with the given id is cast to GradientDrawable and recoloured.
            LayerDrawable layerDrawable = (LayerDrawable) (getItemViewType(i) == 4 ? ContextCompat.getDrawable(view.getContext(), 2131231952) : ContextCompat.getDrawable(view.getContext(), 2131231951));
            GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(2131364220);
            if (this.items.get(i).highlighted) {
                Context context = view.getContext();
                ColorPalette colorPalette = ColorPalette.INSTANCE;
                gradientDrawable.setColor(colorPalette.getHighlightColor().resolveColor(context));
            } else {
                gradientDrawable.setColor(ContextExtensions.getThemeColor(view.getContext(), 2130970543));
            }
            // A null content description leaves whatever description the view already had.
            if (this.items.get(i).contentDescription != null) {
                view.setContentDescription(this.items.get(i).contentDescription);
            }
            view.setBackground(layerDrawable);
            binding3.valueText.setText(this.items.get(i).value);
            // The holder is kept out of recycling, so a bound row's background and description are
            // not reused at another position.
            viewHolder.setIsRecyclable(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        recyclerView.getContext();
        ComparisonChartView.ItemType itemType = ComparisonChartView.ItemType.SECTION_HEADER_EMPTY;
        if (i == 0 || i == 1 || i == 2) {
            View headerView = android.view.LayoutInflater.from(recyclerView.getContext()).inflate(2131558731, recyclerView, false);
            // missingId always names the view being looked up, so the exception reports the first
            // required child that was not found.
            int missingId = 2131362736;
            if ((Space) ViewFinder.findChild(2131362736, headerView) != null) {
                missingId = 2131364300;
                if (ViewFinder.findChild(2131364300, headerView) != null) {
                    missingId = 2131364304;
                    TextView textView = (TextView) ViewFinder.findChild(2131364304, headerView);
                    if (textView != null) {
                        // The root layout fills both the root slot and the layout slot of the
                        // binding.
                        ConstraintLayout layout = (ConstraintLayout) headerView;
                        return new CellViewHolder(new CellBinding(layout, textView, layout));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(missingId)));
        }
        // Every other type, including 3 and 4, uses the row layout, which needs a key text and
        // then a value text.
        View rowView = android.view.LayoutInflater.from(recyclerView.getContext()).inflate(2131558730, recyclerView, false);
        ConstraintLayout layout = (ConstraintLayout) rowView;
        int missingId = 2131364226;
        TextView textView2 = (TextView) ViewFinder.findChild(2131364226, rowView);
        if (textView2 != null) {
            missingId = 2131365210;
            TextView textView3 = (TextView) ViewFinder.findChild(2131365210, rowView);
            if (textView3 != null) {
                return new RowViewHolder(new RowBinding(layout, layout, textView2, textView3));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingId)));
    }
}
