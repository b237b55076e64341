/*
 * Builds snackbars for a view. It walks up from the view to find a host group, inflates the bar
 * layout and attaches the callback adapter with the given bundle. It then sets the duration, close
 * icon and anchor according to accessibility state. Without a view, text or host it returns a
 * NoOpSnackbar, so callers always get a non-null handle.
 */
package app.snackbar;

import androidx.core.os.BundleKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.miroro.android.seller.R;
import java.util.ArrayList;

import app.accessibility2.AccessibilityUtils;

public final class SnackbarUtils {
    public static SnackbarHandle make(View view, CharSequence charSequence, int i) {
        // Uses a fresh empty bundle for the callbacks.
        return makeWithBundle(view, charSequence, i, BundleKt.bundleOf());
    }

    public static SnackbarHandle makeWithBundle(View view, CharSequence charSequence, int i, Bundle bundle) {
        SnackbarHandle result;
        int duration;
        if (view == null || charSequence == null) {
            return new NoOpSnackbar();
        }
        View current = view;
        ViewGroup viewGroup = null;
        // The walk stops at the first CoordinatorLayout or at a FrameLayout with id 16908290; any
        // other FrameLayout is remembered and the walk goes on, so the outermost one wins.
        // Example: a view in FrameLayout A inside FrameLayout B, with no stopper above, gets B as
        // host.
        do {
            if (current instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) current;
                break;
            } else if (current instanceof FrameLayout) {
                if (((FrameLayout) current).getId() == 16908290) {
                    viewGroup = (ViewGroup) current;
                    break;
                } else {
                    viewGroup = (ViewGroup) current;
                }
            }
            ViewParent parent = current.getParent();
            View parentView = null;
            if (parent instanceof View) {
                parentView = (View) parent;
            }
            current = parentView;
        } while (current != null);
        if (viewGroup != null) {
            int mode = CustomSnackbar.MODE_DEFAULT;
            boolean accessibilityEnabled = AccessibilityUtils.isAccessibilityEnabled(view.getContext());
            // Under accessibility any duration other than -2 becomes 3500; for example -1 turns
            // into 3500, while -2 is kept.
            if (!accessibilityEnabled || i == -2) {
                duration = i;
            } else {
                duration = 3500;
            }
            // Inflated without a parent, because the bar adds this view to its own layout.
            View content = LayoutInflater.from(view.getContext()).inflate(R.layout.snackbar, (ViewGroup) null);
            CustomSnackbar snackbar = new CustomSnackbar(viewGroup, content, new CustomSnackbar.AnimationCallback(content));
            SnackbarCallbackAdapter callbackAdapter = new SnackbarCallbackAdapter(snackbar, bundle);
            snackbar.addCallback(callbackAdapter);
            int color = snackbar.getContext().getResources().getColor(17170445, view.getContext().getTheme());
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(color);
            snackbarView.setPadding(0, 0, 0, 0);
            snackbar.setDuration(duration);
            ((TextView) snackbarView.findViewById(R.id.message_view)).setText(charSequence);
            ImageView imageView = (ImageView) snackbarView.findViewById(2131362593);
            // The close icon uses the same test as the duration: it is hidden for timed bars under
            // accessibility, and otherwise a tap dismisses the bar.
            if (AccessibilityUtils.isAccessibilityEnabled(view.getContext()) && i != -2) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setOnClickListener(new DismissClickListener(snackbar));
            }
            View anchor = view.getRootView().findViewById(R.id.anchor);
            View fallbackAnchor = view.getRootView().findViewById(R.id.fallback_anchor);
            // An anchor with zero height, for example one not yet laid out, is passed over in
            // favor of the fallback; with neither anchor found, none is set.
            if (anchor != null && anchor.getHeight() > 0) {
                snackbar.setAnchorView(anchor);
            } else if (fallbackAnchor != null) {
                snackbar.setAnchorView(fallbackAnchor);
            }
            result = snackbar;
        } else {
            result = new NoOpSnackbar();
        }
        return result;
    }
}
