/*
 * Wraps one AccessibilityDelegateCompat and forwards every accessibility callback to it. On
 * sendAccessibilityEvent it also tells each registered ViewEventListener the event type. The
 * listener list is filled from outside: AccessibilityDelegates copies it from a group already on
 * the view, so listeners survive a delegate swap.
 */
package ui.animation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.ArrayList;
import java.util.Iterator;

import viewevents.ViewEventListener;

public final class AccessibilityDelegateGroup extends androidx.core.view.AccessibilityDelegateCompat {
    /**
     * Receives every forwarded call, and the forwarded methods return its results unchanged.
     */
    public final androidx.core.view.AccessibilityDelegateCompat delegate;
    /**
     * Raw list whose items are cast to ViewEventListener only when iterated; an element of any
     * other type fails with ClassCastException at that point.
     */
    public final ArrayList listeners;

    public AccessibilityDelegateGroup(androidx.core.view.AccessibilityDelegateCompat accessibilityDelegateBase) {
        this.delegate = accessibilityDelegateBase;
        this.listeners = new ArrayList();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View view) {
        return this.delegate.getAccessibilityNodeProvider(view);
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The wrapped delegate runs first; listeners have no node hook, so each is only checked
        // for null (as in AccessibilityDelegateWrapper).
        this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ViewEventListener) it.next()).getClass();
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        return this.delegate.performAccessibilityAction(view, i, bundle);
    }

    @Override
    public void sendAccessibilityEvent(View view, int i) {
        // The wrapped delegate sends first, and listeners are then told in insertion order. For
        // example, with two listeners, both get onViewEvent(view, eventType) after the delegate's
        // call returns.
        this.delegate.sendAccessibilityEvent(view, i);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ViewEventListener) it.next()).onViewEvent(view, i);
        }
    }

    @Override
    public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }

    public AccessibilityDelegateGroup() {
        // With no argument, the group wraps a plain AccessibilityDelegateCompat, so forwarded
        // calls get the library's default behaviour.
        this(new androidx.core.view.AccessibilityDelegateCompat());
    }
}
