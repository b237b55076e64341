/*
 * Helpers used by BottomSheetOnShowListener. computeHeight turns a HeightConfig into the pixel
 * distance used as both expanded offset and bottom margin. getBehavior finds the
 * BottomSheetBehavior attached to the design_bottom_sheet view in the fragment's dialog.
 * computeHeight returns 0 without a context, and getBehavior returns null without a dialog or
 * sheet view.
 */
package ui.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.miroro.android.seller.R;
import living.design.bottomsheet.HeightConfig;

import app.accessibility2.AccessibilityUtils;
import viewutil.ContextExtensions;

public final class BottomSheetUtils {
    public static final int computeHeight(BottomSheetDialogFragment bottomSheetDialogFragment, HeightConfig heightConfig) {
        int resolveAttributeValue;
        Context context = bottomSheetDialogFragment.getContext();
        // With no context, 0 px means the listener applies no offset and no margin.
        if (context == null) {
            return 0;
        }
        // Unmapped ordinals hold 0 in the array, so only the constant at ordinal 5 takes the theme
        // attribute branch.
        int mapping = WhenMappings.$EnumSwitchMapping$0[heightConfig.ordinal()];
        if (mapping != 1) {
            double screenHeight = bottomSheetDialogFragment.getResources().getDisplayMetrics().heightPixels;
            // For example, a ratio of 0.6 on an 1800 px screen gives 0.4 * 1800 = 720 px; the int
            // cast truncates any fraction.
            resolveAttributeValue = (int) ((1 - heightConfig.getHeightRatio()) * screenHeight);
        } else {
            resolveAttributeValue = ContextExtensions.getThemeAttrValue(context, 16843499);
        }
        return resolveAttributeValue;
    }

    public static final BottomSheetBehavior<ViewGroup> getBehavior(BottomSheetDialogFragment bottomSheetDialogFragment) {
        ViewGroup viewGroup;
        Dialog dialog = bottomSheetDialogFragment.getDialog();
        if (dialog != null) {
            viewGroup = (ViewGroup) dialog.findViewById(R.id.design_bottom_sheet);
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            // BottomSheetBehavior.from throws IllegalArgumentException if the view is not a
            // CoordinatorLayout child or has no BottomSheetBehavior.
            return BottomSheetBehavior.from(viewGroup);
        }
        return null;
    }

    // Maps the HeightConfig constant at ordinal 5 to the action bar height branch
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized by values(), so any constant's ordinal is a valid index; every entry except
            // index 5 stays 0.
            int[] mapping = new int[HeightConfig.values().length];
            try {
                Parcelable.Creator<HeightConfig> creator = HeightConfig.CREATOR;
                mapping[5] = 1;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
