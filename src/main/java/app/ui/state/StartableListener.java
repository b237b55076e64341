/*
 * Connection-state provider that also receives an onStart() call.
 */
package app.ui.state;

public interface StartableListener extends ConnectionStateProvider {
    void onStart();
}
