package glass.platform.design.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import animation.VisibilityAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import living.design.widget.IconButton;
import living.design.themed.LinkButton;

/**
 * Transient message bar shown at the bottom of a container (a CoordinatorLayout or the content
 * frame), with an optional icon, an action link and a close button. It animates in, stays for
 * {@link #duration} milliseconds and animates out again, unless it is collapsed earlier.
 */
public class ExpandableComponent {

    /** Collapse event of a message that timed out. */
    public static final int INIT_STATE = 0;

    /** Collapse event of a message closed by the user or by its action. */
    public static final int EVENT_MANUAL = 3;

    private static final long OUT_DURATION_MS = 180;

    /** A message action: its link text and what it runs. */
    public static final class ExpandableState {
        public final String label;
        public final Function0<Unit> onAction;
        /** Whether running the action also closes the message. */
        public final boolean persistent;

        public ExpandableState(String label, Function0<Unit> onAction) {
            this(label, onAction, true);
        }

        public ExpandableState(String label, Function0<Unit> onAction, boolean persistent) {
            this.label = label;
            this.onAction = onAction;
            this.persistent = persistent;
        }
    }

    /** The views of a message. */
    public static final class ExpandableViewHolder extends RecyclerView.ViewHolder {
        public final View contentView;
        public final TextView textView;
        public final ImageView iconView;
        public final LinkButton linkButton;
        public final IconButton secondaryButton;

        public ExpandableViewHolder(View root, TextView textView, ImageView iconView, LinkButton linkButton, IconButton secondaryButton) {
            super(root);
            this.contentView = root;
            this.textView = textView;
            this.iconView = iconView;
            this.linkButton = linkButton;
            this.secondaryButton = secondaryButton;
        }
    }

    public final ViewGroup parent;
    public final View container;
    public final VisibilityAnimation animation;
    public int duration;
    public Function0<Unit> action;
    public ImageView iconView;
    public LinkButton linkButton;
    public View secondaryButton;

    private final Runnable timeout = () -> collapse(INIT_STATE);

    public ExpandableComponent(ViewGroup parent, View container, VisibilityAnimation animation) {
        this.parent = parent;
        this.container = container;
        this.animation = animation;
    }

    /** Adds the message at the bottom of its container and animates it in. */
    public void show() {
        if (container.getParent() == null) {
            ViewGroup.LayoutParams params;
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams coordinatorParams = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                coordinatorParams.gravity = android.view.Gravity.BOTTOM;
                params = coordinatorParams;
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM);
            }
            parent.addView(container, params);
        }
        animation.animateIn();
        container.removeCallbacks(timeout);
        if (duration > 0) {
            container.postDelayed(timeout, duration);
        }
    }

    /** Animates the message out and removes it; {@code event} tells why it went. */
    public void collapse(int event) {
        container.removeCallbacks(timeout);
        animation.animateOut();
        container.postDelayed(() -> parent.removeView(container), OUT_DURATION_MS);
    }
}
