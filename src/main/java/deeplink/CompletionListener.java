/*
 * Callback with no arguments or result, invoked when some work completes.
 */
package deeplink;

public interface CompletionListener {
  void onComplete();
}
