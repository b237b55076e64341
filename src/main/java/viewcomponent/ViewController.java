package viewcomponent;

import android.view.View;

/**
 * Controller of a view component: it keeps the model of type M and turns it into view states
 * for a view of type V. The component's {@link viewstate.ViewStateHolder} binds it to the view.
 */
public interface ViewController<V extends View, M> {
    /** Called when the controller is bound to the view; the view is kept weakly. */
    void attach(V view);

    /** Called when the controller is replaced on the view it was bound to. */
    void detach(V view);

    /** Called when the window of a view that follows window focus gains focus again. */
    void onResume();
}
