/*
 * Holds an action-list layout's views for direct field access, with getRoot returning the
 * ConstraintLayout given as the first constructor argument.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.tempo.shared.view.support.view.PaginationDotIndicatorView;

import androidx.viewbinding.ViewBinding;

public final class ActionListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PaginationDotIndicatorView scrollIndicator;
    public final RecyclerView tempoActionList;
    public final TextView tempoActionListTitle;

    /**
     * Keeps four of the seven arguments: the second and fourth ConstraintLayouts and the first
     * TextView are dropped, and tempoActionListTitle takes textView2, not textView.
     */
    public ActionListBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, PaginationDotIndicatorView paginationDotIndicatorView, ConstraintLayout constraintLayout3, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.scrollIndicator = paginationDotIndicatorView;
        this.tempoActionList = recyclerView;
        this.tempoActionListTitle = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
