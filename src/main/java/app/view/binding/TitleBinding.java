/*
 * Binding holder that keeps the root and the second TextView argument as title; the first TextView
 * and the AppCompatImageView are passed in but not stored.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    public final View root;
    public final TextView title;

    public TitleBinding(View view, TextView textView, TextView textView2, AppCompatImageView appCompatImageView) {
        this.root = view;
        this.title = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
