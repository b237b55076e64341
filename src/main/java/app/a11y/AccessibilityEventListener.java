/*
 * Callback that AccessibilityDelegateWrapper runs after each sendAccessibilityEvent, passing the
 * view and event type.
 */
package app.a11y;

import android.view.View;

public interface AccessibilityEventListener {
  void onEventSent(View view, int i);
}
