package app.design.glue;

import animation.AnimationStarter;
import animation.Animator2;

import glass.platform.design.components.WcpProgressButton;

/**
 * Loops the animation: each end schedules a new start.
 */
public final class ProgressButtonAnimationStarter extends AnimationStarter {
    public final Animator2 animator;
    public final WcpProgressButton button;

    public ProgressButtonAnimationStarter(WcpProgressButton wcpProgressButton, Animator2 animator2) {
        this.button = wcpProgressButton;
        this.animator = animator2;
    }

    @Override
    public final void onAnimationEnd() {
        Animator2 animator2 = this.animator;
        // Restarts the animation on the button's message queue.
        this.button.post(() -> animator2.start());
    }
}
