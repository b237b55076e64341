package stepper;

import com.miroro.android.seller.R;
import app.auth.views.FooterClickListener;

import com.miroro.glass.ui.shared.stepper.StepValueList;

import seller.growth.NumberFormatter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Popup window listing the quantity options of a stepper in a RecyclerView.
 *
 * @see StepperQuantityAdapter
 * @see StepValueList
 */
public final class StepperPopup {

    public final PopupWindow popupWindow;
    public final RecyclerView recyclerView;
    public final StepperQuantityAdapter adapter;
    public final StepValueList stepperState;

    // Callback functions for various popup events
    public Function1<? super BigDecimal, Unit> onQuantityChanged;
    public Function0<Unit> onShow;
    public Function0<Unit> onDismiss;
    public final View contentView;
    public boolean dismissOnDetach;

    // Layout dimensions and spacing configurations
    public final int horizontalPadding;
    public final int verticalPadding;
    public final int bottomOffset;
    public final int topOffset;

    /**
     * Creates a new StepperPopup instance.
     *
     * @param context The context used to create the popup
     * @param stepperStateProvider Provider for the current stepper state
     */
    public StepperPopup(Context context, StepperStateProvider stepperStateProvider) {
        NumberFormatter formatter = new NumberFormatter();

        // Initialize the popup window with specific configurations
        PopupWindow popupWindow = new PopupWindow(context);
        // A focusable popup takes key and back events, so back closes the popup before reaching
        // the activity.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        // With clipping off, the popup may extend past the screen edges.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // A background drawable is set, even a transparent one, so that touch and dismiss handling
        // works on all API levels.
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                context.getResources().getColor(android.R.color.transparent, context.getTheme())));
        this.popupWindow = popupWindow;

        // Initialize layout measurements
        this.horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.spacer_250);
        this.verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.spacer_150);
        this.topOffset = context.getResources().getDimensionPixelSize(R.dimen.spacer_50);
        this.bottomOffset = context.getResources().getDimensionPixelSize(R.dimen.spacer_200);

        // Initialize data models and callbacks
        this.stepperState = new StepValueList(stepperStateProvider.getState(), formatter);
        // Callbacks start as the shared default instances, so they are never null until a caller
        // replaces them.
        this.onQuantityChanged = IgnoreDecimalLambda.INSTANCE;
        this.onShow = NoOpLambda.INSTANCE;
        this.onDismiss = NoOpSecondLambda.INSTANCE;
        this.dismissOnDetach = true;

        // Initialize the adapter with click handling
        this.adapter = new StepperQuantityAdapter(this.stepperState, new StepperConfirmLambda(this));

        // Set up the content view
        LayoutInflater from = LayoutInflater.from(context);
        this.contentView = from.inflate(R.layout.stepper_quantity_recycler_view, null);
        this.recyclerView = this.contentView.findViewById(R.id.quantity_recycler_view);
        this.recyclerView.setAdapter(this.adapter);
        this.popupWindow.setContentView(this.contentView);

        // Add click listener for the popup background
        this.popupWindow.getContentView().setOnClickListener(new FooterClickListener(this, 2));

        // Expand the list when the selected quantity is at or beyond the last collapsed item
        if (this.adapter.isCollapsible() && stepperState.indexOfQuantity() >= this.adapter.getItemCount() - 1) {
            this.adapter.expanded = true;
            this.adapter.notifyItemRangeChanged(stepperState.indexOfQuantity(), this.adapter.getItemCount(), null);
            animatePadding();
        }

        // Scroll to the selected item position
        recyclerView.scrollToPosition(stepperState.indexOfQuantity() - (this.adapter.expanded ? 5 : 2));
    }

    /**
     * Animates the bottom and top padding of the popup content, then notifies onShow.
     */
    public final void animatePadding() {
        // Animate bottom padding
        int[] bottomValues = new int[2];
        View popupContent = this.popupWindow.getContentView();
        bottomValues[0] = popupContent.getPaddingBottom();
        bottomValues[1] = this.bottomOffset;
        // Both padding animations run at the same time over 150 ms.
        ValueAnimator animator = ValueAnimator.ofInt(bottomValues);
        animator.setDuration(150L);
        animator.addUpdateListener(new BottomPaddingUpdateListener(popupContent));
        animator.start();

        // Animate top padding
        int[] topValues = new int[2];
        topValues[0] = popupContent.getPaddingTop();
        topValues[1] = this.topOffset;
        ValueAnimator animator2 = ValueAnimator.ofInt(topValues);
        animator2.setDuration(150L);
        animator2.addUpdateListener(new TopPaddingUpdateListener(popupContent));
        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                // Scroll to the selected item
                if (stepperState.indexOfQuantity() > 14) {
                    int position = stepperState.indexOfQuantity() - (adapter.expanded ? 5 : 2);
                    recyclerView.scrollToPosition(position);
                }
            }
        });
        animator2.start();

        // Notify that the popup is now visible
        this.onShow.invoke();
    }
}
