package app.a11y;

import W.O_2;

import android.view.View;

import kotlin.jvm.JvmStatic;

public final class AccessibilityDelegateHelper {
  // Wraps the given delegate, carrying over listeners from a previously installed wrapper.
  @JvmStatic
  public static final void install(View view, W.a_2 delegate) {
    AccessibilityDelegateWrapper accessibilityDelegateWrapper = new AccessibilityDelegateWrapper(delegate);
    W.a_2 currentDelegate = O_2.e(view);
    if (currentDelegate instanceof AccessibilityDelegateWrapper) {
      // Listeners are copied, not shared. Listeners added to the old wrapper afterwards do not
      // reach the new one.
      accessibilityDelegateWrapper.listeners.addAll(((AccessibilityDelegateWrapper) currentDelegate).listeners);
    }
    O_2.q(view, accessibilityDelegateWrapper);
  }
}
