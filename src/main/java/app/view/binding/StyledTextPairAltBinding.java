/*
 * Binding holder whose root is itself a StyledText, kept typed as StyledText, plus a second
 * StyledText named text; getRoot returns the root as a plain View.
 */
package app.view.binding;

import android.view.View;

import living.design.widget.StyledText;

import androidx.viewbinding.ViewBinding;

public final class StyledTextPairAltBinding implements ViewBinding {
    public final StyledText root;
    public final StyledText text;

    public StyledTextPairAltBinding(StyledText styledText, StyledText styledText2) {
        this.root = styledText;
        this.text = styledText2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
