/*
 * Click listener that passes its two fixed strings, in constructor order, to a two-argument
 * callback on each click; the clicked view is ignored.
 */
package orderdetails.bindings;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class StringPairClickListener implements View.OnClickListener {
    public final Function2 action;
    public final String first;
    public final String second;

    public StringPairClickListener(Function2 action, String first, String second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function2 action = this.action;
        action.invoke(this.first, this.second);
    }
}
