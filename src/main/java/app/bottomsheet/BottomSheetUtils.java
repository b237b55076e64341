/*
 * Helpers for fragments shown inside a BaseBottomSheetDialogFragment2. They climb the
 * parent-fragment chain to find the sheet, then dismiss it or act on its toolbar: title, close and
 * nav visibility, and action listeners. When no sheet or toolbar is found, each helper quietly
 * does nothing. The two listener helpers refuse the sheet fragment itself and tie the callback to
 * the caller's view lifecycle.
 */
package app.bottomsheet;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import ui.bottomsheet.LifecycleBinder;
import ui.bottomsheet.ViewCallbacks;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import glass.platform.android.components.container.BaseBottomSheetDialogFragment2;
import glass.platform.android.components.container.bottomsheet.BaseSheetToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSheetUtils {
    /**
     * Wraps the callback in ViewCallbacks. Unless the view lifecycle is already DESTROYED, it
     * builds a StartStopObserver on the toolbar's closeEvents binder for that lifecycle and adds
     * it to the callbacks' listeners. A destroyed view gets no observer.
     */
    public static final void addLeftActionListener(Fragment fragment, Function1<? super View, Unit> function1) {
        if (fragment instanceof BaseBottomSheetDialogFragment2) {
            // sneakyThrow lets the checked IllegalAccessException escape without a throws clause.
            // It never returns, so the throw keyword is there only to satisfy the compiler.
            throw sneakyThrow(new IllegalAccessException("Only call this from a child fragment inside a bottom sheet."));
        }
        BaseSheetToolbar toolbar = getToolbar(fragment);
        if (toolbar == null) {
            return;
        }
        // Runs only after a toolbar is found. The fragment's view must exist by then, because
        // Fragment.getViewLifecycleOwner throws IllegalStateException without one.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        ViewCallbacks viewCallbacks = new ViewCallbacks(function1);
        LifecycleBinder lifecycleBinder = toolbar.closeEvents;
        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            LifecycleBinder.StartStopObserver startStopObserver = lifecycleBinder.new StartStopObserver(lifecycle, viewCallbacks);
            viewCallbacks.listeners.add(startStopObserver);
        }
    }

    /**
     * Same steps as addLeftActionListener, but the observer goes on the toolbar's navEvents
     * binder.
     */
    public static final void addRightActionListener(Fragment fragment, Function1<? super View, Unit> function1) {
        if (fragment instanceof BaseBottomSheetDialogFragment2) {
            throw sneakyThrow(new IllegalAccessException("Only call this from a child fragment inside a bottom sheet."));
        }
        BaseSheetToolbar toolbar = getToolbar(fragment);
        if (toolbar == null) {
            return;
        }
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        ViewCallbacks viewCallbacks = new ViewCallbacks(function1);
        LifecycleBinder lifecycleBinder = toolbar.navEvents;
        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            LifecycleBinder.StartStopObserver startStopObserver = lifecycleBinder.new StartStopObserver(lifecycle, viewCallbacks);
            viewCallbacks.listeners.add(startStopObserver);
        }
    }

    /**
     * Returns the fragment itself when it is a sheet. Otherwise it climbs getParentFragment until
     * it meets a sheet or null. Example: child, host, sheet gives the sheet after two steps; a
     * top-level non-sheet fragment gives null.
     */
    public static final BaseBottomSheetDialogFragment2 findBottomSheetFragment(Fragment fragment) {
        if (fragment instanceof BaseBottomSheetDialogFragment2) {
            return (BaseBottomSheetDialogFragment2) fragment;
        }
        Fragment parentFragment = fragment.getParentFragment();
        while (true) {
            if (parentFragment == null) {
                parentFragment = null;
                break;
            }
            if (parentFragment instanceof BaseBottomSheetDialogFragment2) {
                break;
            }
            parentFragment = parentFragment.getParentFragment();
        }
        if (parentFragment instanceof BaseBottomSheetDialogFragment2) {
            return (BaseBottomSheetDialogFragment2) parentFragment;
        }
        return null;
    }

    /**
     * Does nothing when no enclosing sheet is found.
     */
    public static final void dismissBottomSheet(Fragment fragment) {
        BottomSheetDialogFragment findBottomSheetFragment = findBottomSheetFragment(fragment);
        if (findBottomSheetFragment != null) {
            findBottomSheetFragment.dismiss();
            Unit unit = Unit.INSTANCE;
        }
    }

    @SuppressLint("VisibleForTests")
    public static final BaseSheetToolbar getToolbar(Fragment fragment) {
        BaseBottomSheetDialogFragment2 baseBottomSheetDialogFragmentFindBottomSheetFragment = findBottomSheetFragment(fragment);
        if (baseBottomSheetDialogFragmentFindBottomSheetFragment != null) {
            return baseBottomSheetDialogFragmentFindBottomSheetFragment.getToolbar();
        }
        return null;
    }

    public static final void setCloseButtonVisible(Fragment fragment, boolean z) {
        BaseSheetToolbar toolbar = getToolbar(fragment);
        if (toolbar != null) {
            toolbar.setCloseVisibility(z);
            Unit unit = Unit.INSTANCE;
        }
    }

    public static final void setNavVisible(Fragment fragment, boolean z) {
        BaseSheetToolbar toolbar = getToolbar(fragment);
        if (toolbar != null) {
            toolbar.setNavVisibility(z);
            Unit unit = Unit.INSTANCE;
        }
    }

    public static final void setToolbarTitle(Fragment fragment, CharSequence charSequence) {
        BaseSheetToolbar toolbar = getToolbar(fragment);
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(charSequence);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the given throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
