/*
 * Shows SkinnyBannerButton items in a RecyclerView, each as a living.design Button built in
 * onCreateViewHolder and wrapped in ActionButtonViewHolder. As a ListAdapter it diffs each
 * submitted list with ShipmentItemDiffCallback, and it keeps an optional onAction callback that
 * takes two strings and a view.
 */
package seller.tempo.card;

import subscription.analytics.ButtonVariant;
import app.base2.SkinnyBannerButton;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import living.design.widget.Button;

/**
 * Adapter for displaying a list of action buttons.
 */
public final class ActionButtonAdapter extends ListAdapter<SkinnyBannerButton, RecyclerView.ViewHolder> {

    /**
     * The no-argument constructor leaves this null, so any use of it must allow for a missing
     * callback.
     */
    public Function3<? super String, ? super String, ? super View, Unit> onAction;

    /** Viewholder for action button items. */
    public final class ActionButtonViewHolder extends RecyclerView.ViewHolder {
        public ActionButtonViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Default constructor with no callback.
     */
    public ActionButtonAdapter() {
        this(null);
    }

    /**
     * Constructor with callback for button actions.
     */
    public ActionButtonAdapter(Function3<? super String, ? super String, ? super View, Unit> onAction) {
        // ListAdapter uses this callback to compare each newly submitted list with the current
        // one.
        super(new ShipmentItemDiffCallback());
        this.onAction = onAction;
    }

    @Override
    public final int getItemViewType(int position) {
        SkinnyBannerButton currentList = this.getItem(position);
        currentList.getClass();
        int[] mapping = WhenMappings.$EnumSwitchMapping$0;
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActionButtonViewHolder) {
            SkinnyBannerButton currentList = this.getItem(position);
            currentList.getClass();
            throw null;
        }
    }

    /**
     * Creates a view holder holding a wrap-content button.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type chosen for the position reaches the Button as its third constructor
        // argument.
        Button button = new Button(parent.getContext(), null, viewType);
        // -2 is LayoutParams.WRAP_CONTENT, so the button takes the size of its content in both
        // directions.
        button.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        return new ActionButtonViewHolder(button);
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Indexed by ButtonVariant ordinal and sized by the number of constants; ordinal 1
            // maps to case 1, ordinal 0 to case 2, and any other slot stays 0.
            int[] mapping = new int[ButtonVariant.values().length];
            try {
                ButtonVariant[] values = ButtonVariant.values();
                mapping[1] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                ButtonVariant[] values = ButtonVariant.values();
                mapping[0] = 2;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
