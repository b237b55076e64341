/*
 * When a bottom sheet fragment's dialog is shown, configures its BottomSheetBehavior and sheet
 * view from the config's height setting, then opens the sheet expanded. FULL and the other fixed
 * heights skip the collapsed state, turn off fit-to-contents, and take the expanded offset and
 * bottom margin from BottomSheetUtils.computeHeight, with the sheet matching its parent's height.
 * WRAP keeps the collapsed state, fits to contents, and sizes the sheet to wrap its content with
 * no bottom margin. If the fragment's dialog is not a BottomSheetDialog, nothing is changed and
 * the sheet is not expanded. The sheet view is looked up by the design_bottom_sheet id each time
 * it is needed.
 */
package ui.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.miroro.android.seller.R;
import glass.platform.android.components.container.BottomSheetConfig;

import living.design.bottomsheet.HeightConfig;

public final class BottomSheetOnShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetConfig config;
    public final BottomSheetDialogFragment fragment;

    public BottomSheetOnShowListener(BottomSheetConfig bottomSheetConfig, BottomSheetDialogFragment bottomSheetDialogFragment) {
        this.config = bottomSheetConfig;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetConfig config = this.config;
        HeightConfig heightConfig = config.getSheetHeight();
        HeightConfig fullConfig = HeightConfig.FULL;
        View sheet = null;
        BottomSheetDialogFragment fragment = this.fragment;
        // FULL goes to the else branch, which repeats the fixed-height steps using FULL for the
        // computed height.
        if (heightConfig != fullConfig) {
            HeightConfig currentConfig = config.getSheetHeight();
            Dialog dialog = fragment.getDialog();
            BottomSheetDialog bottomSheetDialog;
            // Any other dialog type, or no dialog, leaves bottomSheetDialog null and skips all
            // configuration below.
            if (dialog instanceof BottomSheetDialog) {
                bottomSheetDialog = (BottomSheetDialog) dialog;
            } else {
                bottomSheetDialog = null;
            }
            if (bottomSheetDialog != null) {
                if (currentConfig == HeightConfig.WRAP) {
                    // Wrap: size the sheet to its content
                    bottomSheetDialog.getBehavior().setSkipCollapsed(false);
                    // The behavior is taken from the sheet view found by id; if that view is
                    // missing, the result is null and the fit-to-contents step is skipped.
                    BottomSheetBehavior<ViewGroup> sheetBehavior = BottomSheetUtils.getBehavior(fragment);
                    if (sheetBehavior != null) {
                        sheetBehavior.setFitToContents(true);
                    }
                    Dialog sheetDialog = fragment.getDialog();
                    if (sheetDialog != null) {
                        sheet = (ViewGroup) sheetDialog.findViewById(R.id.design_bottom_sheet);
                    }
                    if (sheet != null) {
                        ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
                        // -2 is WRAP_CONTENT. The cast assumes the sheet's layout params are
                        // MarginLayoutParams, and a zero margin keeps the wrapped height from
                        // being shortened.
                        layoutParams.height = -2;
                        ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = 0;
                        sheet.setLayoutParams(layoutParams);
                        // Both invalidate and requestLayout are called, so the new wrapped height
                        // is measured again and redrawn.
                        sheet.invalidate();
                        sheet.requestLayout();
                    }
                } else {
                    // Fixed height: offset the expanded sheet from the top and fill the rest
                    BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
                    // Skipping the collapsed state means a downward drag from expanded goes
                    // straight to hidden rather than to a peek height.
                    behavior.setSkipCollapsed(true);
                    BottomSheetBehavior<ViewGroup> sheetBehavior = BottomSheetUtils.getBehavior(fragment);
                    if (sheetBehavior != null) {
                        sheetBehavior.setFitToContents(false);
                    }
                    // The offset is the uncovered part of the screen, e.g. a height ratio of 0.75
                    // on a 2000 px screen gives (1 - 0.75) * 2000 = 500 px from the top.
                    behavior.setExpandedOffset(BottomSheetUtils.computeHeight(fragment, currentConfig));
                    Dialog sheetDialog = fragment.getDialog();
                    if (sheetDialog != null) {
                        sheet = (ViewGroup) sheetDialog.findViewById(R.id.design_bottom_sheet);
                    }
                    if (sheet != null) {
                        ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
                        // -1 is MATCH_PARENT; the same computed height becomes the bottom margin,
                        // so in the example the sheet fills its parent less 500 px.
                        layoutParams.height = -1;
                        ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = BottomSheetUtils.computeHeight(fragment, currentConfig);
                        sheet.requestLayout();
                    }
                }
                // State 3 is STATE_EXPANDED. It is set after the layout changes in both the WRAP
                // and fixed branches, so the sheet opens at its configured size.
                BottomSheetBehavior<ViewGroup> sheetBehavior = BottomSheetUtils.getBehavior(fragment);
                if (sheetBehavior != null) {
                    sheetBehavior.setState(3);
                }
            }
        } else {
            Dialog dialog = fragment.getDialog();
            BottomSheetDialog bottomSheetDialog;
            if (dialog instanceof BottomSheetDialog) {
                bottomSheetDialog = (BottomSheetDialog) dialog;
            } else {
                bottomSheetDialog = null;
            }
            if (bottomSheetDialog != null) {
                BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
                behavior.setSkipCollapsed(true);
                BottomSheetBehavior<ViewGroup> sheetBehavior = BottomSheetUtils.getBehavior(fragment);
                if (sheetBehavior != null) {
                    sheetBehavior.setFitToContents(false);
                }
                // Whether FULL reads the theme attribute or uses its height ratio depends on its
                // ordinal in BottomSheetUtils.WhenMappings.
                behavior.setExpandedOffset(BottomSheetUtils.computeHeight(fragment, fullConfig));
                Dialog sheetDialog = fragment.getDialog();
                if (sheetDialog != null) {
                    sheet = (ViewGroup) sheetDialog.findViewById(R.id.design_bottom_sheet);
                }
                if (sheet != null) {
                    ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
                    layoutParams.height = -1;
                    ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = BottomSheetUtils.computeHeight(fragment, fullConfig);
                    sheet.requestLayout();
                }
                // Expanded last, as in the other branch; a missing sheet view leaves the state
                // unchanged.
                BottomSheetBehavior<ViewGroup> expandBehavior = BottomSheetUtils.getBehavior(fragment);
                if (expandBehavior != null) {
                    expandBehavior.setState(3);
                }
            }
        }
    }
}
