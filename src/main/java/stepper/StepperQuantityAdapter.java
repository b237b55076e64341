package stepper;

import com.miroro.android.seller.R;
import numeric.DecimalUtils;

import app.styledtext.StringsHelper;

import com.miroro.glass.ui.shared.stepper.StepValueList;
import com.miroro.glass.ui.shared.stepper.StepperData;

import design.foundation.colors.ColorPalette;
import design.foundation.utils.color.ThemedColor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * Adapter for the quantity options of a stepper. While collapsed, at most
 * COLLAPSED_ITEMS (14) options are shown.
 */
public final class StepperQuantityAdapter extends RecyclerView.Adapter {

    // Number of items to show when collapsed
    private static final int COLLAPSED_ITEMS = 14;

    public static final class QuantityViewHolder extends RecyclerView.ViewHolder {
        public final Function2<Integer, BigDecimal, Unit> onQuantitySelected;

        /**
         * Creates a new QuantityViewHolder.
         *
         * @param itemView The view for this ViewHolder
         * @param onQuantitySelected Callback for quantity selection
         */
        public QuantityViewHolder(View itemView, Function2<? super Integer, ? super BigDecimal, Unit> onQuantitySelected) {
            super(itemView);
            // The unchecked cast is sound because the function only ever receives Integer and
            // BigDecimal arguments.
            this.onQuantitySelected = (Function2<Integer, BigDecimal, Unit>) onQuantitySelected;
        }
    }

    public final StepValueList stepperState;
    public final Function2<Integer, BigDecimal, Unit> onQuantityChanged;
    /**
     * Once set to true, getItemCount shows every option; nothing shown here sets it back to false.
     */
    public boolean expanded;

    /**
     * Creates a new StepperQuantityAdapter.
     *
     * @param stepperState The list of quantity options
     * @param onQuantityChanged Callback for quantity changes
     */
    public StepperQuantityAdapter(StepValueList stepperState, StepperConfirmLambda onQuantityChanged) {
        // The adapter reads stepperState each time it binds and does not copy it, so later changes
        // show up on the next bind.
        this.stepperState = stepperState;
        this.onQuantityChanged = onQuantityChanged;
    }

    /**
     * For example, with 20 options the adapter shows 14 while collapsed and 20 when expanded; with
     * 10 options it shows 10 either way.
     */
    @Override
    public final int getItemCount() {
        // When expanded show all items, otherwise at most COLLAPSED_ITEMS
        return expanded ? stepperState.count() : Math.min(COLLAPSED_ITEMS, stepperState.count());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe because onCreateViewHolder only ever creates QuantityViewHolder instances.
        QuantityViewHolder quantityHolder = (QuantityViewHolder) holder;

        String quantityStr;
        String quantityStr2;
        String quantityStr3;
        // Check if we're showing the last item of a collapsed list
        if (isCollapsible() && position == getItemCount() - 1) {
            BigDecimal valueAt = this.stepperState.valueAt(position);
            String formatWithUnit = this.stepperState.formatter.format(valueAt, this.stepperState.stepperData.getUnitLabel());
            if (formatWithUnit != null) {
                quantityStr = formatWithUnit;
            } else {
                quantityStr = "";
            }
        } else if (!DecimalUtils.isSameValue(
                this.stepperState.stepperData.getMaxQuantity(), StepperData.Companion.getDEFAULT_MAX_QUANTITY())
                && position == getItemCount() - 1) {
            // When max quantity is set, show appropriate label for last item
            BigDecimal valueAt = this.stepperState.valueAt(position);
            String formatWithUnit = this.stepperState.formatter.format(valueAt, "");
            if (formatWithUnit != null) {
                quantityStr3 = formatWithUnit;
            } else {
                quantityStr3 = "";
            }
            // The number is formatted without a unit and placed in the "at most" string under the
            // "quantity" key.
            quantityStr = StringsHelper.getFormatted(R.string.stepper_at_most_addition, TuplesKt.to("quantity", quantityStr3));
        } else {
            // For regular items, format the quantity with its unit
            String formatWithUnit = this.stepperState.formatter.format(this.stepperState.valueAt(position), this.stepperState.stepperData.getUnitLabel());
            if (formatWithUnit != null) {
                quantityStr2 = formatWithUnit;
            } else {
                quantityStr2 = "";
            }
            quantityStr = quantityStr2;
        }
        // Read again here so the click listener always sends the raw value, whatever label is
        // shown.
        BigDecimal valueAt2 = this.stepperState.valueAt(position);
        // Only one row matches the index of the current quantity, so at most one row looks
        // selected.
        boolean isSelected = position == this.stepperState.indexOfQuantity();

        // Set up click listener
        quantityHolder.itemView.setOnClickListener(new QuantityClickListener(quantityHolder, position, valueAt2));

        // Configure the text view
        TextView textView = quantityHolder.itemView.findViewById(R.id.quantity);
        // Row 0 always shows the remove text and colour instead of its formatted value.
        if (position == 0) {
            // Special handling for first item
            textView.setText(StringsHelper.getString(R.string.stepper_content_desc_remove_item));
            textView.setContentDescription(StringsHelper.getString(R.string.stepper_accessibility_text_remove));

            // Set remove text color
            Context context = quantityHolder.itemView.getContext();
            ColorPalette palette = ColorPalette.INSTANCE;
            ThemedColor removeColor = palette.getRemoveText();
            // The colour is resolved against the row's own context, so it follows the current
            // theme.
            textView.setTextColor(removeColor
                    .resolveColor(context));
        } else {
            // Regular item formatting
            textView.setText(quantityStr);
            textView.setContentDescription(quantityStr);

            // Set normal text color
            Context context = quantityHolder.itemView.getContext();
            ColorPalette palette = ColorPalette.INSTANCE;
            ThemedColor primaryColor = palette.getBlack2();
            textView.setTextColor(primaryColor
                    .resolveColor(context));
        }

        // Handle selection state
        if (isSelected) {
            // Set selected state formatting
            textView.setContentDescription(StringsHelper.getFormatted(
                    R.string.stepper_selected_option_accessibility, TuplesKt.to("quantity", quantityStr)));
            textView.setBackgroundResource(R.drawable.stepper_selected_background);
            textView.setTextAppearance(R.style.LDS_Font_Size_16_SemiBold);
        } else {
            // Reset to unselected state
            textView.setBackground(null);
            textView.setTextAppearance(R.style.LDS_Font_Size_16_Medium);
        }
    }

    /**
     * Inflates the quantity selection layout and creates a new QuantityViewHolder.
     *
     * @param parent The view group to host the new view
     * @param viewType Type of view to create (unused)
     * @return New QuantityViewHolder instance
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the quantity selection item layout
        View inflate = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.stepper_quantity_select_item, parent, false);

        // Create and return the view holder
        return new QuantityViewHolder(inflate, this.onQuantityChanged);
    }

    /**
     * The list is collapsible if it is not expanded and has more than COLLAPSED_ITEMS values.
     *
     * @return true if the list is collapsed and can be expanded
     */
    public final boolean isCollapsible() {
        // For example, with 15 options and not expanded this returns true; with exactly 14 it
        // returns false.
        return !this.expanded && COLLAPSED_ITEMS < this.stepperState.count();
    }
}
