package viewcomponent;

import android.view.View;

import viewstate.ViewState;

/**
 * A view driven by a {@link ViewController}: the controller pushes view states of type S, and the
 * view renders each change in {@link #onStateChanged}. Implementations keep state and controller
 * in a {@link viewstate.ViewStateHolder}.
 */
public interface ViewComponent<V extends View, S extends ViewState, C extends ViewController> {
    S getViewState();

    void setViewState(S viewState);

    C getViewController();

    /** Binds the controller to the view; the previous controller, if any, is detached. */
    void setViewController(V view, C controller);

    /** Whether the controller is resumed each time the view's window gains focus. */
    void setFollowWindowFocus(boolean followWindowFocus);

    /**
     * Renders a new state. On the first state the old state is the new one, so neither is null.
     */
    void onStateChanged(S oldState, S newState);
}
