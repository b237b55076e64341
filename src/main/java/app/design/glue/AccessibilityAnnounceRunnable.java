/*
 * Defers an accessibility announcement: the holder and message are captured at construction, and
 * run() has the holder's item view speak the message.
 */
package app.design.glue;

import glass.platform.design.components.ExpandableComponent;

public final class AccessibilityAnnounceRunnable implements Runnable {
    public final ExpandableComponent.ExpandableViewHolder view;
    public final String message;

    public AccessibilityAnnounceRunnable(ExpandableComponent.ExpandableViewHolder expandableViewHolder, String str) {
        this.view = expandableViewHolder;
        this.message = str;
    }

    @Override
    public final void run() {
        // itemView is read when run() executes, so the announcement comes from whatever view the
        // holder carries at that moment.
        this.view.itemView.announceForAccessibility(this.message);
    }
}
