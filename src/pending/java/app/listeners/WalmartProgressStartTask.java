package app.listeners;

import animation.AnimationStarter;
import animation.Animator2;

import com.miroro.glass.ui.shared.WalmartProgressButton;

public final class WalmartProgressStartTask extends AnimationStarter {
    public final WalmartProgressButton button;
    public final Animator2 animator;

    public WalmartProgressStartTask(WalmartProgressButton button, Animator2 animator) {
        this.button = button;
        this.animator = animator;
    }

    @Override
    public final void startProgress() {
        final Animator2 animator = this.animator;
        // Posting defers the start to the button's message queue, so the animator starts on the UI
        // thread after pending layout work.
        this.button.post(new Runnable() {
            @Override
            public final void run() {
                animator.start();
            }
        });
    }
}
