/*
 * Wraps a bulleted-list layout and exposes only its root view through getRoot.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.miroro.glass.tempo.shared.view.support.view.BulletedListView;

import androidx.viewbinding.ViewBinding;

public final class BulletedListBinding implements ViewBinding {
    public final View rootView;

    /**
     * The BulletedListView and text view arguments are accepted but kept in no field.
     */
    public BulletedListBinding(View view, BulletedListView bulletedListView, AppCompatTextView appCompatTextView) {
        this.rootView = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
