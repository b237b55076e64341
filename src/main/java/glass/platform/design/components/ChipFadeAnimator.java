/*
 * Fades an expandable holder's content view in and out. Fade-in waits 70 ms, lasts 180 ms, and
 * then runs an accessibility announcement of the given string. Fade-out starts at once, lasts 180
 * ms and announces nothing.
 */
package glass.platform.design.components;

import app.design.glue.AccessibilityAnnounceRunnable;

import animation.VisibilityAnimation;

public final class ChipFadeAnimator implements VisibilityAnimation {
    public final String announcement;
    public final ExpandableComponent.ExpandableViewHolder holder;

    public ChipFadeAnimator(ExpandableComponent.ExpandableViewHolder expandableViewHolder, String announcement) {
        this.holder = expandableViewHolder;
        this.announcement = announcement;
    }

    @Override // animation.VisibilityAnimation
    public final void animateIn() {
        ExpandableComponent.ExpandableViewHolder expandableViewHolder = this.holder;
        // Alpha is reset first, so the fade starts from fully transparent even if an earlier fade
        // stopped midway.
        expandableViewHolder.contentView.setAlpha(0.0f);
        expandableViewHolder.contentView.animate().alpha(1.0f).setDuration(180).setStartDelay(70).withEndAction(new AccessibilityAnnounceRunnable(expandableViewHolder, this.announcement)).start();
    }

    @Override // animation.VisibilityAnimation
    public final void animateOut() {
        ExpandableComponent.ExpandableViewHolder expandableViewHolder = this.holder;
        expandableViewHolder.contentView.setAlpha(1.0f);
        // The start delay is set to 0 explicitly because the view's animator keeps settings
        // between animations and could still hold the 70 ms from animateIn.
        expandableViewHolder.contentView.animate().alpha(0.0f).setDuration(180).setStartDelay(0).start();
    }
}
