/*
 * Click listener tied to the button given at construction; each click reads
 * ProgressCompositeButton.DEFAULT_INDEX and asks that button for its view controller.
 */
package app.progressbutton;

import android.view.View;

import com.miroro.glass.ui.shared.progresscompositebutton.ProgressCompositeButton;

public final class ProgressButtonClickHandler implements View.OnClickListener {
    public final ProgressCompositeButton button;

    public ProgressButtonClickHandler(ProgressCompositeButton progressCompositeButton) {
        this.button = progressCompositeButton;
    }

    @Override
    public final void onClick(View view) {
        int i = ProgressCompositeButton.DEFAULT_INDEX;
        this.button.getViewController();
    }
}
