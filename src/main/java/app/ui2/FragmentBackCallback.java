/*
 * Back callback that registers itself with the activity's dispatcher, bound to the fragment's view
 * lifecycle, so it is built only once that view exists and is removed when the view is destroyed.
 * The handler reports whether it consumed the press; if it did not, the press is passed on to the
 * activity.
 */
package app.ui2;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentBackCallback extends OnBackPressedCallback {

    public final Fragment fragment;

    /** Returns true when the back press was handled. */
    public final Function0<Boolean> handler;

    public FragmentBackCallback(Fragment fragment, Function0<Boolean> handler) {
        super(true);
        this.fragment = fragment;
        this.handler = handler;
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment.getViewLifecycleOwner(), this);
    }

    @Override
    public final void handleOnBackPressed() {
        // Disabling first keeps the activity's onBackPressed from dispatching back into this
        // callback; re-enabling afterwards catches the next press.
        setEnabled(false);
        if (!this.handler.invoke().booleanValue()) {
            this.fragment.requireActivity().onBackPressed();
        }
        setEnabled(true);
    }
}
