/*
 * Pairs two StyledText views: root is the layout's top view, typed so its text methods need no
 * cast, and text is the second one; getRoot returns root as a View.
 */
package app.view.binding;

import android.view.View;

import living.design.widget.StyledText;

import androidx.viewbinding.ViewBinding;

public final class StyledTextPairBinding implements ViewBinding {
    public final StyledText root;
    public final StyledText text;

    public StyledTextPairBinding(StyledText styledText, StyledText styledText2) {
        this.root = styledText;
        this.text = styledText2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
