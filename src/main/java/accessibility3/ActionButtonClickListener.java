/*
 * Handles a tap on an action button: it first reports the tapped view, then opens a "more" dialog
 * whose toggles forward to the injected callbacks. The dialog is built only when a FragmentManager
 * can be found from the button's context. Once the dialog is shown, its instance is handed to
 * onMoreDialogShown.
 */
package accessibility3;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.tracking3.VideoCarouselTile;

import viewutil.ContextExtensions;

import com.miroro.glass.tempo.shared.component.videocarousel.ui.view.ActionButtonMoreDialog;
import com.miroro.glass.tempo.shared.component.videocarousel.ui.view.ActionButtonView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionButtonClickListener implements View.OnClickListener {
    public final ActionButtonView button;
    public final Function1 onCaptionAction;
    public final Function0 onEditAction;
    public final Function1 onMoreDialogShown;
    public final Function1 onClickAction;
    public final Function1 onShareAction;
    public final Function1 onDownloadAction;
    public final Function1 onRemoveAction;

    public ActionButtonClickListener(Function1 onClickAction, ActionButtonView actionButtonView, VideoCarouselTile videoCarouselTile, Function1 onCaptionAction, Function1 onShareAction, Function1 onDownloadAction, Function1 onRemoveAction, Function0 onEditAction, Function1 onMoreDialogShown) {
        this.onClickAction = onClickAction;
        this.button = actionButtonView;
        this.onCaptionAction = onCaptionAction;
        this.onShareAction = onShareAction;
        this.onDownloadAction = onDownloadAction;
        this.onRemoveAction = onRemoveAction;
        this.onEditAction = onEditAction;
        this.onMoreDialogShown = onMoreDialogShown;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ActionButtonView.defaultValue;
        // onClickAction runs before the FragmentManager lookup, so it fires even when no dialog
        // can be shown.
        this.onClickAction.invoke(view);
        FragmentManager fragmentManager = ContextExtensions.findFragmentManager(this.button.getContext());
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            // Passed to the dialog as an argument under this key, and always set to true by this
            // listener.
            bundle.putBoolean("shouldShowCaptionOption", true);
            ActionButtonMoreDialog actionButtonMoreDialog = new ActionButtonMoreDialog();
            actionButtonMoreDialog.setOnCaptionToggled(this.onCaptionAction);
            actionButtonMoreDialog.setOnFlagToggled(this.onShareAction);
            actionButtonMoreDialog.setOnPrimaryToggled(this.onDownloadAction);
            // Callbacks are mapped by position, not by name: share goes to the flag toggle,
            // download to the primary toggle and remove to the secondary toggle.
            actionButtonMoreDialog.setOnSecondaryToggled(this.onRemoveAction);
            // The edit callback is the one that runs when the dialog is dismissed.
            actionButtonMoreDialog.setOnDismissed(this.onEditAction);
            actionButtonMoreDialog.setArguments(bundle);
            actionButtonMoreDialog.show(fragmentManager, "ActionButtonMoreDialog");
            // Runs only after show() has been called, and never when no FragmentManager was found.
            this.onMoreDialogShown.invoke(actionButtonMoreDialog);
        }
    }
}
