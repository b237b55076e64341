package viewstate;

import android.view.View;
import android.view.ViewTreeObserver;

import viewcomponent.ViewComponent;
import viewcomponent.ViewController;

/**
 * Keeps a view component's state and controller for the view that owns it.
 *
 * A state that differs from the current one is handed to the view's onStateChanged; the first
 * state is handed over as both the old and the new state. Binding a controller detaches the
 * previous one and attaches the new one, which then renders its state. While the view follows
 * window focus (the default), the controller is resumed each time the view's window gains focus.
 */
public final class ViewStateHolder<V extends View & ViewComponent, S extends ViewState, C extends ViewController> {
    private V view;
    private S viewState;
    private C controller;
    private boolean followWindowFocus = true;

    private final ViewTreeObserver.OnWindowFocusChangeListener focusListener = hasFocus -> {
        if (hasFocus && followWindowFocus && controller != null) {
            controller.onResume();
        }
    };

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            v.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        }
    };

    public S getViewState() {
        return viewState;
    }

    @SuppressWarnings("unchecked")
    public void setViewState(S state) {
        S old = viewState;
        viewState = state;
        // An equal state is not rendered again; without a bound view the state is only kept.
        if (view != null && state != null && !state.equals(old)) {
            view.onStateChanged(old != null ? old : state, state);
        }
    }

    /** Takes a change that the view has rendered: the new state becomes the current one. */
    public void onStateChanged(S oldState, S newState) {
        viewState = newState;
    }

    public C getController() {
        return controller;
    }

    @SuppressWarnings("unchecked")
    public void setViewController(V view, C controller) {
        if (this.controller != null && this.view != null) {
            this.controller.detach(this.view);
        }
        if (this.view != view) {
            if (this.view != null) {
                this.view.removeOnAttachStateChangeListener(attachListener);
                if (this.view.isAttachedToWindow()) {
                    this.view.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                }
            }
            if (view != null) {
                view.addOnAttachStateChangeListener(attachListener);
                if (view.isAttachedToWindow()) {
                    view.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
                }
            }
        }
        this.view = view;
        this.controller = controller;
        if (controller != null && view != null) {
            controller.attach(view);
        }
    }

    public void setFollowWindowFocus(boolean followWindowFocus) {
        this.followWindowFocus = followWindowFocus;
    }
}
