/*
 * Forwards each overridden accessibility callback to a wrapped delegate. After
 * sendAccessibilityEvent it also calls every listener in its list with the view and event type.
 * Listeners come from callers adding to the public list directly or from
 * AccessibilityDelegateHelper copying them over from an earlier wrapper.
 */
package app.a11y;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.ArrayList;

public final class AccessibilityDelegateWrapper extends androidx.core.view.AccessibilityDelegateCompat {

  /**
   * Receives every call; only onInitializeAccessibilityNodeInfo and sendAccessibilityEvent add
   * anything after forwarding.
   */
  public final androidx.core.view.AccessibilityDelegateCompat delegate;

  /**
   * Raw list that is expected to hold AccessibilityEventListener objects; the loops cast each
   * element on iteration, so any other type fails with ClassCastException there.
   */
  public final ArrayList listeners;

  /**
   * Chains through the int constructor, whose argument is unused, and ends with a fresh default
   * AccessibilityDelegateCompat as the delegate.
   */
  public AccessibilityDelegateWrapper() {
    this(0);
  }

  public AccessibilityDelegateWrapper(int ignoredInt) {
    this(new androidx.core.view.AccessibilityDelegateCompat());
  }

  public AccessibilityDelegateWrapper(androidx.core.view.AccessibilityDelegateCompat delegate) {
    this.delegate = delegate;
    this.listeners = new ArrayList<>();
  }

  @Override
  public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
    return this.delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
  }

  @Override
  public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View view) {
    return this.delegate.getAccessibilityNodeProvider(view);
  }

  @Override
  public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
    this.delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
    this.delegate.onInitializeAccessibilityNodeInfo(view, info);
    // Fails fast on a null listener.
    for (AccessibilityEventListener listener : (ArrayList<AccessibilityEventListener>) this.listeners) {
      listener.getClass();
    }
  }

  @Override
  public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
    this.delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
  }

  @Override
  public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
    return this.delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
  }

  @Override
  public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
    return this.delegate.performAccessibilityAction(view, i, bundle);
  }

  @Override
  public final void sendAccessibilityEvent(View view, int i) {
    // The delegate runs first, so listeners hear of the event only after it has been passed on.
    this.delegate.sendAccessibilityEvent(view, i);
    // Listeners run in insertion order; one that throws stops the loop, and those after it are not
    // called.
    for (AccessibilityEventListener listener : (ArrayList<AccessibilityEventListener>) this.listeners) {
      listener.onEventSent(view, i);
    }
  }

  @Override
  public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
    this.delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
  }
}
