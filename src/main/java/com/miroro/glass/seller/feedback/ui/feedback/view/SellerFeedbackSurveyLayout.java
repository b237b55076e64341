package com.miroro.glass.seller.feedback.ui.feedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;
import com.miroro.glass.seller.feedback.databinding.SellerFeedbackSurveyLayoutBinding;

import kotlin.jvm.functions.Function1;

/**
 * The feedback survey as a set of issue chips and a free-text feedback box. Its listeners
 * (app.feedback) read the chips and the box through the binding.
 */
public final class SellerFeedbackSurveyLayout extends LinearLayout {
    /** The marker value that the survey's listeners read before they act. */
    public static final int DEFAULT_INDEX = 0;

    public final SellerFeedbackSurveyLayoutBinding binding;

    public SellerFeedbackSurveyLayout(Context context) {
        this(context, null);
    }

    public SellerFeedbackSurveyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.binding = SellerFeedbackSurveyLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public final SellerFeedbackSurveyLayoutBinding getBinding() {
        return this.binding;
    }

    /**
     * Maps a child of the chips container to its text when it is a checked chip, and to null
     * otherwise, so the selection keeps one entry per child in child order.
     */
    public static final class CheckedChipPredicate implements Function1<View, String> {
        public static final CheckedChipPredicate INSTANCE = new CheckedChipPredicate();

        @Override
        public final String invoke(View view) {
            if (view instanceof Chip && ((Chip) view).isChecked()) {
                return String.valueOf(((Chip) view).getText());
            }
            return null;
        }
    }
}
