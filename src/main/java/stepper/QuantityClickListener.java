package stepper;

import android.view.View;

import java.math.BigDecimal;

/**
 * Click listener for quantity items; passes the position and quantity to the holder's callback.
 */
public final class QuantityClickListener implements View.OnClickListener {

    public final StepperQuantityAdapter.QuantityViewHolder holder;
    public final int position;
    public final BigDecimal quantity;

    /**
     * Position and quantity are captured at bind time; a recycled holder gets a new listener on
     * its next bind.
     */
    public QuantityClickListener(StepperQuantityAdapter.QuantityViewHolder holder, int position, BigDecimal quantity) {
        this.holder = holder;
        this.position = position;
        this.quantity = quantity;
    }

    @Override
    public final void onClick(View view) {
        // Notify the holder about the selected quantity and position
        this.holder.onQuantitySelected.invoke(Integer.valueOf(this.position), this.quantity);
    }
}
