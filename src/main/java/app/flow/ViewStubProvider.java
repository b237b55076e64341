/*
 * Holds a Function0 that yields a ViewStub on demand; callers decide when to invoke it.
 */
package app.flow;

import android.view.ViewStub;

import kotlin.jvm.functions.Function0;

public final class ViewStubProvider {

    public final Function0<ViewStub> viewStub;

    public ViewStubProvider(Function0<ViewStub> function0) {
        this.viewStub = function0;
    }
}
